/*
 * Gson target for the branch lookup reply: Message carries the outcome text and dataList the
 * matching rows, each pairing a branch id and name with a division id and name, all kept as
 * unparsed text.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of CheckBranch: Message "Success" with the branch and its division under "Data".
 */
public class BranchCode {
    @SerializedName("Message")
    public String Message;

    /**
     * Starts as an empty list, so a reply without a Data key yields no rows rather than null.
     */
    @SerializedName("Data")
    public List<Data> dataList = new ArrayList<>();

    public static class Data {
        @SerializedName("branchid")
        public String branchid;
        @SerializedName("branchname")
        public String branchname;
        @SerializedName("divid")
        public String divid;
        @SerializedName("divname")
        public String divname;

        public String getBranchid() {
            return branchid;
        }

        public String getBranchname() {
            return branchname;
        }

        public String getDivid() {
            return divid;
        }

        public String getDivname() {
            return divname;
        }
    }
}
