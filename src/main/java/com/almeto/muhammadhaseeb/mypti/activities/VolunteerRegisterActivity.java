/*
 * Drives a volunteer sign-up form: it wires up the form views, fills the days, city and
 * province/district/tehsil pickers, checks the entries in a fixed order and submits a
 * VolunteerRegistrationModel. The stored access mode picks the data source throughout. "online"
 * loads cities and territory data through Retrofit calls and posts the registration to the server.
 * Any other value reads them from the local DatabaseManager and stores the volunteer there. The
 * shared selection listener keeps the chosen province, district and tehsil IDs in fields, and they
 * are read back when the model is built. A successful registration opens WelcomeActivity and
 * closes this screen.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.androidbuts.multispinnerfilter.MultiSpinner;
import com.androidbuts.multispinnerfilter.MultiSpinnerListener;
import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiClient;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiInterface;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.RegisterationResponseModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.RegistrationTerritoryModel;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.models.CasteModel;
import com.almeto.muhammadhaseeb.mypti.models.DistricModel;
import com.almeto.muhammadhaseeb.mypti.models.LagestiveSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.NationalSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.ProvinceModel;
import com.almeto.muhammadhaseeb.mypti.models.ProvincialSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.SpinnerCitiesModel;
import com.almeto.muhammadhaseeb.mypti.models.TehsilModel;
import com.almeto.muhammadhaseeb.mypti.models.VolunteerRegistrationModel;
import com.almeto.muhammadhaseeb.mypti.utils.StringUtil;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the picker fields and the register button. It is also the single
 * item-selected listener for all three territory spinners, which it tells apart by view ID.
 */
