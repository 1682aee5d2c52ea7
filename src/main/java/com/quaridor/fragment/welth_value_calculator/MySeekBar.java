/*
 * AppCompatSeekBar subclass that can be created from code or from an XML layout through the three
 * usual view constructors. Its onDraw lets the parent draw the bar first. It then reads the
 * progress, maximum and size, and sets up a black paint with a 20-pixel text size.
 */
package com.quaridor.fragment.welth_value_calculator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar extends AppCompatSeekBar {
    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        final int progress = getProgress();
        final int max  = getMax();
        float width = getWidth();
        float height = getHeight();

        Paint pText = new Paint();
        pText.setColor(Color.BLACK);
        pText.setTextSize(20f);
    }
}
