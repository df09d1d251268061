/*
 * Shows one party poll question fetched from the server and posts the user's yes/no answer back.
 * onCreate binds the views and starts an asynchronous fetch. The fetch callback fills the question
 * text and stores the poll id in partyPollId. The Submit handler reads that id, builds a
 * PartyPollRequestModel and hands it to submitPartyPollAPI, which closes the screen on success.
 * Both network calls share the AppModel loader: they show it before enqueueing, and every callback
 * outcome hides it.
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
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.PartyPollModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.PartyPollRequestModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.UserModel;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartyPollsActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnSubmit;
    private TextView tvQuestion;
    private RadioButton btnYes, btnNo;
    /**
     * Stays null until the question fetch succeeds, so a failed or unfinished load leaves Submit
     * with nothing to send.
     */
    private String partyPollId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_polls);
        // Views must be bound before the fetch starts, because the response callback writes into
        // tvQuestion.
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
     * Retrieves the current poll through Retrofit's generated ApiInterface and keeps the loader
     * visible until one of the three outcomes arrives: a body, an empty or non-2xx response, or a
     * transport failure.
     */
    private void getQuestionFromAPI() {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PartyPollModel> call = apiService.getPartyPolls();
        AppModel.getInstance().showLoader(this, "Loading", "Please wait...");
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so views can be updated here directly.
        call.enqueue(new Callback<PartyPollModel>() {
            @Override
            public void onResponse(Call<PartyPollModel> call, Response<PartyPollModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        tvQuestion.setText(response.body().getQuestion());
                        // The id is kept as the server's string and turned into a number only when
                        // an answer is submitted.
                        partyPollId=response.body().getPartyPollId();
                        AppModel.getInstance().hideLoader();
                    } else {
                        Toasty.error(PartyPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }

                } else {
                    // A non-2xx HTTP status gets the same message as a network failure.
                    Toasty.error(PartyPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<PartyPollModel> call, Throwable t) {
                Toasty.error(PartyPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only btnSubmit is registered with this listener in init, so no other id reaches this
        // switch.
        switch (v.getId()) {
            case R.id.btnSubmit: {
                // no poll loaded yet, nothing to answer
                if (partyPollId == null)
                    break;

                String answer;
                // Any state other than Yes being checked gives "no", including when neither radio
                // button is selected.
                if (btnYes.isChecked())
                    answer = "yes";
                else
                    answer = "no";

                PartyPollRequestModel pprm = new PartyPollRequestModel();
                pprm.setAnswer(answer);
                // The stored string id becomes an Integer for the request, for example "7" becomes
                // 7.
                pprm.setPartyPollId(Integer.valueOf(partyPollId));
                // A logged-in user is identified by user ID, with the member ID left as a single
                // space. Otherwise the user fields are single spaces and the membership ID is
                // sent. For example, a user ID of "42" sends UserModel("42", " ") with memberID "
                // ".
                if (PreferenceManager.getInstance().getUserID(this)!=null && PreferenceManager.getInstance().getUserID(this).length() > 0) {
                    pprm.setUser(new UserModel(PreferenceManager.getInstance().getUserID(this), " "));
                    pprm.setMemberID(" ");
                } else {
                    pprm.setUser(new UserModel(" ", " "));
                    pprm.setMemberID(PreferenceManager.getInstance().getMembershipID(this));
                }

                submitPartyPollAPI(pprm);
                break;
            }
        }
    }

    /**
     * Posts the answer and reads CustomResponseModel: result true means success, and result false
     * carries a message code that picks the error text.
     */
    public void submitPartyPollAPI(PartyPollRequestModel pprm) {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CustomResponseModel> call = apiService.submitPartyPolls(pprm);
        AppModel.getInstance().showLoader(this, "Sending Message", "Please wait...");
        call.enqueue(new Callback<CustomResponseModel>() {
            @Override
            public void onResponse(Call<CustomResponseModel> call, Response<CustomResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isResult()) {
                        AppModel.getInstance().hideLoader();
                        Toasty.success(PartyPollsActivity.this, "Your message has been sent!", Toast.LENGTH_SHORT).show();
                        // Closes the poll screen after a successful submission, so the question is
                        // answered only once per visit.
                        finish();
                    } else if (response.body() != null && !response.body().isResult()) {
                        // Code "1" shows the already-submitted message, "2" shows a generic error,
                        // and any other code falls back to the connection message.
                        switch (response.body().getMessage()) {
                            case "1":
                                Toasty.error(PartyPollsActivity.this, "you already submitted the poll", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                            case "2":
                                Toasty.error(PartyPollsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;

                            default:
                                Toasty.error(PartyPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                        }
                    } else {
                        Toasty.error(PartyPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                } else {
                    Toasty.error(PartyPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<CustomResponseModel> call, Throwable t) {
                // On a transport failure, such as no network or a timeout, the loader is hidden so
                // the screen stays usable and Submit can be tapped again.
                Toasty.error(PartyPollsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });

    }

}
