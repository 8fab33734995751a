/*
 * Draws an index bar in which the letters share the view's height equally, and reports the letter
 * under a touch. A touch position maps straight to a row index. onLetter fires only when that
 * index changes during a press, and the held index is reset when the gesture ends.
 * BrandLetterListView reuses the drawing and touch code by passing its own letters and overriding
 * onLetter.
 */
package com.fenvimex.carowner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * City index bar: draws the index letters top to bottom and reports the letter under the finger.
 * The letters are the keys of CityActivity.getAlpha.
 */
public class LetterListView extends View {
    private static final String[] CITY_LETTERS = {"定", "热", "全", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Fixed at construction; the package-private constructor lets a subclass supply its own set.
     */
    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the letter under the finger, or -1 when none is held, so the first DOWN of a
     * gesture always reports.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        this(context, attrs, CITY_LETTERS);
    }

    LetterListView(Context context, AttributeSet attrs, String[] letters) {
        super(context, attrs);
        this.letters = letters;
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Row height: a 600 px tall bar with the 30 city letters gives 20 px per row.
        float single = (float) getHeight() / letters.length;
        // Text is 70% of the row height or of the width, whichever is smaller: 20 px rows in a 40
        // px wide bar give 14 px.
        paint.setTextSize(Math.min(single * 0.7f, getWidth() * 0.7f));
        for (int i = 0; i < letters.length; i++) {
            // The baseline sits at row top plus (row + text size) / 2: for row 0 with 20 and 14
            // that is y = 17.
            canvas.drawText(letters[i], getWidth() / 2f, single * i + (single + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y = 310 in a 600 px bar gives (int)(15.5) = 15, which is "M" among the city letters. The
        // bounds check below drops touches dragged past the ends.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    onLetter(letters[index]);
                }
                break;
            // UP, CANCEL and other actions clear the held letter, so the next press reports even
            // the same letter again.
            default:
                choose = -1;
                break;
        }
        // Consuming every event, DOWN included, keeps the MOVE and UP events of the gesture coming
        // to this view.
        return true;
    }

    /**
     * Called with each newly touched letter.
     */
    void onLetter(String letter) {
        if (listener != null) {
            listener.onTouchingLetterChanged(letter);
        }
    }
}
