package com.quaridor.bimagyan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.quaridor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * FullImageActivity for personalised greetings and own content: the image opens inside a frame in
 * the content's colour (extra "Color", a name or #hex Color.parseColor knows, the same value the
 * adapters stamped the profile with). The Frame button takes the frame off and puts it back;
 * sharing, saving and the PDF use the image as shown.
 */
public class FrameActivity extends FullImageActivity {

    Bitmap plainBitmap;
    boolean framed;
    int frameColor;
    /**
     * "ID" is put as the String "387" by some starters and as an int parent id by others;
     * "License" is "Licence" or "License". Both are kept as sent.
     */
    String frameId, license;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameId = String.valueOf(getIntent().getExtras().get("ID"));
        license = getIntent().getStringExtra("License");
        frameColor = Color.parseColor(getIntent().getStringExtra("Color"));
        plainBitmap = bitmap;

        View actionFrame = findViewById(R.id.action_frame);
        actionFrame.setVisibility(View.VISIBLE);
        actionFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFramed(!framed);
            }
        });
        setFramed(true);
    }

    /**
     * The framed image is written to cache/Frame1.png so shares send it; without the frame the
     * adapters' cache/Bima1.png is sent again.
     */
    void setFramed(boolean frame) {
        if (plainBitmap == null) {
            return;
        }
        framed = frame;
        if (frame) {
            bitmap = drawFrame(plainBitmap);
            File frameFile = new File(getCacheDir(), "Frame1.png");
            try {
                FileOutputStream out = new FileOutputStream(frameFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                sourceLocation = frameFile;
            } catch (IOException e) {
                e.printStackTrace();
                framed = false;
                bitmap = plainBitmap;
                sourceLocation = new File(getCacheDir(), "Bima1.png");
            }
        } else {
            bitmap = plainBitmap;
            sourceLocation = new File(getCacheDir(), "Bima1.png");
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * A border of 1/25 of the longer side in frameColor around the image.
     */
    private Bitmap drawFrame(Bitmap src) {
        int border = Math.max(src.getWidth(), src.getHeight()) / 25;
        Bitmap out = Bitmap.createBitmap(src.getWidth() + 2 * border, src.getHeight() + 2 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(frameColor);
        canvas.drawBitmap(src, border, border, null);
        return out;
    }
}
