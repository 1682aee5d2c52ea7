/*
 * Shows a two-tab Audio/Video screen whose tabs each have a switch choosing between "You" and
 * "Customer". Fragments register callbacks through the set*Listener methods. The activity pushes
 * the chosen value to them when a switch flips, and again after the server list has been saved to
 * Realm. A page-change listener swaps which switch is visible so each tab shows its own. Both
 * switch listeners write to the one togglValue field, so it holds whichever switch changed last.
 */
package com.quaridor.bimagyan;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.AVRealmModel;
import com.quaridor.model.AudioVideoModel;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AudioVideoActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView ivBack;
    TextView tvTitle;
    private ActionBar actionBar;
    TextView left_switch, right_switch;
    Switch switchLang, switchLang1, switchLang2;
    SwithCust stat;
    Bundle bundle;
    /**
     * Starts as "You" to match an unchecked switch and the left label set in onCreate.
     */
    String togglValue = "You", togglValueZcrt = "ZCRT";

    /**
     * These stay null until a fragment registers, so every call site checks for null first.
     */
    AudioCallBacks audioCallBacks;
    VideoCallBacks videoCallBacks;
    ZCRTCallBacks zcrtCallBacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();
        // The layout draws its own title and back arrow (tvTitle, ivBack), so the framework bar is
        // hidden.
        actionBar.hide();
        setContentView(R.layout.audio_video_layout);

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        switchLang = findViewById(R.id.switchLang);
        switchLang2 = findViewById(R.id.switchLang2);
        left_switch = findViewById(R.id.switch_left);
        right_switch = findViewById(R.id.switch_right);
        left_switch.setText("You");
        right_switch.setText("Customer");
        tvTitle.setText("Combo Audio");
        viewPager = findViewById(R.id.viewpager);
        // The bundle must exist before setupViewPager, which attaches this same instance as
        // arguments to both fragments. It carries only the starting "You"; later toggles reach
        // fragments through callbacks, not this bundle.
        bundle = new Bundle();
        bundle.putString("toggleStat", togglValue);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The request is asynchronous. If no fragment has registered by the time it returns, the
        // refresh notification after saving is simply skipped.
        getAudioVideo();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checked maps to "Customer" and unchecked to "You". Only the audio callback hears this
        // switch.
        switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    togglValue = "Customer";
                } else {
                    togglValue = "You";
                }
                if(audioCallBacks != null){
                    audioCallBacks.onSwitchToggle(togglValue);
                }
            }
        });
        // Same mapping as the audio switch, but only the video callback is told.
        switchLang2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    togglValue = "Customer";
                } else {
                    togglValue = "You";
                }
                if(videoCallBacks != null){
                    videoCallBacks.onSwitchToggle(togglValue);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is Audio and 1 is Video, following the addFragment order in
                // setupViewPager. INVISIBLE keeps the hidden switch's space, so the labels do not
                // shift between tabs.
                if (position == 0) {
                    switchLang.setVisibility(View.VISIBLE);
                    left_switch.setVisibility(View.VISIBLE);
                    right_switch.setVisibility(View.VISIBLE);
                    switchLang2.setVisibility(View.INVISIBLE);
                } else if(position == 1) {
                    switchLang.setVisibility(View.INVISIBLE);
                    left_switch.setVisibility(View.VISIBLE);
                    right_switch.setVisibility(View.VISIBLE);
                    switchLang2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each setter replaces any earlier listener. Passing null stops notifications for that tab.
     */
    public void setAudioListener(AudioCallBacks audioCallBacks){
        this.audioCallBacks = audioCallBacks;
    }
    public void setVideoListener(VideoCallBacks videoCallBacks){
        this.videoCallBacks = videoCallBacks;
    }
    public void setZcrtListener(ZCRTCallBacks zcrtCallBacks){
        this.zcrtCallBacks = zcrtCallBacks;
    }

    /**
     * The three interfaces have the same shape but are separate types, so a fragment can register
     * for one tab only.
     */
    public interface AudioCallBacks{
        void onSwitchToggle(String msg);
    }
    public interface VideoCallBacks{
        void onSwitchToggle(String msg);
    }
    public interface ZCRTCallBacks{
        void onSwitchToggle(String msg);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Every exception is swallowed, so a failed cache wipe is silent to the caller.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, children before the directory, because File.delete fails on a non-empty
     * directory. It stops at the first child that fails and returns false, leaving the remaining
     * entries. A plain file skips the loop and is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Stores the classroom's audio and video from the server (Api.audiovideo) in AVRealmModel, then
     * the lists reload for their switches.
     */
    private void getAudioVideo() {
        // A new Retrofit client with a Gson converter is built on every call; nothing is cached
        // between calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(Api.class).audiovideo("", "").enqueue(new Callback<AudioVideoModel>() {
            @Override
            public void onResponse(Call<AudioVideoModel> call, Response<AudioVideoModel> response) {
                // A missing body writes nothing and notifies no fragment.
                if (response.body() == null) {
                    return;
                }
                // All rows go in one transaction. copyToRealmOrUpdate overwrites a stored row that
                // has the same primary key instead of adding a duplicate.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                for (AudioVideoModel.Data data : response.body().getDataList()) {
                    AVRealmModel av = new AVRealmModel();
                    av.setAv_id(data.av_id);
                    av.setHeading_name(data.getHeading_name());
                    av.setHeading_description(data.heading_description);
                    av.setContent_type(data.getContent_type());
                    av.setContent_for(data.content_for);
                    av.setSaudiovideopath(data.getSaudiovideopath());
                    av.setPublishdate(data.publishdate);
                    realm.copyToRealmOrUpdate(av);
                }
                realm.commitTransaction();
                realm.close();
                // The value is read from each switch itself rather than togglValue, because that
                // shared field may reflect the other tab's switch.
                if (audioCallBacks != null) {
                    audioCallBacks.onSwitchToggle(switchLang.isChecked() ? "Customer" : "You");
                }
                if (videoCallBacks != null) {
                    videoCallBacks.onSwitchToggle(switchLang2.isChecked() ? "Customer" : "You");
                }
            }

            @Override
            public void onFailure(Call<AudioVideoModel> call, Throwable t) {
                // Failure is only logged. Data already stored in Realm is left as it was, and no
                // callback fires.
                Log.e("AudioVideo", "Audio/video fetch failed: " + t.getMessage());
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes tab positions: Audio is 0 and Video is 1, which onPageSelected
        // relies on.
        adapter.addFragment(new AudioFragment(), "Audio", bundle);
        adapter.addFragment(new VideoFragment(), "Video", bundle);

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in parallel lists, so index i in one always matches index i in
     * the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title, Bundle bundle) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            // Arguments are attached here, before setAdapter hands the fragment to the pager,
            // while the fragment is not yet added.
            fragment.setArguments(bundle);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    public interface SwithCust {
        void getResponse(String s);
    }
}
