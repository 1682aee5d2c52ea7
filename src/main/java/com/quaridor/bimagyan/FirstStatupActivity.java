package com.quaridor.bimagyan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.ImageContentModel;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.MixPlanRealmModel;
import com.quaridor.model.MsgRealmModel;
import com.quaridor.model.NewsRealmModel;
import com.quaridor.model.PersonalizeRealmModel;
import com.quaridor.model.ProfileData;
import com.quaridor.model.SliderImages;
import com.quaridor.realm.ProfileRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.MyDataBase;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The signed-in shell every sign-in path ends in: the dashboard (MainFragmentChange) with the
 * navigation drawer. On start it takes the agent's customer id from the stored profile and asks the
 * server for content entered since the newest stored row.
 */
public class FirstStatupActivity extends AppCompatActivity {

    /** The signed-in agent's customer id, read by the prospect screens and MyDataBase. */
    public static String CUSTOMER_ID_GLOBLE;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_statup);

        RealmResults<ProfileData> profileData = ProfileRealmController.with(this).getCustomerDetails();
        for (ProfileData myProfileData : profileData) {
            CUSTOMER_ID_GLOBLE = myProfileData.getCust_id();
            new MyDataBase(this).saveCustomer(myProfileData);
        }

        // ClosingService resets the once-per-run flags when the task is swiped away; it only
        // hears that while started.
        startService(new Intent(this, ClosingService.class));

        getAllImageContent();

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.list_slidermenu);
        // Row order matches the red icons in NavDrawerListAdapter.
        ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<>();
        navDrawerItems.add(new NavDrawerItem("My Profile", R.drawable.ic_profile_red));
        navDrawerItems.add(new NavDrawerItem("Product Details", R.drawable.ic_prod_details_red));
        navDrawerItems.add(new NavDrawerItem("About Us", R.drawable.ic_about_us_red));
        navDrawerItems.add(new NavDrawerItem("Contact Us", R.drawable.ic_contact_us_red));
        navDrawerItems.add(new NavDrawerItem("Rate Us", R.drawable.ic_rate_us_red));
        navDrawerItems.add(new NavDrawerItem("Activate Licence", R.drawable.ic_prod_details_red));
        navDrawerItems.add(new NavDrawerItem("Purchase History", R.drawable.ic_history_red));
        navDrawerItems.add(new NavDrawerItem("Exit", R.drawable.ic_exit_red));
        mDrawerList.setAdapter(new NavDrawerListAdapter(this, navDrawerItems));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDrawerLayout.closeDrawer(mDrawerList);
                displayView(position);
            }
        });

        if (savedInstanceState == null) {
            MainFragmentChange mainFragment = new MainFragmentChange();
            getFragmentManager().beginTransaction().replace(R.id.frame_container, mainFragment).commit();
            getFragmentManager().executePendingTransactions();
            // The dashboard's auto-start prompt is asked for by its host.
            mainFragment.ui();
        }
    }

    /**
     * Profile and product details return to a new shell when they close, so this one finishes.
     * About Us, Contact Us and Purchase History have no screen in the app and do nothing.
     */
    private void displayView(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, MyProfileActivity.class));
                finish();
                break;
            case 1:
                startActivity(new Intent(this, ProductDetailFragment.class));
                finish();
                break;
            case 4:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case 5:
                startActivity(new Intent(this, ActivationPage.class));
                break;
            case 7:
                // Leaving the app ends the run, so the once-per-run flag is reset as the prospect
                // screen does on exit.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onetime", false);
                editor.apply();
                finishAffinity();
                break;
            default:
                break;
        }
    }

    /**
     * The event notifications (EventNotification), marked while MyFirebaseMessagingService's
     * unread flag NDot is "1".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.first_statup, menu);
        if ("1".equals(getSharedPreferences("Notification_dot", MODE_PRIVATE).getString("NDot", ""))) {
            menu.findItem(R.id.action_notifications).setTitle("Notifications •");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            startActivity(new Intent(this, EventNotification.class));
            return true;
        }
        if (android.R.id.home == item.getItemId()) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the content entered after the newest stored row (all content when none is stored) and
     * stores it by content_id: plain rows, personalised rows, marketing SMS texts, Mix Plan details
     * and the slider. What this device saved for a row (image path, saved flag, bytes) is kept.
     */
    private void getAllImageContent() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ImageViewRealmModel> stored = realm.where(ImageViewRealmModel.class).isNotNull("edate")
                .findAllSorted("edate", Sort.DESCENDING);
        String edate = stored.size() > 0 ? stored.get(0).getEdate() : "01-01-2000";
        realm.close();

        // The reply's rows are read straight into unmanaged Realm models; the fields RealmObject
        // keeps for a managed object are not part of it.
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass() == RealmObject.class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Api api = retrofit.create(Api.class);
        api.getAllImageContent("YOUR_AUTH_KEY", CUSTOMER_ID_GLOBLE, edate).enqueue(new Callback<ImageContentModel>() {
            @Override
            public void onResponse(Call<ImageContentModel> call, Response<ImageContentModel> response) {
                if (response.body() != null) {
                    storeContent(response.body());
                    // The dashboard was built before this reply's slider was stored; a shell
                    // closed meanwhile has no dashboard left to refresh.
                    if (!isDestroyed()) {
                        ((MainFragmentChange) getFragmentManager().findFragmentById(R.id.frame_container)).slider();
                        ((ViewPager) findViewById(R.id.pager)).getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageContentModel> call, Throwable t) {
                Log.e("Content", "Content fetch failed: " + t.getMessage());
            }
        });
        // The greeting screens read their events from the store.
        EventNotificationSubChangeActivity.storeGreetingEvents();
    }

    private void storeContent(final ImageContentModel content) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (ImageViewRealmModel row : content.getDataList()) {
                    ImageViewRealmModel old = realm.where(ImageViewRealmModel.class)
                            .equalTo("content_id", row.getContent_id()).findFirst();
                    if (old != null) {
                        row.setImagePath(old.getImagePath());
                        row.setIsSave(old.getIsSave());
                        row.setImgByte(old.getImgByte());
                    }
                    realm.copyToRealmOrUpdate(row);
                    // The news list (ActivityNews) reads its own model; a news item is stored once.
                    if (row.getParent_id() == Constant.News_ID
                            && realm.where(NewsRealmModel.class).equalTo("news_id", row.getContent_id()).findFirst() == null) {
                        NewsRealmModel news = new NewsRealmModel();
                        news.setNews_id(row.getContent_id());
                        news.setHeading(row.getHeading_name());
                        news.setSource(row.getArticle_source());
                        news.setNewsdate(row.getArticle_date());
                        news.setDescription(row.getHeading_description());
                        realm.copyToRealm(news);
                    }
                }
                for (PersonalizeRealmModel row : content.getPersonaliseList()) {
                    PersonalizeRealmModel old = realm.where(PersonalizeRealmModel.class)
                            .equalTo("content_id", row.getContent_id()).findFirst();
                    if (old != null) {
                        row.setImagePath(old.getImagePath());
                        row.setIsSave(old.getIsSave());
                        row.setImgByte(old.getImgByte());
                    }
                    realm.copyToRealmOrUpdate(row);
                }
                for (MsgRealmModel sms : content.getSmsList()) {
                    realm.copyToRealmOrUpdate(sms);
                }
                // One plan row per content (MixPlanRealmcontroller.isDataExist).
                for (MixPlanRealmModel plan : content.getMixPlanList()) {
                    if (realm.where(MixPlanRealmModel.class).equalTo("content_id", plan.getContent_id()).findFirst() == null) {
                        realm.copyToRealm(plan);
                    }
                }
                // The dashboard shows the first stored slider.
                if (content.getSlider() != null) {
                    realm.clear(SliderImages.class);
                    realm.copyToRealm(content.getSlider());
                }
            }
        });
        realm.close();
    }
}
