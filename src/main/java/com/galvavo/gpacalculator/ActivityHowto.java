/*
 * Inflates activity_howto as the whole screen right after the AppCompat base setup in
 * super.onCreate, and keeps no state of its own.
 */
package com.galvavo.gpacalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * How-to screen opened from MainActivity's options menu: it shows the text of R.string.howto.
 */
public class ActivityHowto extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto);
    }
}
