/*
 * Screen showing a membership ID and its expiry date, both passed in as intent extras. When a user
 * ID is already stored, the button reads as home and simply closes this screen. Otherwise it opens
 * the dashboard first and then closes.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnDashboard;
    private TextView tvMembershipID, tvMembershipValidity;
    private String membershipID, membershipExpiryDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        handleIntent(getIntent());
        initUI();
    }

    /**
     * Reads the extras under the keys "membershipId" and "membershipExpiryDate". It runs before
     * initUI so that the text views can show these values.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            membershipID = intent.getStringExtra("membershipId");
            membershipExpiryDate = intent.getStringExtra("membershipExpiryDate");
        }
    }

    private void initUI() {
        btnDashboard = findViewById(R.id.btnDashboard);
        tvMembershipValidity = findViewById(R.id.tvMembershipValidity);
        tvMembershipID = findViewById(R.id.tvMembershipID);
        tvMembershipID.setText("  "+membershipID);
        tvMembershipValidity.setText("  " + membershipExpiryDate);
        btnDashboard.setOnClickListener(this);
        // This check mirrors onClick: a non-empty user ID means the button only finishes, so it is
        // relabelled with the home string.
        if (PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
            btnDashboard.setText(R.string.home);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDashboard:
                if (PreferenceManager.getInstance().getUserID(this) == null || PreferenceManager.getInstance().getUserID(this).length() <= 0) {
                    goToDashboard();
                }
                // finish runs on both paths; with a stored user ID it just closes this screen
                // without starting another.
                finish();
                break;
        }
    }

    private void goToDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
    }

    private void goToMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
    }

}
