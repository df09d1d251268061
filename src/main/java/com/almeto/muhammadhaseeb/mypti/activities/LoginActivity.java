/*
 * Logs a user in with the typed username and password, either through a remote call or against the
 * local database, depending on the stored access mode. onClick checks that both fields are filled,
 * builds a LoginRequestModel from the trimmed text, and calls callLoginAPI when the mode is
 * "online"; otherwise it checks DatabaseManager in place. On success, both paths call
 * disposeSpecific, store the user ID, user name, input username and password, show a success toast
 * and finish. On failure a toast is shown and the screen stays open, and the AppModel loader is
 * hidden on every outcome.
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
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.LoginRequestModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.LoginResponseModel;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.User;
import com.almeto.muhammadhaseeb.mypti.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etUsername, etPassword;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initUI();
    }

    private void initUI() {

        etUsername = findViewById(R.id.etUsername);
        etPassword = findViewById(R.id.etPassword);

        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnLogin:

                // The username is checked before the password, so when both are empty only the
                // username message appears.
                if (!StringUtil.isEditTextEmpty(etUsername)) {
                    if (!StringUtil.isEditTextEmpty(etPassword)) {

                        LoginRequestModel requestModel = new LoginRequestModel(etUsername.getText().toString().trim(), etPassword.getText().toString().trim());

                        // Any access mode other than exactly "online" uses the local database.
                        if (PreferenceManager.getInstance().getAccessMode(this).equals("online")) {

                            callLoginAPI(requestModel);

                        } else {

                            AppModel.getInstance().showLoader(this, "Authenticating member", "Please wait...");
                            // Unlike the online path, this lookup runs synchronously on the
                            // calling thread and returns null when the credentials do not match.
                            User user = DatabaseManager.getDBInstance(this).authenticateUser(requestModel.getUsername(), requestModel.getPassword());

                            if (user != null) {
                                AppModel.getInstance().hideLoader();
                                // disposeSpecific is called before the setters, so whatever it
                                // clears cannot remove the values stored next.
                                PreferenceManager.getInstance().disposeSpecific(this);
                                PreferenceManager.getInstance().setUserID(this, user.getUserID());
                                PreferenceManager.getInstance().setUserName(this, user.getUserName());
                                // The offline path stores the input username from the database
                                // record, while the online path stores the trimmed text from
                                // etUsername.
                                PreferenceManager.getInstance().setInputUserName(this, user.getInputUserName());
                                // Both paths store the typed text, which setPassword keeps as
                                // the same hash the database record holds.
                                PreferenceManager.getInstance().setPassword(this, requestModel.getPassword());
                                Toasty.success(this, "login successful!", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                AppModel.getInstance().hideLoader();
                                Toasty.error(this, "Please enter valid username/password.", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        Toasty.error(this, "Please enter password", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toasty.error(this, "Please enter username", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Sends the credentials through a Retrofit call queued with enqueue, so the result arrives
     * later in onResponse or onFailure. The loader is shown after the call is created and is
     * hidden in every branch of both callbacks.
     */
    public void callLoginAPI(LoginRequestModel model) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResponseModel> call = apiInterface.loginAPI(model.getUsername(), model.getPassword());
        AppModel.getInstance().showLoader(this, "Authenticating member", "Please wait...");
        call.enqueue(new retrofit2.Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                // Three failure cases lead to different messages: a non-2xx status reads as
                // "Cannot connect to the server", a 2xx response with no body reads as invalid
                // credentials, and an inactive account gets the deactivated message.
                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        if (response.body().isActive()) {

                            PreferenceManager.getInstance().disposeSpecific(LoginActivity.this);

                            PreferenceManager.getInstance().setUserID(LoginActivity.this, response.body().getUserID());
                            PreferenceManager.getInstance().setUserName(LoginActivity.this, response.body().getUserName());
                            // The username and password are read again from the EditTexts when the
                            // response arrives, not taken from the model passed in.
                            PreferenceManager.getInstance().setInputUserName(LoginActivity.this, etUsername.getText().toString().trim());
                            PreferenceManager.getInstance().setPassword(LoginActivity.this, etPassword.getText().toString().trim());

                            AppModel.getInstance().hideLoader();
                            Toasty.success(LoginActivity.this, "Login successful!", Toast.LENGTH_SHORT).show();
                            finish();

                        } else {
                            Toasty.error(LoginActivity.this, "user deactivated, please contact admin", Toast.LENGTH_SHORT).show();
                            AppModel.getInstance().hideLoader();
                        }

                    } else {
                        Toasty.error(LoginActivity.this, "Please enter valid username/password.", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                } else {
                    Toasty.error(LoginActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                Toasty.error(LoginActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }

}
