/*
 * Home screen where the user picks member, volunteer or login through a radio group, and reaches
 * the dashboard, logout and settings through buttons. What each action allows depends on two
 * stored values read at each click: the access mode ("online" or "offline") and a non-empty user
 * ID, which marks a logged-in coordinator. In offline mode, member and volunteer registration need
 * that login; otherwise a toast is shown and the member option is selected again. The dashboard
 * works only in online mode and opens InputMembershipDialogManager when nobody is logged in.
 * onResume resets the controls each time the screen comes back into view.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.utils.InputMembershipDialogManager;

import es.dmoral.toasty.Toasty;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private Button btnDashboard, btnLogin, btnSettings;
    private RadioGroup rgType;
    private RadioButton rbMember, rbVolunteer, rbLogin;
    private TextView tvCancel, tvNext;

    private RelativeLayout
            rlGeneralMembership,
            rlBasicMembership,
            rlOverseasMembership;

    private LinearLayout llMembership;
    private DatabaseManager dbm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbm = DatabaseManager.getDBInstance(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs every time the screen is shown, so after a login the logout and settings
        // buttons appear and the login option is hidden. With no user ID, only settings is hidden;
        // btnLogin and rbLogin are left as they are.
        if (PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
            btnLogin.setVisibility(View.VISIBLE);
            rbLogin.setVisibility(View.GONE);
            btnSettings.setVisibility(View.VISIBLE);
        } else {
            btnSettings.setVisibility(View.GONE);
        }
        // Checking rbMember fires onCheckedChanged when the selection changes and shows
        // llMembership. It also moves the selection off rbLogin, so choosing login again counts as
        // a change.
        rbMember.setChecked(true);
    }

    private void init() {

        llMembership = findViewById(R.id.llMembership);
        rlGeneralMembership = findViewById(R.id.rlGeneralMembership);
        rlBasicMembership = findViewById(R.id.rlBasicMembership);
        rlOverseasMembership = findViewById(R.id.rlOverseasMembership);

        rgType = findViewById(R.id.rgType);
        rbMember = findViewById(R.id.rbMember);
        rbVolunteer = findViewById(R.id.rbVolunteer);
        rbLogin = findViewById(R.id.rbLogin);

        btnDashboard = findViewById(R.id.btnDashboard);
        btnLogin = findViewById(R.id.btnLogin);
        btnSettings = findViewById(R.id.btnSettings);

        tvCancel = findViewById(R.id.tvCancel);
        tvNext = findViewById(R.id.tvNext);

        rlGeneralMembership.setOnClickListener(this);
        rlBasicMembership.setOnClickListener(this);
        rlOverseasMembership.setOnClickListener(this);

        btnDashboard.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnSettings.setOnClickListener(this);
        rgType.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnDashboard:

                // The dashboard needs online mode whether or not a user is logged in; in offline
                // mode only a toast is shown.
                if (PreferenceManager.getInstance().getAccessMode(this).equals("online")) {
                    if (PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
                        Intent dashboardIntent = new Intent(MainActivity.this, DashboardActivity.class);
                        startActivity(dashboardIntent);
                    } else {
                        // Without a logged-in user, the dashboard is not opened directly and the
                        // membership-input dialog is shown instead.
                        InputMembershipDialogManager dialogManager = new InputMembershipDialogManager(MainActivity.this);
                        dialogManager.show();
                    }

                } else {
                    Toasty.info(MainActivity.this, "This feature is not available for offline mode", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btnLogin:

                // btnLogin acts as logout: it does something only when a user ID is stored, and
                // then clears the login preferences and switches back to the logged-out controls.
                if (PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
                    PreferenceManager.getInstance().disposeSpecific(this);
                    Toasty.success(this, "Logout successful!", Toast.LENGTH_SHORT).show();
                    btnLogin.setVisibility(View.GONE);
                    rbLogin.setVisibility(View.VISIBLE);
                    btnSettings.setVisibility(View.GONE);
                }

                break;

            case R.id.btnSettings:

                Intent settingsIntent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;

            case R.id.rlGeneralMembership:

                // Only the general tile has a case here, and it acts only while rbMember is
                // checked.
                if (rbMember.isChecked()) {

                    // Offline registration needs a logged-in coordinator, while online mode opens
                    // registration for anyone.
                    if (PreferenceManager.getInstance().getAccessMode(this).equals("offline")) {

                        if (PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
                            Intent memberRegistrationIntent = new Intent(MainActivity.this, MemberRegisterActivity.class);
                            startActivity(memberRegistrationIntent);
                        } else {

                            Toasty.info(MainActivity.this,
                                    "Self Registration is not available for offline mode. Please login from coordinator and change the access mode to online",
                                    Toast.LENGTH_SHORT).show();

                            // rbMember is checked again after the refusal; if it is already
                            // selected, no change event fires.
                            rbMember.setChecked(true);
                        }
                    } else {
                        Intent memberRegistrationIntent = new Intent(MainActivity.this, MemberRegisterActivity.class);
                        startActivity(memberRegistrationIntent);
                    }
                }

                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {

            // Choosing login opens LoginActivity; the selection stays on rbLogin until onResume
            // checks rbMember again.
            case R.id.rbLogin:

                Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(loginIntent);

                break;

            case R.id.rbMember:

                llMembership.setVisibility(View.VISIBLE);

                break;

            case R.id.rbVolunteer:

                // Same rule as member registration, applied when the volunteer option is picked:
                // offline mode needs a stored user ID. On refusal, rbMember is checked again,
                // which re-enters this method with rbMember and shows llMembership.
                if (PreferenceManager.getInstance().getAccessMode(this).equals("offline")) {

                    if (PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
                        llMembership.setVisibility(View.GONE);
                        Intent volunteerRegistrationIntent = new Intent(MainActivity.this, VolunteerRegisterActivity.class);
                        startActivity(volunteerRegistrationIntent);
                    } else {

                        Toasty.info(MainActivity.this,
                                "Self Registration is not available for offline mode. Please login from coordinator and change the access mode to online",
                                Toast.LENGTH_SHORT).show();

                        rbMember.setChecked(true);
                    }
                } else {
                    // llMembership is hidden before leaving, and onResume checks rbMember again on
                    // return, which shows it.
                    llMembership.setVisibility(View.GONE);
                    Intent volunteerRegistrationIntent = new Intent(MainActivity.this, VolunteerRegisterActivity.class);
                    startActivity(volunteerRegistrationIntent);
                }

                break;

        }
    }

}
