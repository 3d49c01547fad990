/*
 * Shows nothing of its own: onCreate starts MainActivity and finishes at once, so going back from
 * the main screen does not return here.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.spring.happy.MainActivity;

/**
 * The step TagSelectActivity ends registration on, after asking for the location: it goes on to
 * the main screen.
 */
public class LocationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