public class VolunteerRegisterActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private MultiSpinner spnDaysAvailability;
    private AutoCompleteTextView actvCity;
    /**
     * These inputs are read as plain strings when the model is built. Only the email format is
     * checked beyond emptiness.
     */
    private EditText etFullName, etAddress, etResCountry, etDOB, etMobileNo, etEmail, etCNIC;
    private EditText etLanguage, etStartTime, etEndTime, etComments;

    private CheckBox cbDonatingMoney, cbVolunteerRecruitment, cbFundraising, cbRegisterVoters, cbITTechSupport,
            cbTrainingVolunteers, cbDataEntry, cbBackOfficeSupport;
    private Button btnRegister;
    private RadioButton rbMale, rbFemale;
    private Spinner spnProvince;
    private SearchableSpinner spnDistrict;
    private SearchableSpinner spnTehsil;
    /**
     * Containers for the district and tehsil spinners. They are hidden when the chosen province
     * has ID 5 or 8.
     */
    private LinearLayout llTehsil, llDistrict;

    /**
     * countryCode starts as the code of the "PK" country record and is replaced whenever the
     * country picker reports a choice. It is the value sent as the registration's country.
     */
    private String countryCode = "", city = "", daysAvailability = "";
    /**
     * Province tree that onItemSelected uses to find the districts of the selected province. It is
     * filled from the server response or from getMasterData before the province spinner gets its
     * listener.
     */
    private RegistrationTerritoryModel metaDataModel;
    /**
     * Last IDs reported by the territory spinners. They are not reset when the province changes,
     * so for provinces 5 and 8 registerVolunteer sends empty strings rather than these fields.
     */
    private int provinceID, districtID, divisionID;
    /**
     * The district list of the selected province and the tehsil list of the selected district,
     * each kept as the current adapter contents.
     */
    private List<DistricModel> dmList;
    private List<TehsilModel> tmList;
    /**
     * Filled only in offline mode, from the database. Online cities go straight into an adapter.
     */
    private List<SpinnerCitiesModel> citiesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_register);

        // init must run first, because initSpinners and its helpers write into the views that init
        // looks up.
        init();
        initSpinners();
    }

    /**
     * Looks up every form view and routes taps on the country, date, time and register views to
     * onClick.
     */
    private void init() {
        llTehsil = findViewById(R.id.llTehsil);
        llDistrict = findViewById(R.id.llDistrict);

        spnDaysAvailability = findViewById(R.id.spnDaysAvailability);
        actvCity = findViewById(R.id.actvCity);
        rbMale = findViewById(R.id.rbMale);
        rbFemale = findViewById(R.id.rbFemale);
        spnProvince = findViewById(R.id.spnProvince);

        spnDistrict = findViewById(R.id.spnDistrict);
        spnTehsil = findViewById(R.id.spnTehsil);

        cbDonatingMoney = findViewById(R.id.cbDonatingMoney);
        cbVolunteerRecruitment = findViewById(R.id.cbVolunteerRecruitment);
        cbFundraising = findViewById(R.id.cbFundraising);
        cbRegisterVoters = findViewById(R.id.cbRegisterVoters);
        cbITTechSupport = findViewById(R.id.cbITTechSupport);
        cbTrainingVolunteers = findViewById(R.id.cbTrainingVolunteers);
        cbDataEntry = findViewById(R.id.cbDataEntry);
        cbBackOfficeSupport = findViewById(R.id.cbBackOfficeSupport);
        etFullName = findViewById(R.id.etFullName);
        etAddress = findViewById(R.id.etAddress);
        etResCountry = findViewById(R.id.etResCountry);
        etDOB = findViewById(R.id.etDOB);
        etMobileNo = findViewById(R.id.etMobileNo);
        etEmail = findViewById(R.id.etEmail);
        etCNIC = findViewById(R.id.etCNIC);
        etLanguage = findViewById(R.id.etLanguage);
        etComments = findViewById(R.id.etComments);
        etStartTime = findViewById(R.id.etStartTime);
        etEndTime = findViewById(R.id.etEndTime);
        btnRegister = findViewById(R.id.btnRegister);

        // The country, date-of-birth and time fields open pickers when tapped, and onClick tells
        // them apart by view ID.
        etResCountry.setOnClickListener(this);

        etDOB.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        etStartTime.setOnClickListener(this);
        etEndTime.setOnClickListener(this);
    }

    /**
     * Fills the days spinner synchronously, then shows one loader that covers both the city load
     * and the territory load.
     */
    private void initSpinners() {
        initDaysSpinner();

        // In online mode this loader is hidden by the cities request callbacks or by a failed
        // metadata request. A successful metadata response does not hide it itself.
        AppModel.getInstance().showLoader(this, "Loading data", "Please wait...");
        initCountriesAndCities();

        // Any access mode other than "online" takes the database path.
        if (PreferenceManager.getInstance().getAccessMode(this).equals("online")) {
            getMetaData();
        } else {
            // Offline, the territory tree is built synchronously, so the province spinner is
            // filled and the loader hidden right away.
            metaDataModel = getMasterData();

            populateProvincesSpinner(metaDataModel.getProvinces());
            AppModel.getInstance().hideLoader();
        }
    }

    /**
     * Builds an ordered map from the days string array to a selected flag. LinkedHashMap keeps the
     * array order, so the selection array the listener receives lines up index by index with days.
     */
    private void initDaysSpinner() {
        final List<String> days = Arrays.asList(getResources().getStringArray(R.array.days));
        LinkedHashMap<String, Boolean> items = new LinkedHashMap<>();
        int i = 0;
        for (String day : days) {
            // Index 0 preselects the first day in the array. Every other day starts unselected.
            if (i == 0) {
                items.put(day, true);
            } else {
                items.put(day, false);
            }
            i++;
        }

        spnDaysAvailability.setItems(items, new MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                // Only logs each selected index and day. The chosen days are read later from the
                // spinner text in registerVolunteer.
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        Log.i("TAG", i + " : " + days.get(i));
                    }
                }
            }
        });
    }

    /**
     * Presets the country name, flag and mobile prefix from the "PK" country record, then loads
     * that country's cities from the server or the database.
     */
    private void initCountriesAndCities() {
        Country country = Country.getCountryByISO("PK");
        countryCode = country.getCode();
        etResCountry.setText(country.getName());
        etResCountry.setCompoundDrawablesWithIntrinsicBounds(country.getFlag(), 0, 0, 0);
        // The mobile field starts with the dial code, so the empty check in validate fails only if
        // the user clears it.
        etMobileNo.setText(country.getDialCode());
        if (PreferenceManager.getInstance().getAccessMode(this).equals("online")) {
            getCities(countryCode);
        } else {
            // A null list from the database leaves the city field without suggestions. validate
            // still requires some typed city.
            citiesList = DatabaseManager.getDBInstance(this).getAllCities();
            if (citiesList != null) {
                setCitiesAdapter(citiesList);
            }
        }

        etFullName.requestFocus();
    }

    /**
     * Offline city suggestions. A threshold of 1 makes the dropdown appear after the first typed
     * character.
     */
    private void setCitiesAdapter(List<SpinnerCitiesModel> cities) {
        ArrayAdapter<SpinnerCitiesModel> citiesAdapter = new ArrayAdapter<SpinnerCitiesModel>(this, android.R.layout.select_dialog_item, cities);
        actvCity.setAdapter(citiesAdapter);
        actvCity.setThreshold(1);
    }

    /**
     * Rebuilds, from flat database tables linked by string ID fields, the territory tree that the
     * server otherwise returns. Tehsils get their national and provincial seat, districts collect
     * their tehsils, and provinces collect their districts and LagestiveSeatModel entries. Only
     * provinces and castes go into the returned model; the other lists are reached through the
     * province tree. Each nested loop compares every pair, so the cost grows with the product of
     * the two list sizes.
     */
    private RegistrationTerritoryModel getMasterData() {
        DatabaseManager db = DatabaseManager.getDBInstance(this);

        ArrayList<CasteModel> cmList = db.getAllCastes();
        ArrayList<NationalSeatModel> nsmList = db.getAllNationals();
        ArrayList<ProvincialSeatModel> psmList = db.getAllProvincial();
        ArrayList<TehsilModel> tmList = db.getAllTehsils();
        ArrayList<DistricModel> dmList = db.getAllDistrics();
        ArrayList<ProvinceModel> pmList = db.getAllProvinces();
        ArrayList<LagestiveSeatModel> lsmList = db.getAllLagislativeAssemblies();

        // Child IDs are strings, so each parent's int ID is turned into a string before comparing.
        // For example, a tehsil with national ID "7" matches the seat whose getID() is 7. The
        // break means only the first matching seat is attached.
        for (TehsilModel tehsil : tmList) {
            for (NationalSeatModel nsm : nsmList) {
                if (tehsil.getNationalID().equals(String.valueOf(nsm.getID()))) {
                    tehsil.setNationalSeatModel(nsm);
                    break;
                }
            }

            for (ProvincialSeatModel psm : psmList) {
                if (tehsil.getProvincialID().equals(String.valueOf(psm.getID()))) {
                    tehsil.setProvincialSeatModel(psm);
                    break;
                }
            }
        }

        // There is no break here, so a district collects every tehsil whose district ID matches,
        // adding each to the list returned by getTehsils.
        for (DistricModel dm : dmList) {
            for (TehsilModel tehsil : tmList) {
                if (tehsil.getDistrictID().equals(String.valueOf(dm.getID()))) {
                    dm.getTehsils().add(tehsil);
                }
            }
        }

        // The same matching links each district to its province. A district whose province ID
        // matches no province stays out of the tree and never appears in the spinners.
        for (ProvinceModel pm : pmList) {
            for (DistricModel dm : dmList) {
                if (dm.getProvinceID().equals(String.valueOf(pm.getID()))) {
                    pm.getDistricts().add(dm);
                }
            }
        }

        // Each province also collects every LagestiveSeatModel carrying its province ID.
        for (ProvinceModel pm : pmList) {
            for (LagestiveSeatModel lsm : lsmList) {
                if (lsm.getProvinceID().equals(String.valueOf(pm.getID()))) {
                    pm.getLagestiveSeatModels().add(lsm);
                }
            }
        }

        // The castes are passed through unlinked.
        RegistrationTerritoryModel territoryModel = new RegistrationTerritoryModel();
        territoryModel.setProvinces(pmList);
        territoryModel.setCastes(cmList);
        return territoryModel;
    }

    /**
     * Loads the territory tree from the server. Success stores it and fills the province spinner.
     * An HTTP error or a network failure shows a toast, hides the loader and closes the screen.
     */
    private void getMetaData() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RegistrationTerritoryModel> call = apiInterface.getMetaData();

        call.enqueue(new Callback<RegistrationTerritoryModel>() {
            @Override
            public void onResponse(Call<RegistrationTerritoryModel> call, Response<RegistrationTerritoryModel> response) {

                if (response.isSuccessful()) {
                    // A successful response with an empty body leaves metaDataModel null and the
                    // province spinner empty.
                    if (response.body() != null) {
                        metaDataModel = response.body();
                        populateProvincesSpinner(metaDataModel.getProvinces());
                    }
                } else {
                    Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<RegistrationTerritoryModel> call, Throwable t) {
                Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
                finish();
            }
        });
    }

    /**
     * Opens a country picker dialog. Its listener replaces the country text, flag, stored country
     * code and mobile prefix, so any number typed earlier is overwritten by the new dial code.
     */
    private void getCountryPicker() {
        final CountryPicker picker = CountryPicker.newInstance("Select Country");
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                etResCountry.setText(name);
                countryCode = code;
                etResCountry.setCompoundDrawablesWithIntrinsicBounds(flagDrawableResID, 0, 0, 0);
                etMobileNo.setText(dialCode);

                picker.dismiss();
            }
        });
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }

    /**
     * Fetches the cities for the given country code and sets them as the city suggestions. Every
     * outcome, success or not, hides the loader.
     */
    private void getCities(String countryCode) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<SpinnerCitiesModel>> call = apiInterface.getCities(countryCode);

        call.enqueue(new Callback<List<SpinnerCitiesModel>>() {
            @Override
            public void onResponse(Call<List<SpinnerCitiesModel>> call, Response<List<SpinnerCitiesModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // This adapter uses the one-line dropdown layout and keeps the view's
                        // existing threshold, unlike setCitiesAdapter.
                        ArrayAdapter<SpinnerCitiesModel> citiesAdapter = new ArrayAdapter<SpinnerCitiesModel>(VolunteerRegisterActivity.this, android.R.layout.simple_dropdown_item_1line, response.body());
                        actvCity.setAdapter(citiesAdapter);
                        AppModel.getInstance().hideLoader();
                    } else {
                        Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                } else {
                    Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<List<SpinnerCitiesModel>> call, Throwable t) {
                Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }

    /**
     * Each populate method swaps the spinner's adapter and attaches this activity as its listener.
     * ArrayAdapter shows each item's toString, and validate also checks that text for blankness.
     */
    private void populateProvincesSpinner(List<ProvinceModel> pmList) {

        ArrayAdapter<ProvinceModel> provinceAdapter = new ArrayAdapter<ProvinceModel>(this, android.R.layout.simple_spinner_dropdown_item, pmList);
        spnProvince.setAdapter(provinceAdapter);
        spnProvince.setOnItemSelectedListener(this);
    }

    /**
     * After the adapter is set, the spinner reports its first item, so onItemSelected then fills
     * the tehsil level in turn.
     */
    private void populateDistrictsSpinner(List<DistricModel> dmList) {

        ArrayAdapter<DistricModel> districtAdapter = new ArrayAdapter<DistricModel>(this, android.R.layout.simple_spinner_dropdown_item, dmList);
        spnDistrict.setAdapter(districtAdapter);
        spnDistrict.setOnItemSelectedListener(this);
    }

    private void populateTehsilSpinner(List<TehsilModel> tmList) {
        ArrayAdapter<TehsilModel> tehsilAdapter = new ArrayAdapter<TehsilModel>(this, android.R.layout.simple_spinner_dropdown_item, tmList);
        spnTehsil.setAdapter(tehsilAdapter);
        spnTehsil.setOnItemSelectedListener(this);
    }

    /**
     * Any state where the male button is not checked, including neither button checked, yields
     * "Female".
     */
    private String getSelectedGender() {
        return rbMale.isChecked() ? "Male" : "Female";
    }

    /**
     * Dispatches taps by view ID. The date and time pickers receive the tapped field from AppModel
     * calls.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etDOB:
                AppModel.getInstance().datePicker(this, etDOB);
                break;

            case R.id.etResCountry:
                getCountryPicker();
                break;

            case R.id.etStartTime:
                AppModel.getInstance().timePicker(this, etStartTime);
                break;

            case R.id.etEndTime:
                AppModel.getInstance().timePicker(this, etEndTime);
                break;

            case R.id.btnRegister:
                registerVolunteer();
                break;
        }
    }

    /**
     * Builds the registration model only when validate passes. Online, it is posted through
     * callRegisterAPI; otherwise it is stored locally unless its CNIC is already present.
     */
    private void registerVolunteer() {
        if (validate()) {
            VolunteerRegistrationModel vrModel = new VolunteerRegistrationModel();

            // Without a stored user ID, the model gets user ID "1", and created-by copies
            // whichever user ID was set.
            if (PreferenceManager.getInstance().getUserID(this) != null
                    && PreferenceManager.getInstance().getUserID(this).length() > 0) {
                vrModel.setUserid(PreferenceManager.getInstance().getUserID(this));
            } else {
                vrModel.setUserid("1");
            }

            // Category ID is fixed at "2" for this form.
            vrModel.setCategoryID("2");
            vrModel.setFullName(etFullName.getText().toString());
            vrModel.setGender(getSelectedGender());
            vrModel.setAddress(etAddress.getText().toString());
            vrModel.setCountry(countryCode);
            vrModel.setCity(actvCity.getText().toString().trim());

            vrModel.setProvinceId(String.valueOf(provinceID));
            // Provinces 5 and 8 send empty district and division IDs. For example, province 3 with
            // district 12 and tehsil 40 sends "3", "12" and "40", while province 5 sends "5", ""
            // and "".
            if (provinceID == 5 || provinceID == 8) {
                vrModel.setDistrictId("");
                vrModel.setDivisionId("");
            } else {
                vrModel.setDistrictId(String.valueOf(districtID));
                vrModel.setDivisionId(String.valueOf(divisionID));
            }

            vrModel.setDob(etDOB.getText().toString());
            vrModel.setMobileNo(etMobileNo.getText().toString());
            vrModel.setEmail(etEmail.getText().toString());
            vrModel.setCnic(etCNIC.getText().toString());
            vrModel.setLanguage(etLanguage.getText().toString());
            // Days come from the spinner's display text, not from the selected flags.
            vrModel.setDaysAvailability(spnDaysAvailability.getSpinnerText());

            vrModel.setStartTime(etStartTime.getText().toString());
            vrModel.setEndTime(etEndTime.getText().toString());
            vrModel.setComments(etComments.getText().toString());
            vrModel.setDonatingMoney(cbDonatingMoney.isChecked());
            vrModel.setVolunteerRecruitment(cbVolunteerRecruitment.isChecked());
            vrModel.setFundraising(cbFundraising.isChecked());
            vrModel.setRegisteringVoters(cbRegisterVoters.isChecked());
            vrModel.setITSupport(cbITTechSupport.isChecked());
            vrModel.setTrainingVolunteers(cbTrainingVolunteers.isChecked());
            vrModel.setDataEntry(cbDataEntry.isChecked());
            vrModel.setBackOfficeSupport(cbBackOfficeSupport.isChecked());
            vrModel.setCreatedBy(vrModel.getUserid());
            // The expiry date string uses the format dd/MM/yyyy.
            vrModel.setExpiryDate(AppModel.getInstance().getExpiryDateTime("dd/MM/yyyy"));

            if (PreferenceManager.getInstance().getAccessMode(this).equals("online")) {
                callRegisterAPI(vrModel);
            } else {
                //call method to save user in database
                if (!DatabaseManager.getDBInstance(this).checkIfMemberExist(vrModel.getCnic())) {
                    // The CNIC check runs before the loader is shown, so a duplicate produces only
                    // a toast.
                    AppModel.getInstance().showLoader(this, "Registering member", "Please wait...");
                    if (DatabaseManager.getDBInstance(this).addVolunteer(vrModel)) {
                        // Offline, the CNIC is passed as the membership ID shown on the welcome
                        // screen. The expiry date is computed again rather than taken from the
                        // model.
                        goToWelcomeScreen(vrModel.getCnic(), AppModel.getInstance().getExpiryDateTime("dd/MM/yyyy"));
                        AppModel.getInstance().hideLoader();
                        finish();
                    } else {
                        Toasty.error(this, "Volunteer registration failed", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                } else {
                    Toasty.error(this, "This CNIC is already registered, Please contact the Admin", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first problem, marking that field and
     * focusing it. It returns true only when every check passes. Provinces 5 and 8 skip the
     * district and tehsil checks; the remaining checks are the same in both branches.
     */
    public boolean validate() {
        boolean valid = false;

        if (TextUtils.isEmpty(etFullName.getText().toString().trim())) {
            etFullName.setError("Full Name is required");
            etFullName.requestFocus();
        } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            etAddress.setError("Address is required");
            etAddress.requestFocus();
        } else if (TextUtils.isEmpty(etResCountry.getText().toString().trim())) {
            etResCountry.setError("Res.Country is required");
            etResCountry.requestFocus();
        } else if (TextUtils.isEmpty(actvCity.getText().toString().trim())) {
            actvCity.setError("City is required");
            actvCity.requestFocus();
        } else {
            // A null selected item means the province list is empty or not loaded yet. That case
            // is reported by the toast at the end.
            if (spnProvince.getSelectedItem() != null) {
                if (spnProvince.getSelectedItem().toString().trim().length() == 0) {
                    // A blank province label is flagged on the spinner's own TextView, which turns
                    // red and shows "Select Province".
                    TextView tvSpinnerError = (TextView) spnProvince.getSelectedView();
                    tvSpinnerError.setError("Province is required");
                    tvSpinnerError.setTextColor(Color.RED);
                    tvSpinnerError.setText("Select Province");
                    tvSpinnerError.requestFocus();
                } else if (provinceID != 5 && provinceID != 8) {
                    // A district spinner with no selection, such as one with an empty district
                    // list, gets only a toast and no field focus.
                    if (spnDistrict.getSelectedItem() == null) {
                        Toasty.error(this, "District is required", Toast.LENGTH_SHORT).show();
                    } else {
                        if (spnDistrict.getSelectedItem().toString().trim().length() == 0) {
                            TextView tvSpinnerError = (TextView) spnDistrict.getSelectedView();
                            tvSpinnerError.setError("District is required");
                            tvSpinnerError.setTextColor(Color.RED);
                            tvSpinnerError.setText("Select District");
                            tvSpinnerError.requestFocus();
                        } else {
                            if (spnTehsil.getSelectedItem() == null) {
                                Toasty.error(this, "Tehsil is required", Toast.LENGTH_SHORT).show();
                            } else {
                                if (spnTehsil.getSelectedItem().toString().trim().length() == 0) {
                                    TextView tvSpinnerError = (TextView) spnTehsil.getSelectedView();
                                    tvSpinnerError.setError("Tehsil is required");
                                    tvSpinnerError.setTextColor(Color.RED);
                                    tvSpinnerError.setText("Select Tehsil");
                                    tvSpinnerError.requestFocus();
                                } else {
                                    // From here on, the checks match the branch for provinces 5
                                    // and 8, so a change to one branch needs the same change in
                                    // the other.
                                    if (TextUtils.isEmpty(etDOB.getText().toString().trim())) {
                                        etDOB.setError("Date Of Birth is required");
                                        etDOB.requestFocus();
                                        Toasty.error(this, "Date Of Birth is required", Toast.LENGTH_SHORT).show();
                                    } else {
                                        etDOB.setError(null);
                                        if (TextUtils.isEmpty(etMobileNo.getText().toString().trim())) {
                                            etMobileNo.setError("Mobile No is required");
                                            etMobileNo.requestFocus();
                                        } else if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                                            etEmail.setError("Email is required");
                                            etEmail.requestFocus();
                                        } else if (TextUtils.isEmpty(etCNIC.getText().toString().trim())) {
                                            etCNIC.setError("CNIC is required");
                                            etCNIC.requestFocus();
                                        } else if (!StringUtil.isValidEmail(etEmail.getText().toString().trim())) {
                                            etEmail.setError("Invalid email address");
                                            etEmail.requestFocus();
                                        } else if (TextUtils.isEmpty(etLanguage.getText().toString().trim())) {
                                            etLanguage.setError("Language is required");
                                            etLanguage.requestFocus();
                                        } else if (spnDaysAvailability.getSelectedItem().toString().equals("Select Items")) {
                                            TextView tvSpinnerError = (TextView) spnDaysAvailability.getSelectedView();
                                            tvSpinnerError.setError("Days Availability is required");
                                            tvSpinnerError.setTextColor(Color.RED);
                                            tvSpinnerError.setText("Select Items");
                                            Toasty.error(this, "Days Availability is required", Toast.LENGTH_SHORT).show();
                                            tvSpinnerError.requestFocus();
                                        } else if (TextUtils.isEmpty(etStartTime.getText().toString().trim())) {
                                            etStartTime.setError("Start Time is required");
                                            Toasty.error(this, "Start Time is required", Toast.LENGTH_SHORT).show();
                                            etStartTime.requestFocus();
                                        } else {
                                            etStartTime.setError(null);

                                            if (TextUtils.isEmpty(etEndTime.getText().toString().trim())) {
                                                etEndTime.setError("End Time is required");
                                                Toasty.error(this, "End Time is required", Toast.LENGTH_SHORT).show();
                                                etEndTime.requestFocus();
                                            } else {
                                                etEndTime.setError(null);
                                                // Comments are required too, so an empty comment box
                                                // blocks registration.
                                                if (TextUtils.isEmpty(etComments.getText().toString().trim())) {
                                                    etComments.setError("Comments is required");
                                                    etComments.requestFocus();
                                                } else {
                                                    valid = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The same checks as the district branch, for provinces 5 and 8.
                    if (TextUtils.isEmpty(etDOB.getText().toString().trim())) {
                        etDOB.setError("Date Of Birth is required");
                        etDOB.requestFocus();
                        Toasty.error(this, "Date Of Birth is required", Toast.LENGTH_SHORT).show();
                    } else {
                        etDOB.setError(null);
                        if (TextUtils.isEmpty(etMobileNo.getText().toString().trim())) {
                            etMobileNo.setError("Mobile No is required");
                            etMobileNo.requestFocus();
                        } else if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                            etEmail.setError("Email is required");
                            etEmail.requestFocus();
                        } else if (TextUtils.isEmpty(etCNIC.getText().toString().trim())) {
                            etCNIC.setError("CNIC is required");
                            etCNIC.requestFocus();
                        } else if (!StringUtil.isValidEmail(etEmail.getText().toString().trim())) {
                            etEmail.setError("Invalid email address");
                            etEmail.requestFocus();
                        } else if (TextUtils.isEmpty(etLanguage.getText().toString().trim())) {
                            etLanguage.setError("Language is required");
                            etLanguage.requestFocus();
                        } else if (spnDaysAvailability.getSelectedItem().toString().equals("Select Items")) {
                            TextView tvSpinnerError = (TextView) spnDaysAvailability.getSelectedView();
                            tvSpinnerError.setError("Days Availability is required");
                            tvSpinnerError.setTextColor(Color.RED);
                            tvSpinnerError.setText("Select Items");
                            Toasty.error(this, "Days Availability is required", Toast.LENGTH_SHORT).show();
                            tvSpinnerError.requestFocus();
                        } else if (TextUtils.isEmpty(etStartTime.getText().toString().trim())) {
                            etStartTime.setError("Start Time is required");
                            Toasty.error(this, "Start Time is required", Toast.LENGTH_SHORT).show();
                            etStartTime.requestFocus();
                        } else {
                            etStartTime.setError(null);

                            if (TextUtils.isEmpty(etEndTime.getText().toString().trim())) {
                                etEndTime.setError("End Time is required");
                                Toasty.error(this, "End Time is required", Toast.LENGTH_SHORT).show();
                                etEndTime.requestFocus();
                            } else {
                                etEndTime.setError(null);
                                if (TextUtils.isEmpty(etComments.getText().toString().trim())) {
                                    etComments.setError("Comments is required");
                                    etComments.requestFocus();
                                } else {
                                    valid = true;
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when the province spinner has no selected item.
                Toasty.error(this, "Province is required", Toast.LENGTH_SHORT).show();
            }
        }

        return valid;
    }

    /**
     * Posts the model and shows a loader that every callback path hides. On success with a true
     * result, the membership details are saved to preferences only if no user ID is stored; then
     * the welcome screen opens and this screen closes. A false result maps message "1" to the
     * duplicate-CNIC toast, "2" to a generic error, and anything else to the connection toast.
     */
    public void callRegisterAPI(VolunteerRegistrationModel vrModel) {
        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<RegisterationResponseModel> call = apiInterface.registerVolunteer(vrModel);
        AppModel.getInstance().showLoader(this, "Registering volunteer", "Please wait...");

        call.enqueue(new Callback<RegisterationResponseModel>() {
            @Override
            public void onResponse(Call<RegisterationResponseModel> call, Response<RegisterationResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isResult()) {
                        // With an empty stored user ID, the returned membership details are
                        // written to preferences. With a stored user ID, they are not.
                        if (PreferenceManager.getInstance().getUserID(VolunteerRegisterActivity.this) == null
                                || PreferenceManager.getInstance().getUserID(VolunteerRegisterActivity.this).length() <= 0) {
                            PreferenceManager.getInstance().setMembershipID(VolunteerRegisterActivity.this, response.body().getMembershipID());
                            PreferenceManager.getInstance().setMemberName(VolunteerRegisterActivity.this, response.body().getMemberName());
                            PreferenceManager.getInstance().setMembershipExpiryDate(VolunteerRegisterActivity.this, response.body().getMembershipExpiryDate());
                            PreferenceManager.getInstance().setMemberType(VolunteerRegisterActivity.this, response.body().getMemberType());
                            PreferenceManager.getInstance().setCity(VolunteerRegisterActivity.this, response.body().getCity());
                            PreferenceManager.getInstance().setMemberSince(VolunteerRegisterActivity.this, response.body().getMemberSince());
                        }

                        // The welcome screen opens before the loader hides and the activity
                        // finishes.
                        goToWelcomeScreen(response.body().getMembershipID(), response.body().getMembershipExpiryDate());
                        AppModel.getInstance().hideLoader();
                        finish();
                    } else if (response.body() != null && !response.body().isResult()) {
                        // A false result carrying any other message text falls through to the
                        // default connection toast.
                        switch (response.body().getMessage()) {
                            case "1":
                                Toasty.error(VolunteerRegisterActivity.this, "This CNIC is already registered, Please contact the Admin", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;

                            case "2":
                                Toasty.error(VolunteerRegisterActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;

                            default:
                                Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                        }
                    } else {
                        Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                } else {
                    Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<RegisterationResponseModel> call, Throwable t) {
                Toasty.error(VolunteerRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }

    /**
     * Passes the membership ID and expiry date as extras. With no stored user ID, the flags clear
     * the task, so WelcomeActivity becomes its root and back does not return to this form.
     */
    private void goToWelcomeScreen(String membershipId, String membershipExpiryDate) {
        Intent welcomeIntent = new Intent(VolunteerRegisterActivity.this, WelcomeActivity.class);
        welcomeIntent.putExtra("membershipId", membershipId);
        welcomeIntent.putExtra("membershipExpiryDate", membershipExpiryDate);
        if (PreferenceManager.getInstance().getUserID(VolunteerRegisterActivity.this) == null
                || PreferenceManager.getInstance().getUserID(VolunteerRegisterActivity.this).length() <= 0) {
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(welcomeIntent);
    }

    /**
     * Handles all three territory spinners. Each level stores its ID and fills the adapter of the
     * next level down.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.spnProvince:
                provinceID = ((ProvinceModel) adapterView.getItemAtPosition(position)).getID();
                // Indexing the provinces list by position works because populateProvincesSpinner
                // gives the adapter that same list in the same order.
                dmList = metaDataModel.getProvinces().get(position).getDistricts();
                // For provinces 5 and 8, the district adapter is left as it was and both
                // containers are hidden. districtID and divisionID keep their earlier values,
                // which registerVolunteer ignores for these provinces.
                if (provinceID == 5 || provinceID == 8) {
                    llDistrict.setVisibility(View.GONE);
                    llTehsil.setVisibility(View.GONE);
                } else {
                    populateDistrictsSpinner(dmList);
                    llDistrict.setVisibility(View.VISIBLE);
                    llTehsil.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.spnDistrict:
                districtID = ((DistricModel) adapterView.getItemAtPosition(position)).getID();
                // The tehsil spinner is refilled from the selected district's own list. Its first
                // reported item then sets divisionID.
                tmList = ((DistricModel) adapterView.getItemAtPosition(position)).getTehsils();
                populateTehsilSpinner(tmList);
                break;

            // The tehsil's ID is stored as the division ID sent with the registration.
            case R.id.spnTehsil:
                divisionID = ((TehsilModel) adapterView.getItemAtPosition(position)).getID();
                break;
        }
    }

    /**
     * No spinner needs handling when its selection clears, so the switch has no cases.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (adapterView.getId()) {

        }
    }
}
