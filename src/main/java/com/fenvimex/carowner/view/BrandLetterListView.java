package com.fenvimex.carowner.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Brand index bar: the city bar's drawing and touch handling with BrandActivity's keys ("热" for
 * the hot brands, then A to Z and "#") and a listener of its own.
 */
public class BrandLetterListView extends LetterListView {
    private static final String[] BRAND_LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public BrandLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs, BRAND_LETTERS);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    void onLetter(String letter) {
        if (listener != null) {
            listener.onTouchingLetterChanged(letter);
        }
    }
}
