package com.almeto.muhammadhaseeb.mypti.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for an in-app camera screen: the device camera is not rebuilt here, so this screen
 * closes at once with no picture (RESULT_CANCELED). The photo flow uses the system camera
 * instead.
 */
public class CameraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
