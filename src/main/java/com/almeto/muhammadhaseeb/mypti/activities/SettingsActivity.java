/*
 * Settings screen offering three confirmed actions: clear local data, import master data and
 * export offline members. It also has a switch for the access mode. Clearing wipes every table
 * listed in DeleteAllRecords and resets the imported flag. Import fetches master data, replaces
 * the local tables, re-adds the user from preferences, then fetches cities, and only a successful
 * cities call sets the imported flag true. Export sends stored members and marks each ID the
 * server returns. The switch writes "online" or "offline" to preferences, and onBackPressed uses
 * that mode plus the imported flag to decide whether the user may leave.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiClient;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiInterface;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.CMemberOffline;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.models.SpinnerCitiesModel;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.MasterDataModel;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.User;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity itself is the listener for all three buttons and the switch, wired up in init, so
 * onClick tells the buttons apart by view ID.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Button btnIntializeDevice, btnImport, btnExport;
    private Switch swAccessMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        init();
        setAccessModeSwitch();
    }

    /**
     * Checks the switch only when the stored mode is exactly "online"; any other stored value
     * leaves it off. init has already registered the listener, so if this call changes the switch
     * state, onCheckedChanged fires and writes the same mode back.
     */
    private void setAccessModeSwitch() {
        if(PreferenceManager.getInstance().getAccessMode(this).equals("online")){
            swAccessMode.setChecked(true);
        }else{
            swAccessMode.setChecked(false);

        }
    }

    /**
     * Must run before setAccessModeSwitch, because that method uses swAccessMode, which is null
     * until it is found here.
     */
    private void init() {
        btnIntializeDevice = findViewById(R.id.btnIntializeDevice);
        btnImport = findViewById(R.id.btnImport);
        btnExport = findViewById(R.id.btnExport);
        swAccessMode = findViewById(R.id.swAccessMode);
        swAccessMode.setOnCheckedChangeListener(this);
        btnIntializeDevice.setOnClickListener(this);
        btnImport.setOnClickListener(this);
        btnExport.setOnClickListener(this);
    }

    /**
     * Confirmation dialog for clearing local data. On Yes the tables are wiped and the imported
     * flag is set false in one synchronous pass on the UI thread, so the loader is shown and
     * hidden within the same click handler. After this, onBackPressed in offline mode keeps the
     * user here until an import succeeds.
     */
    public void showAlertDialogForInitialized(Context context, String message,
                                              String btnPositiveText, String btnnegativeText,
                                              final Intent i) {

        AlertDialog msg = new AlertDialog.Builder(context).create();
        msg.setMessage(message);

        msg.setButton(DialogInterface.BUTTON_POSITIVE, btnPositiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppModel.getInstance().showLoader(SettingsActivity.this, "Clearing  cache", "Please wait...");
                        DeleteAllRecords();
                        PreferenceManager.getInstance().setisDataimported(SettingsActivity.this, false);
                        AppModel.getInstance().hideLoader();
                        Toasty.success(SettingsActivity.this, "Cache cleared successfully!", Toast.LENGTH_SHORT).show();
                    }
                });
        msg.setButton(DialogInterface.BUTTON_NEGATIVE, btnnegativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        msg.show();
    }

    /**
     * Confirmation dialog for importing. Yes starts callDataImportAPI, which shows its own loader
     * and runs the network calls asynchronously.
     */
    public void showAlertDialogForImportData(Context context, String message,
                                              String btnPositiveText, String btnnegativeText,
                                              final Intent i) {

        AlertDialog msg = new AlertDialog.Builder(context).create();
        msg.setMessage(message);

        msg.setButton(DialogInterface.BUTTON_POSITIVE, btnPositiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callDataImportAPI();
                    }
                });
        msg.setButton(DialogInterface.BUTTON_NEGATIVE, btnnegativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        msg.show();
    }
    /**
     * Confirmation dialog for exporting. The loader is shown only when the database reports data
     * to export, and callDataExportAPI's callbacks are then responsible for hiding it. With
     * nothing to export, only an info toast appears and no request is sent.
     */
    public void showAlertDialogForExportData(Context context, String message,
                                             String btnPositiveText, String btnnegativeText,
                                             final Intent i) {

        AlertDialog msg = new AlertDialog.Builder(context).create();
        msg.setMessage(message);

        msg.setButton(DialogInterface.BUTTON_POSITIVE, btnPositiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(DatabaseManager.getDBInstance(SettingsActivity.this).isDataAvailableForExport()){
                            AppModel.getInstance().showLoader(SettingsActivity.this, "Exporting Data", "Please wait...");
                            ArrayList<CMemberOffline> members = DatabaseManager.getDBInstance(SettingsActivity.this).getAllMembersForExport();
                            callDataExportAPI(members);
                        }else{
                            Toasty.info(SettingsActivity.this, "No data found!", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        msg.setButton(DialogInterface.BUTTON_NEGATIVE, btnnegativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        msg.show();
    }

    /**
     * Import chain: a master data request, then on success a local reset and reinsert, then
     * getCities. The loader shown here stays up across both requests. Failure branches in this
     * callback hide it, and on success getCities hides it when its own call finishes.
     */
    private void callDataImportAPI() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<MasterDataModel> call = apiInterface.getMasterData();
        AppModel.getInstance().showLoader(SettingsActivity.this, "Importing Data", "Please wait...");
        call.enqueue(new retrofit2.Callback<MasterDataModel>() {
            @Override
            public void onResponse(Call<MasterDataModel> call, Response<MasterDataModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    MasterDataModel masterDataModel = response.body();
                    // Old records are deleted only after a successful response with a body, so a
                    // failed or empty one leaves the previous data in place. DeleteAllRecords also
                    // removes the user row, so it is rebuilt from the stored preferences right after.
                    DeleteAllRecords();
                    PreferenceManager.getInstance().setisDataimported(SettingsActivity.this, false);
                    User user = new User();
                    user.setUserID(PreferenceManager.getInstance().getUserID(SettingsActivity.this));
                    user.setUserName(PreferenceManager.getInstance().getUserName(SettingsActivity.this));
                    user.setInputUserName(PreferenceManager.getInstance().getInputUserName(SettingsActivity.this));
                    user.setPassword(PreferenceManager.getInstance().getPassword(SettingsActivity.this));
                    DatabaseManager.getDBInstance(SettingsActivity.this).addUser(user);
                    // Inserts the seven master-data lists; cities are not in this response and
                    // arrive through getCities next.
                    insertDataIntoDatabase(SettingsActivity.this, masterDataModel);
                    // Import counts as done only once cities arrive, so master data stored here
                    // without cities leaves the imported flag false, as cleared above.
                    getCities("PK");
                } else {
                    Toasty.error(SettingsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();

                }
            }

            @Override
            public void onFailure(Call<MasterDataModel> call, Throwable t) {
                Toasty.error(SettingsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }
    /**
     * Sends the members and treats the response body as the list of IDs the server accepted. Each
     * returned ID is passed to updateDataForExport, and the toast compares accepted with sent
     * counts. For example, 5 members sent and 3 IDs returned shows "3 out of 5 records Exported
     * Successfully!". A null or empty list marks nothing and reports "Data Not Exported!". Every
     * callback branch hides the loader shown by the export dialog.
     */
    private void callDataExportAPI(ArrayList<CMemberOffline> members) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<String>> call = apiInterface.ExportMembers(members);
        call.enqueue(new retrofit2.Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    if(response.body()!=null && response.body().size()>0){
                        for(String govId:response.body()){
                            DatabaseManager.getDBInstance(SettingsActivity.this).updateDataForExport(govId);
                        }
                        AppModel.getInstance().hideLoader();
                        Toasty.success(SettingsActivity.this, response.body().size()+" out of "+members.size()+" records Exported Successfully!", Toast.LENGTH_SHORT).show();
                    }else{
                        AppModel.getInstance().hideLoader();
                        Toasty.error(SettingsActivity.this, "Data Not Exported!", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toasty.error(SettingsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();

                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Toasty.error(SettingsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }
    /**
     * Last step of the import chain. A non-null list is stored, and only then is the imported flag
     * set true. Each of the four callback branches hides the loader that callDataImportAPI
     * started, so the loader spans both requests.
     */
    private void getCities(String countryCode) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<SpinnerCitiesModel>> call = apiInterface.getCities(countryCode);
        call.enqueue(new retrofit2.Callback<List<SpinnerCitiesModel>>() {
            @Override
            public void onResponse(Call<List<SpinnerCitiesModel>> call, Response<List<SpinnerCitiesModel>> response) {
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        DatabaseManager.getDBInstance(SettingsActivity.this).addCitiesBulk(SettingsActivity.this, response.body());
                        PreferenceManager.getInstance().setisDataimported(SettingsActivity.this, true);
                        AppModel.getInstance().hideLoader();
                        Toasty.success(SettingsActivity.this, "Data imported successfully!", Toast.LENGTH_SHORT).show();
                    }else{
                        Toasty.error(SettingsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }


                } else {
                    Toasty.error(SettingsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();

                }
            }

            @Override
            public void onFailure(Call<List<SpinnerCitiesModel>> call, Throwable t) {
                Toasty.error(SettingsActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }
    /**
     * Called right after DeleteAllRecords, so each master-data list is written into an emptied
     * table with its own bulk call.
     */
    private void insertDataIntoDatabase(Context context, MasterDataModel masterDataModel) {
        DatabaseManager.getDBInstance(context).addCasteBulk(context, masterDataModel.getCastes());
        DatabaseManager.getDBInstance(context).addProvincialBulk(context, masterDataModel.getProvincial());
        DatabaseManager.getDBInstance(context).addNationalBulk(context, masterDataModel.getNational());
        DatabaseManager.getDBInstance(context).addTehsilBulk(context, masterDataModel.getTehsil());
        DatabaseManager.getDBInstance(context).addDistrictBulk(context, masterDataModel.getDistrict());
        DatabaseManager.getDBInstance(context).addLegislativeBulk(context, masterDataModel.getLagislativeAssembly());
        DatabaseManager.getDBInstance(context).addProvinceBulk(context, masterDataModel.getProvinceMst());
    }

    /**
     * Empties the user table, the cities table and the seven master-data tables. Both the
     * clear-cache dialog and a successful import call it. Import re-adds the user right after,
     * while clear-cache does not, so after clearing no user row is left in the database.
     */
    public void DeleteAllRecords() {
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllUsers();
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllCities();
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllCaste();
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllProvincial();
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllNational();
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllTehsil();
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllDistrict();
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllLegislative();
        DatabaseManager.getDBInstance(SettingsActivity.this).DeleteAllProvince();
    }

    /**
     * Each button only opens its confirmation dialog; the actual work happens in that dialog's Yes
     * handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnExport:
                showAlertDialogForExportData(SettingsActivity.this, "Are you sure you want to export data?", "Yes", "No", null);

                break;
            case R.id.btnImport:
                showAlertDialogForImportData(SettingsActivity.this, "Are you sure you want to import data?", "Yes", "No", null);

                break;
            case R.id.btnIntializeDevice:
                showAlertDialogForInitialized(SettingsActivity.this, "Are you sure you want to clear cache? All the data will be permanently deleted.", "Yes", "No", null);

                break;

        }
    }

    /**
     * Persists the mode immediately on every toggle. The two strings written here are the values
     * that setAccessModeSwitch and onBackPressed compare against.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PreferenceManager.getInstance().setAccessMode(this, "online");
        }else{
            PreferenceManager.getInstance().setAccessMode(this, "offline");
        }

    }

    /**
     * Back is blocked only in offline mode without imported data. For example, after clearing
     * cache with the switch off, Back shows the error toast and stays here until an import
     * completes through getCities or the switch is turned on. Online mode always allows leaving.
     */
    @Override
    public void onBackPressed() {
        if(PreferenceManager.getInstance().getAccessMode(this).equals("offline")){
            if(PreferenceManager.getInstance().getisDataimported(this)){
                super.onBackPressed();
            }else{
                Toasty.error(SettingsActivity.this, "Please import data for offline usage.", Toast.LENGTH_SHORT).show();
            }
        }else{
            super.onBackPressed();
        }

    }
}
