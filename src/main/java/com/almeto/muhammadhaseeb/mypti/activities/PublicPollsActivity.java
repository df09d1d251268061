/*
 * Shows one public poll question loaded from the server and sends the chosen yes/no answer back.
 * onCreate binds the views, then starts an asynchronous fetch whose callback sets the question
 * text and stores publicPollId. Pressing Submit turns that id and the answer into a
 * PublicPollRequestModel and passes it to submitPublicPollAPI. A successful submission finishes
 * the activity. Each request shows the AppModel loader before it is enqueued, and every branch of
 * its callback hides it again.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiClient;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiInterface;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.CustomResponseModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.PublicPollModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.PublicPollRequestModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.UserModel;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicPollsActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnSubmit;
    private TextView tvQuestion;
    private RadioButton btnYes, btnNo;
    /**
     * Stays null until the question fetch succeeds, so a failed or unfinished load leaves Submit
     * with nothing to send.
     */
    private String publicPollId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_polls);
        // init has to run first, because the fetch callback writes into tvQuestion.
        init();
        getQuestionFromAPI();
    }

    private void init() {
        tvQuestion = findViewById(R.id.tvQuestion);
        btnYes = findViewById(R.id.btnYes);
        btnNo = findViewById(R.id.btnNo);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

    }

    /**
     * Gets the current public poll via Retrofit. The loader stays up until one of these arrives: a
     * body, a missing body, a non-2xx status, or a transport failure.
     */
    private void getQuestionFromAPI() {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PublicPollModel> call = apiService.getPublicPolls();
        AppModel.getInstance().showLoader(this, "Loading", "Please wait...");
        // Retrofit runs the request in the background and calls back on the Android main thread,
        // so setting text in the callback is allowed.
        call.enqueue(new Callback<PublicPollModel>() {
            @Override
            public void onResponse(Call<PublicPollModel> call, Response<PublicPollModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        tvQuestion.setText(response.body().getQuestion());
                        // The id is stored as received and converted to a number only when the
                        // answer is built.
                        publicPollId=response.body().getPublicPollId();
                        AppModel.getInstance().hideLoader();
                    } else {
                        Toasty.error(PublicPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }

                } else {
                    // A non-2xx HTTP status is reported with the same text as a network failure.
                    Toasty.error(PublicPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<PublicPollModel> call, Throwable t) {
                Toasty.error(PublicPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });

    }


    @Override
    public void onClick(View v) {
        // btnSubmit is the only view wired to this listener in init.
        switch (v.getId()) {
            case R.id.btnSubmit: {
                // no poll loaded yet, nothing to answer
                if (publicPollId == null)
                    break;

                String answer;
                // Any state other than Yes being checked results in "no", including when neither
                // option is selected.
                if (btnYes.isChecked())
                    answer = "yes";
                else
                    answer = "no";

                PublicPollRequestModel pprm = new PublicPollRequestModel();
                pprm.setAnswer(answer);
                // The string id is parsed into an Integer, so "12" is sent as 12.
                pprm.setPublicPollId(Integer.valueOf(publicPollId));
                // A user with a non-empty stored user ID is sent as UserModel(id, " ") with
                // memberID " ". With no user ID, both user fields are single spaces and the stored
                // membership ID identifies the sender.
                if (PreferenceManager.getInstance().getUserID(this)!=null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
                    pprm.setUser(new UserModel(PreferenceManager.getInstance().getUserID(this), " "));
                    pprm.setMemberID(" ");
                } else {
                    pprm.setUser(new UserModel(" ", " "));
                    pprm.setMemberID(PreferenceManager.getInstance().getMembershipID(this));
                }

                submitPublicPollAPI(pprm);
                break;
            }
        }
    }

    /**
     * Posts the answer. isResult() separates success from failure, and on failure getMessage()
     * holds a code that selects the error text.
     */
    public void submitPublicPollAPI(PublicPollRequestModel pprm) {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CustomResponseModel> call = apiService.submitPublicPolls(pprm);
        AppModel.getInstance().showLoader(this, "Sending Message", "Please wait...");
        call.enqueue(new Callback<CustomResponseModel>() {
            @Override
            public void onResponse(Call<CustomResponseModel> call, Response<CustomResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isResult()) {
                        AppModel.getInstance().hideLoader();
                        Toasty.success(PublicPollsActivity.this, "Your poll has been submitted!", Toast.LENGTH_SHORT).show();
                        // Closes the screen after a successful submission, so the question is
                        // answered only once per visit.
                        finish();
                    } else if (response.body() != null && !response.body().isResult()) {
                        // Code "1" shows that the poll was already submitted, "2" shows a generic
                        // error, and any other value shows the connection message.
                        switch (response.body().getMessage()) {
                            case "1":
                                Toasty.error(PublicPollsActivity.this, "you already submitted the poll", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                            case "2":
                                Toasty.error(PublicPollsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;

                            default:
                                Toasty.error(PublicPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                        }
                    } else {
                        Toasty.error(PublicPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                } else {
                    Toasty.error(PublicPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<CustomResponseModel> call, Throwable t) {
                // On a transport failure, such as no network or a timeout, the loader is hidden so
                // the screen stays usable and Submit can be tapped again.
                Toasty.error(PublicPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });

    }

}
