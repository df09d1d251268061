/*
 * Shows a dashboard whose content depends on whether a non-empty user ID is stored. With one, it
 * shows the stored user name labelled as coordinator and hides the photo, constituency,
 * member-since and validity rows. Without one, setTextValues fills a membership card from stored
 * member preferences, including a decoded photo and a QR code of the membership ID, and hides the
 * party-polls button and its divider. initUI must run first because both branches write to the
 * views it looks up. Clicks on the four buttons go through onClick to other activities, and party
 * polls checks the stored user ID again.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.utils.QRCodeGenerator;

import es.dmoral.toasty.Toasty;

public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View references are bound once in initUI and are used by onCreate, setTextValues and
     * onClick; they stay null until initUI runs.
     */
    TextView tvWelcome, tvUserName, tvMembershipId, tvValidUntil, tvMember, tvMemberCity, tvConstituency, tvMemberSinceText, tvMemberSince, tvBarCodeText;
    AppCompatImageView ivImage, ivClear;
    LinearLayout llConstituency, llMemberSince, llValidity;
    Button btnChairmanMessage, btnPublicPolls, btnPartyPolls, btnSpeakUp;
    View divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new);
        initUI();

        // A non-null, non-empty user ID marks a logged-in coordinator; onClick uses the same test
        // before opening party polls.
        if (PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
            String name = upperCaseFirstUserName(PreferenceManager.getInstance().getUserName(this));
            tvUserName.setText(" " + name);
            tvWelcome.setText(name);
            tvMemberCity.setText("- Coordinator");
            ivImage.setVisibility(View.GONE);
            llConstituency.setVisibility(View.GONE);
            llMemberSince.setVisibility(View.GONE);
            llValidity.setVisibility(View.GONE);
        } else {
            // Member path: the text comes from member preferences rather than the user name, and
            // the party-polls button is hidden, so only the coordinator path shows it.
            setTextValues();
            ivImage.setVisibility(View.VISIBLE);
            btnPartyPolls.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

        }
    }

    private void initUI() {
        llConstituency = findViewById(R.id.llConstituency);
        llMemberSince = findViewById(R.id.llMemberSince);
        llValidity = findViewById(R.id.llValidity);

        ivImage = findViewById(R.id.ivImage);
        ivClear = findViewById(R.id.ivClear);

        divider = findViewById(R.id.divider);

        tvWelcome = findViewById(R.id.tvWelcome);
        tvUserName = findViewById(R.id.tvUserName);
        tvMembershipId = findViewById(R.id.tvMembershipId);
        tvValidUntil = findViewById(R.id.tvValidUntil);
        tvMember = findViewById(R.id.tvMember);
        tvMemberCity = findViewById(R.id.tvMemberCity);
        tvConstituency = findViewById(R.id.tvConstituency);
        tvMemberSinceText = findViewById(R.id.tvMemberSinceText);
        tvMemberSince = findViewById(R.id.tvMemberSince);
        tvBarCodeText = findViewById(R.id.tvBarCodeText);

        btnChairmanMessage = findViewById(R.id.btnChairmanMessage);
        btnPublicPolls = findViewById(R.id.btnPublicPolls);
        btnPartyPolls = findViewById(R.id.btnPartyPolls);
        btnSpeakUp = findViewById(R.id.btnSpeakUp);

        btnChairmanMessage.setOnClickListener(this);
        btnPublicPolls.setOnClickListener(this);
        btnPartyPolls.setOnClickListener(this);
        btnSpeakUp.setOnClickListener(this);
    }

    /**
     * Fills the membership card from PreferenceManager; each value is read from preferences each
     * time it is used, not cached in a field.
     */
    private void setTextValues() {

        String name = upperCaseFirstUserName(PreferenceManager.getInstance().getMemberName(this));
        tvUserName.setText(" " + name);
        tvWelcome.setText(name);
        tvMembershipId.setText(PreferenceManager.getInstance().getMembershipID(this));
        tvBarCodeText.setText(PreferenceManager.getInstance().getMembershipID(this));

        // Any member type other than exactly "member", including null, takes the volunteer branch.
        if (PreferenceManager.getInstance().getMemberType(this) != null && PreferenceManager.getInstance().getMemberType(this).equals("member")) {
            tvMember.setText(getString(R.string.member));
            llConstituency.setVisibility(View.VISIBLE);

            if (PreferenceManager.getInstance().getConstituency(this) != null) {
                // Constituency names of up to 10 characters are shown whole; longer ones are cut
                // to their first 9 characters plus "...", so an 11-character name "ABCDEFGHIJK"
                // becomes ": ABCDEFGHI...". A null constituency hides the row instead.
                if (PreferenceManager.getInstance().getConstituency(this).length() <= 10)
                    tvConstituency.setText(": " + PreferenceManager.getInstance().getConstituency(this));
                else
                    tvConstituency.setText(": " + PreferenceManager.getInstance().getConstituency(this).substring(0, 9) + "...");
            } else {
                llConstituency.setVisibility(View.GONE);
            }

            tvMemberCity.setText("- " + PreferenceManager.getInstance().getCity(this));
            tvMemberSinceText.setText("Member Since");

        } else {
            tvMember.setText(getString(R.string.volunteer));
            llConstituency.setVisibility(View.GONE);
            tvMemberCity.setText("- " + PreferenceManager.getInstance().getCity(this));
            tvMemberSinceText.setText("Volunteer Since");
        }

        // Member-since and expiry values are shown as stored, each prefixed by ": ", with no date
        // parsing.
        tvMemberSince.setText(": " + PreferenceManager.getInstance().getMemberSince(this));
        tvValidUntil.setText(": " + PreferenceManager.getInstance().getMembershipExpiryDate(this));

        // The photo is decoded only when a non-empty Base64 string is stored; otherwise ivImage
        // keeps whatever image it already has.
        if (PreferenceManager.getInstance().getMemberImageBinary(this) != null && !PreferenceManager.getInstance().getMemberImageBinary(this).isEmpty())
            ivImage.setImageBitmap(AppModel.getInstance().decodeBase64ToImage(PreferenceManager.getInstance().getMemberImageBinary(this)));

        // The QR code encodes the same membership ID text shown in tvMembershipId and
        // tvBarCodeText, and it is drawn into ivClear.
        if (PreferenceManager.getInstance().getMembershipID(this) != null)
            ivClear.setImageBitmap(QRCodeGenerator.generateQRCode(PreferenceManager.getInstance().getMembershipID(this)));
    }

    /**
     * Capitalises the first letter of each space-separated word, leaves the rest of the word as it
     * is, and joins the words with single spaces. For example, "ali  KHAN" splits into "ali", ""
     * and "KHAN", and the result is "Ali KHAN". An empty input returns "".
     */
    @NonNull
    private String upperCaseFirstUserName(String userName) {

        StringBuilder name = new StringBuilder();

        for (String w : userName.split(" ")) {
            // consecutive spaces yield empty words
            if (w.isEmpty()) continue;
            name.append(w.substring(0, 1).toUpperCase() + w.substring(1));
            name.append(" ");
        }

        // trim removes the single space appended after the last word.
        return name.toString().trim();
    }

    @Override
    public void onClick(View v) {

        // Each case starts a new activity on top of the dashboard and expects no result back.
        switch (v.getId()) {

            case R.id.btnChairmanMessage:
                Intent intent = new Intent(this, TwitterClass.class);
                startActivity(intent);
                break;

            case R.id.btnPublicPolls:

                Intent publicPollIntent = new Intent(this, PublicPollsActivity.class);
                startActivity(publicPollIntent);
                break;

            case R.id.btnPartyPolls:

                // The user ID is checked again at click time; without one, an info toast is shown
                // instead of opening party polls.
                if (PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
                    Intent partyPollIntent = new Intent(this, PartyPollsActivity.class);
                    startActivity(partyPollIntent);
                } else {
                    Toasty.info(this, "You are not authorized!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btnSpeakUp:

                Intent speakUpIntent = new Intent(this, SpeakUpActivity.class);
                startActivity(speakUpIntent);
                break;

        }

    }
}
