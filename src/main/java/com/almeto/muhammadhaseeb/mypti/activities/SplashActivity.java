/*
 * Splash screen that initializes the Twitter SDK and waits three seconds. It then opens the
 * dashboard when a non-empty membership ID is stored, and the main screen otherwise.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.twitter.sdk.android.core.Twitter;

public class SplashActivity extends AppCompatActivity {

    // Duration of wait
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Initialized at startup so that later screens, such as the tweet list, can use the SDK.
        Twitter.initialize(this);

        /* After the delay, open the dashboard if a membership ID is stored,
         * otherwise the main screen, and close this splash screen.*/
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                if(PreferenceManager.getInstance().getMembershipID(SplashActivity.this) != null && PreferenceManager.getInstance().getMembershipID(SplashActivity.this).length() > 0) {
                    goToDashboard();
                }else {
                    goToMainActivity();
                }
                // Finishing after starting the next screen keeps the splash off the back stack, so
                // Back from there does not return here.
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    private void goToDashboard() {
        Intent dashboardIntent = new Intent(this, DashboardActivity.class);
        startActivity(dashboardIntent);
    }

    private void goToMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
    }
}
