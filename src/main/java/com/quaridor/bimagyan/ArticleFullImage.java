/*
 * Fills a full-screen article view from its start intent's String extras and loads the image with
 * Picasso. It prefers a file the app saved under its files directory over the network URL. The up
 * arrow in the action bar just finishes the activity.
 */
package com.quaridor.bimagyan;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows one article opened from the article list: its heading, source, date and image. The image
 * comes from the downloaded copy files/AllContent/<content_id> when there is one, else from
 * img_url.
 */
public class ArticleFullImage extends AppCompatActivity {

    TextView title, source, date;
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_fullview);
        ActionBar actionBar = getSupportActionBar();
        // The action bar is absent when the theme has none, so the title and up arrow are set only
        // when it exists.
        if (actionBar != null) {
            actionBar.setTitle("Articles");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title = findViewById(R.id.txt_articleFullTitle);
        source = findViewById(R.id.txt_articleFullSource);
        date = findViewById(R.id.txt_articleFullDate);
        image = findViewById(R.id.img_articleFull);

        // All extras are Strings; ArticleAdapter sends content_id as "" + id.
        title.setText(getIntent().getStringExtra("title"));
        source.setText(getIntent().getStringExtra("source"));
        date.setText(getIntent().getStringExtra("date"));

        // Example: content_id "17" gives <files dir>/AllContent/17. The extra must be present,
        // since File's constructor throws NullPointerException on a null child name.
        File saved = new File(getFilesDir().getAbsoluteFile() + File.separator + "AllContent", getIntent().getStringExtra("content_id"));
        if (saved.exists()) {
            // Picasso shows the placeholder while loading and the error drawable if the file or
            // URL cannot be loaded.
            Picasso.with(this).load(saved).placeholder(R.drawable.imageplaceholder).error(R.drawable.error).into(image);
        } else {
            Picasso.with(this).load(getIntent().getStringExtra("img_url")).placeholder(R.drawable.imageplaceholder).error(R.drawable.error).into(image);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
