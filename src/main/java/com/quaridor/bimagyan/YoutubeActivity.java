package com.quaridor.bimagyan;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;

/**
 * Plays one audio or video item of the classroom, an article or a plan (extras title, desc,
 * url_path and, from the audio/video lists, you = whom it is for). The file at url_path is
 * streamed in a VideoView with play/pause controls and starts as soon as it is ready.
 */
public class YoutubeActivity extends AppCompatActivity {

    TextView txtTitle, txtFor, txtDesc;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        txtTitle = findViewById(R.id.txt_avTitle);
        txtFor = findViewById(R.id.txt_avFor);
        txtDesc = findViewById(R.id.txt_avDesc);
        videoView = findViewById(R.id.videoView);

        txtTitle.setText(getIntent().getStringExtra("title"));
        txtDesc.setText(getIntent().getStringExtra("desc"));
        // ArticleAdapter and SmartFullImageActivity send no "you"; the line then stays empty.
        txtFor.setText(getIntent().getStringExtra("you"));

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url_path").replace(" ", "%20")));
    }
}
