package com.quaridor.model;

/**
 * Table and column names shared by the SQLite schema code.
 */
public class TableDefination {

    /**
     * The one column of AppVersionInfo (MyDataBase.CREATE_AppVersion_Table).
     */
    public static final String AppVersionInfo_AppVersion_Column = "AppVersion";
}
