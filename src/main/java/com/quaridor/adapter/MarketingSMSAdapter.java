/*
 * Lists marketing messages, each with a title and a body, that can be filtered by title and then
 * shared to WhatsApp or copied to the clipboard. The constructor keeps the full RowData list and a
 * filtered list that starts as the same object, and binding, counting and the click handlers all
 * read the filtered one. getFilter swaps in a new filtered list and rebinds. The constructor also
 * starts a RetriveData task, which loads customer details on the calling thread and then queries
 * MsgRealmModel on a worker thread.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.App;
import com.quaridor.model.CustomerDetailRealm;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.MsgRealmModel;
import com.quaridor.model.RowData;
import com.quaridor.realm.CustomerRealmController;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;

public class MarketingSMSAdapter<T extends RealmObject> extends RecyclerView.Adapter<MarketingSMSAdapter<T>.ViewHolder> implements Filterable{

    private Context context;
    private Activity activity;
    private String language = "";
    private String subMenuID = "";
    public ProgressDialog progressDialog;
    String navigateFrom = "";
    String eventID = "";
    Boolean isLICSection = false;
    private ArrayList<MsgRealmModel> realmModelArrayList;
    private CustomerRealmController custRealm;
    ArrayList<RowData> arrListAllData;
    ArrayList<RowData> filterArrListAllData;
    RowData item;
    Realm realm;
    ArrayList<RowData> localRowDataArrLst = new ArrayList<>();

    private RealmResults<CustomerDetailRealm> detailRealms;
    private int parentID;


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView a_id;
        TextView txtTitle;
        TextView txtSMS;
        ImageButton btn_Share;
        ImageButton btn_copySMS;

        public ViewHolder(View view) {
            super(view);

            FontChange.setfont(context, view, "fonts/OpenSans-Regular.ttf");

            a_id = view.findViewById(R.id.txtSMS_ID);
            txtTitle = view.findViewById(R.id.txtSMS_Heading);
            txtSMS = view.findViewById(R.id.txtSMS_Message);
            btn_Share = view.findViewById(R.id.btn_ShareSMS);
            btn_copySMS = view.findViewById(R.id.btn_CopySMS);


        }

        /**
         * Text is set from the bind-time position, but both click handlers call getAdapterPosition
         * when clicked, so after a filter or move they read the row the holder shows at that
         * moment.
         */
        public void bindView(final int position, ViewHolder holder) {
            item = filterArrListAllData.get(position);
            holder.txtTitle.setText(item.getTitle());

            holder.txtSMS.setText(item.getMsg());
            holder.btn_Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is sent only when the installed-package check passes.
                    // startActivity can still throw ActivityNotFoundException, which shows the
                    // same toast as a failed check.
                    if (Util.isPackageInstalled("com.whatsapp", context)) {

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.setPackage("com.whatsapp");
                        // The shared text is the title, a newline and the message, for example
                        // "Offer" and "Call now" give "Offer\nCall now".
                        sendIntent.putExtra(Intent.EXTRA_TEXT, filterArrListAllData.get(getAdapterPosition()).getTitle() + "\n" + filterArrListAllData.get(getAdapterPosition()).getMsg());
                        try {
                            context.startActivity(sendIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();

                    }

                }
            });

            holder.btn_copySMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the same title-newline-message text as the share button, through the
                    // clipboard system service.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(filterArrListAllData.get(getAdapterPosition()).getTitle()+ "\n" + filterArrListAllData.get(getAdapterPosition()).getMsg());
                    Toast.makeText(context,"Message Copy to Clipboard Successfully", Toast.LENGTH_LONG ).show();

                }
            });


        }
    }

    /**
     * The constructor runs on the caller's thread and fills the adapter's detailRealms and
     * custRealm fields, and only the query runs in doInBackground.
     */
    class RetriveData extends AsyncTask<Void, Void, Void> {
        RealmResults<MsgRealmModel> msgRealmModels;
        ArrayList<MsgRealmModel> realmModelArrayLst;
        String subMenuId ;


         RetriveData(ArrayList<MsgRealmModel> realmModelArrayLst){
            this.realmModelArrayLst = realmModelArrayLst;
            detailRealms = CustomerRealmController.with(App.getInstance()).getCustomerDetails();
            custRealm = CustomerRealmController.with(App.getInstance());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            realm = ImageRealmController.with(App.getInstance()).getRealm();
            // Opens a Realm instance for the worker thread and closes it in finally, so it is
            // released even if the query throws.
            Realm bgRealm = Realm.getDefaultInstance();
            try {
                // The query filters on the task's own subMenuId field, not on the adapter's
                // subMenuID.
                msgRealmModels = bgRealm.where(MsgRealmModel.class).equalTo("sub_menu_id", subMenuId).findAll();
            } finally {
                bgRealm.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * filterArrListAllData is set to the same list object as arrListAllData, so until a filter
     * publishes, both names refer to one list.
     */
    public MarketingSMSAdapter(Context ctx, ArrayList<MsgRealmModel> list, String submenuId, ArrayList<RowData> filterArray) {
        realmModelArrayList = list;
        context = ctx;
        subMenuID = submenuId;
        arrListAllData = filterArray;
        filterArrListAllData = arrListAllData;
        new RetriveData(list).execute();
    }

    /**
     * All the work happens in the constructor on the calling thread, and the background methods do
     * nothing. Matching rows are added to the adapter's localRowDataArrLst and are never cleared,
     * so each new task adds to what earlier tasks left.
     */
    class LocalRetriveDataTask extends AsyncTask<Void, Void, Void> {

        String subMenuId, lang;
        Realm realm;
        RealmResults<ImageViewRealmModel> realmResults;
        int pos;
        ViewHolder viewHolder;

        LocalRetriveDataTask(String subMenuId, String lang, int pos, ViewHolder holder) {
            realm = Realm.getDefaultInstance();
            this.subMenuId = subMenuId;
            this.lang = lang;
            // The query filters by the adapter's language field, not the lang argument.
            // Integer.parseInt throws NumberFormatException if subMenuId is not numeric.
            realmResults = Realm.getDefaultInstance().where(ImageViewRealmModel.class).equalTo("sub_menu_id", Integer.parseInt(subMenuId)).
                    equalTo("language", language).findAll();
            this.pos = pos;
            viewHolder = holder;

            // Collect the locally stored content for this sub menu
            if (!realm.allObjects(ImageViewRealmModel.class).isEmpty()) {
                if (realmResults.size() != 0) {
                    for (int i = 0; i < realmResults.size(); i++) {
                        // Each RowData takes the content ID and the save flag as strings, plus the
                        // heading, the path and the colour.
                        localRowDataArrLst.add(new RowData(String.valueOf(realmResults.get(i).getContent_id()), realmResults.get(i).getHeading_name(), String.valueOf(realmResults.get(i).getIsSave()), realmResults.get(i).getSaudiovideopath(), realmResults.get(i).getColor()));
                    }
                } else {
                    Util.showToast((Constant.NO_DATA), context);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            return null;
        }
    }

    @Override
    public MarketingSMSAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marketingsms_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Any exception from reading the list or binding is printed and swallowed, so the holder
        // keeps whatever it showed before.
        try {
            item = filterArrListAllData.get(position);
        new ImageViewRealmModel();

            try {
                holder.bindView(position, holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return filterArrListAllData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // An empty query returns the full list object itself; any other query builds a new
                // list of rows whose title contains it, ignoring case. For example "dIw" keeps
                // "Diwali Offer".
                String charString = charSequence.toString();
                ArrayList<RowData> resultList;
                if (charString.isEmpty()) {
                    resultList = arrListAllData;
                } else {
                    ArrayList<RowData> filteredList = new ArrayList<>();
                    for (RowData rowData : arrListAllData) {
                        if (rowData.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(rowData);
                        }


                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the filtered list and rebinds all rows. Later filters always start
                // again from the full list, not from this result.
                filterArrListAllData = (ArrayList<RowData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
