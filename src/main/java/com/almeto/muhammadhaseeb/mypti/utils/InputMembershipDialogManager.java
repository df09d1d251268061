/*
 * Shows a title-less dialog that asks for a membership ID and checks it against the server through
 * Retrofit. Submitting a non-empty ID shows a loader, then sends the asynchronous request. Every
 * outcome hides the loader. The checks run in order: HTTP success, non-null body, not expired,
 * active. Only when all of these pass are the member details saved through PreferenceManager. The
 * dialog then closes, DashboardActivity starts and the host activity finishes. Every other outcome
 * shows an error toast and leaves the dialog open for another try.
 */
package com.almeto.muhammadhaseeb.mypti.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiClient;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiInterface;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.RegisterationResponseModel;
import com.almeto.muhammadhaseeb.mypti.activities.DashboardActivity;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputMembershipDialogManager extends Dialog
        implements View.OnClickListener {


    //widgets
    AppCompatEditText etMembershipId;
    AppCompatButton btnSubmit;


    /**
     * The host activity, used as the context for toasts, preferences and the loader; it is also
     * the activity that gets finished after a successful login.
     */
    Activity activity;

    public InputMembershipDialogManager(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, and init has to follow it
        // so that findViewById finds the inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_membership_id);
        init();
    }

    void init() {
        etMembershipId = findViewById(R.id.etMembershipId);
        btnSubmit = findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:

                // The trimmed text is what gets sent, so leading or trailing spaces never reach
                // the server.
                if (!StringUtil.isEditTextEmpty(etMembershipId))
                    callMembershipAuthAPI(etMembershipId.getText().toString().trim());
                else {

                    Toasty.error(activity, "Please enter Membership Id", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void callMembershipAuthAPI(String membership) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RegisterationResponseModel> call = apiInterface.authMembershipAPI
                (membership);

        // The loader is shown before enqueue; each branch of both callbacks hides it, so adding a
        // branch must hide it too.
        AppModel.getInstance().showLoader(activity, "Authenticating membership", "Please wait...");
        call.enqueue(new Callback<RegisterationResponseModel>() {
            @Override
            public void onResponse(Call<RegisterationResponseModel> call, Response
                    <RegisterationResponseModel> response) {

                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        // Expiry is checked before the active flag, so an expired and inactive
                        // membership shows the expired message.
                        if (!response.body().isExpired()) {
                            if (response.body().isActive()) {
                                // The ID stored here is the one returned by the server, not the
                                // text the user typed.
                                PreferenceManager.getInstance().setMembershipID(activity,
                                        response.body().getMembershipID());

                                PreferenceManager.getInstance().setMembershipExpiryDate(activity,
                                        response.body().getMembershipExpiryDate());

                                PreferenceManager.getInstance().setMemberName(activity,
                                        response.body().getMemberName());

                                PreferenceManager.getInstance().setMemberType(activity,
                                        response.body().getMemberType());

                                PreferenceManager.getInstance().setCity(activity,
                                        response.body().getCity());

                                PreferenceManager.getInstance().setMemberSince(activity,
                                        response.body().getMemberSince());


                                PreferenceManager.getInstance().setConstituency(activity,
                                        response.body().getConstituency());


                                PreferenceManager.getInstance().setisMemberActive(activity,
                                        response.body().isActive());

                                // The image is stored only for the member type "member"; other
                                // types leave any previously stored image as it was.
                                if (response.body().getMemberType() != null &&
                                        response.body().getMemberType().equals("member"))
                                    PreferenceManager.getInstance().setMemberImageBinary
                                            (activity, response.body().getImageBinary());

                                // The loader is hidden and the dialog dismissed before the host
                                // activity finishes, so neither window is still showing when the
                                // activity goes away.
                                AppModel.getInstance().hideLoader();
                                dismiss();
                                Intent dashboardIntent = new Intent(activity, DashboardActivity
                                        .class);
                                activity.startActivity(dashboardIntent);
                                activity.finish();
                            } else {
                                Toasty.error(activity, "Membership deactivated, please " +
                                        "contact admin", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                            }
                        } else {
                            Toasty.error(activity, "Membership expired, please " +
                                    "contact admin", Toast.LENGTH_SHORT).show();
                            AppModel.getInstance().hideLoader();
                        }
                    } else {
                        // A successful response with no body is treated as an unknown ID instead
                        // of a server error.
                        Toasty.error(activity, "Please enter valid member ID.", Toast
                                .LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }


                } else {
                    // A non-2xx status gets the same message as a network failure in onFailure.
                    Toasty.error(activity, "Cannot connect to the server", Toast.LENGTH_SHORT)
                            .show();

                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<RegisterationResponseModel> call, Throwable t) {
                Toasty.error(activity, "Cannot connect to the server", Toast.LENGTH_SHORT)
                        .show();
                AppModel.getInstance().hideLoader();
            }
        });
    }
}
