/*
 * Feedback screen that sends the typed text to the server. On submit, non-empty feedback is
 * wrapped with a user ID and the stored membership ID and posted, and the loader stays up until a
 * callback answers. The screen closes only when the server reports a true result; otherwise a
 * toast explains the failure and the text stays for another try.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiClient;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiInterface;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.CustomResponseModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.SpeakupMessageRequestModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.UserModel;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Response;

public class SpeakUpActivity extends AppCompatActivity implements View.OnClickListener {
    EditText etFeedback;
    Button btnSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak_up);
        init();
    }

    private void init() {
        etFeedback = findViewById(R.id.etFeedback);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                    // Empty feedback is rejected locally and no request is made.
                    if (!StringUtil.isEditTextEmpty(etFeedback)) {
                        String userID;
                        // Uses the stored user ID when it is non-null and non-empty, and otherwise
                        // falls back to "1".
                        if(PreferenceManager.getInstance().getUserID(this) != null && PreferenceManager.getInstance().getUserID(this).length() > 0){
                            userID = PreferenceManager.getInstance().getUserID(this);
                        }else {
                            userID = "1";
                        }
                        // The feedback text is trimmed before sending. The UserModel's second
                        // argument is always an empty string here, and the membership ID is read
                        // from preferences as it is stored.
                        SpeakupMessageRequestModel model = new SpeakupMessageRequestModel(new UserModel(userID,""), etFeedback.getText().toString().trim(), PreferenceManager.getInstance().getMembershipID(SpeakUpActivity.this));
                        callFeedbackSubmitAPI(model);
                    } else {
                        Toasty.error(SpeakUpActivity.this, "Please Enter Feedback", Toast.LENGTH_SHORT).show();
                    }
                break;
        }
    }

    /**
     * Shows the loader before enqueueing; every branch of both callbacks hides it again.
     */
    public void callFeedbackSubmitAPI(SpeakupMessageRequestModel smrm) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CustomResponseModel> call = apiInterface.speakUpMessage(smrm);
        AppModel.getInstance().showLoader(SpeakUpActivity.this, "Sending Message", "Please wait...");
        call.enqueue(new retrofit2.Callback<CustomResponseModel>() {
            @Override
            public void onResponse(Call<CustomResponseModel> call, Response<CustomResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isResult()) {
                        AppModel.getInstance().hideLoader();
                        Toasty.success(SpeakUpActivity.this, "Your message has been sent!", Toast.LENGTH_SHORT).show();
                        // finish runs only on success, so a failed send leaves the typed text in
                        // place for a retry.
                        finish();
                    } else if(response.body() != null && !response.body().isResult()){
                        // A false result carries a code in its message. "1" and "2" get their own
                        // toasts, and any other code is shown as a connection error.
                        switch (response.body().getMessage()) {
                            case "1":
                                Toasty.error(SpeakUpActivity.this, "Message Limit exceeded", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                            case "2":
                                Toasty.error(SpeakUpActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                            default:
                                Toasty.error(SpeakUpActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                        }
                    } else {
                        Toasty.error(SpeakUpActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                } else {
                    Toasty.error(SpeakUpActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();

                }
            }

            @Override
            public void onFailure(Call<CustomResponseModel> call, Throwable t) {
                Toasty.error(SpeakUpActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }
}
