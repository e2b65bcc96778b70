/*
 * Shows the terms screen by inflating its layout when created; it holds no state or logic.
 */
package com.solrinex.devild.dhankesari;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Terms extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
    }
}
