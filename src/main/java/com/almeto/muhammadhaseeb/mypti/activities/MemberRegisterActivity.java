/*
 * Collects a member registration form and submits it either to the server or to the local
 * database, depending on the stored access mode. Loading fills the religion, country, city, clan
 * and province pickers. Province selection then drives a cascade through onItemSelected: either a
 * legislative seat list, or district, then tehsil, then the tehsil's national and provincial
 * seats. Each step stores the chosen IDs in fields that registerMember reads later. A photo goes
 * from the gallery or camera to ImageCroppingActivity, then into mCurrentPhotoPath, and is
 * Base64-encoded at submit time. validate must pass before any model is built.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiClient;
import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiInterface;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.RegisterationResponseModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.RegistrationTerritoryModel;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.almeto.muhammadhaseeb.mypti.helpers.MarshMallowPermission;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.models.CasteModel;
import com.almeto.muhammadhaseeb.mypti.models.DistricModel;
import com.almeto.muhammadhaseeb.mypti.models.LagestiveSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.MemberRegistrationModel;
import com.almeto.muhammadhaseeb.mypti.models.NationalSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.ProvinceModel;
import com.almeto.muhammadhaseeb.mypti.models.ProvincialSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.SpinnerCitiesModel;
import com.almeto.muhammadhaseeb.mypti.models.TehsilModel;
import com.almeto.muhammadhaseeb.mypti.utils.StringUtil;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements both listener interfaces, so one onClick and one onItemSelected handle every wired
 * view, branching on the view's ID.
 */
public class MemberRegisterActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private EditText etConstituency;
    private EditText etFullName, etCNIC, etMobileNo, etEmail, etDOB, etOccupation, etQualification, etVillageMunicipal, etResCountry, etReference;
    private AutoCompleteTextView actvCity;
    private RadioButton rbMale, rbFemale;
    private Spinner spnProvince;
    private SearchableSpinner spnReligion, spnClan, spnDistrict, spnTehsil, spnNational, spnProvincial, spnLagestive;
    private Button btnRegister;
    private LinearLayout llAddImage, llDistrict, llTehsil, llNational, llProvincial, llLagestive;
    /**
     * onRequestPermissionsResult compares permission request codes against PICK_IMAGE_CAPTURE and
     * PICK_IMAGE_REQUEST, so those values also serve as permission request codes, besides activity
     * result codes.
     */
    public static final int REQUEST_IMAGE_CROPPED = 1;
    private static final int PICK_IMAGE_REQUEST = 2;
    private static final int PICK_IMAGE_CAPTURE = 3;
    /**
     * countryCode starts empty, but initCountriesAndCities sets it during onCreate; the country
     * picker later overwrites it with the chosen country's code.
     */
    private String countryCode = "";
    private String city = "";
    /**
     * Set only by the religion spinner's selection event; registerMember sends whatever value was
     * last reported.
     */
    private String religion = "";
    private String province = "";
    private ImageView ivUserImage;
    /**
     * Becomes true only after a cropped image comes back in onActivityResult; validate rejects the
     * form until then.
     */
    private boolean isImageSelected = false;
    private BottomSheetDialog mBottomSheetDialog;
    private MarshMallowPermission permission;
    /**
     * These lists hold the children of the current selection at each cascade level and are
     * replaced each time a parent spinner reports a new item.
     */
    private List<DistricModel> dmList;
    private List<TehsilModel> tmList;
    private List<NationalSeatModel> nsmList;
    private List<ProvincialSeatModel> psmList;
    private List<SpinnerCitiesModel> citiesList;
    private List<LagestiveSeatModel> lsmList;
    /**
     * IDs written by onItemSelected as the user picks items. The int fields stay 0, and
     * lagestiveID stays null, until the matching spinner reports a selection.
     */
    private int districtID;
    private int clanID;
    private int provinceID;
    private int divisionID;
    private int nationalID;
    private int provincialID;
    private String lagestiveID;
    /**
     * Holds the province tree and caste list, from either the server or getMasterData. The
     * province branch of onItemSelected indexes into its province list by spinner position, so it
     * must be set before the province spinner gets its adapter.
     */
    private RegistrationTerritoryModel metaDataModel;
    /**
     * Set by the province selection: true when the province has legislative seats. It decides
     * which fields validate checks and which IDs registerMember fills or blanks.
     */
    private boolean isLegislative = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_register);
        init();
        // The loader stays up until an async callback hides it (getMetaData or getCities), or
        // until the offline branch below hides it after its synchronous load.
        AppModel.getInstance().showLoader(this,"Loading data","Please wait...");
        populateReligionSpinner();
        initCountriesAndCities();
        // Only the exact string "online" selects the network path; any other stored mode uses the
        // local database.
        if (PreferenceManager.getInstance().getAccessMode(MemberRegisterActivity.this).equals("online")) {
            getMetaData();
        }
        else{
            // Offline mode builds the same province tree that the server would return, so the
            // spinner cascade works identically in both modes.
            metaDataModel = getMasterData();
            populateProvincesSpinner(metaDataModel.getProvinces());
            populateClansSpinner(metaDataModel.getCastes());
            AppModel.getInstance().hideLoader();
        }
    }

    /**
     * Reads each flat table from the local database and links the rows into a tree by matching
     * string foreign keys against String.valueOf of numeric IDs. For example, a tehsil whose
     * getNationalID() is "12" matches the seat with getID() 12. Each tehsil receives the first
     * matching national and provincial seat, thanks to the breaks. Districts collect every
     * matching tehsil, and provinces collect every matching district and legislative seat. Only
     * provinces and castes go into the returned model; the other lists are reachable through the
     * province tree.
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
        // Seats are attached to tehsils before tehsils are attached to districts. Both steps share
        // the same objects, so the order only matters for readability, not correctness.
        for (TehsilModel tehsil:tmList
                ) {
            for (NationalSeatModel nsm :nsmList
                    ) {
                if (tehsil.getNationalID().equals(String.valueOf(nsm.getID()))){
                    tehsil.setNationalSeatModel(nsm);
                    break;
                }
            }
            for (ProvincialSeatModel psm:psmList
                    ) {
                if (tehsil.getProvincialID().equals(String.valueOf(psm.getID()))){
                    tehsil.setProvincialSeatModel(psm);
                    break;
                }
            }
        }
        for (DistricModel dm:dmList
                ) {
            for (TehsilModel tehsil:tmList) {
                if(tehsil.getDistrictID().equals(String.valueOf(dm.getID()))){
                    dm.getTehsils().add(tehsil);
                }
            }
        }

        for (ProvinceModel pm:pmList
                ) {
            for (DistricModel dm:dmList
                    ) {
                if(dm.getProvinceID().equals(String.valueOf(pm.getID()))){
                    pm.getDistricts().add(dm);
                }
            }
        }
        // A second pass over provinces attaches legislative seats. In onItemSelected, a non-empty
        // list here switches the form into legislative mode for that province.
        for (ProvinceModel pm:pmList
             ) {
            for (LagestiveSeatModel lsm:lsmList
                 ) {
                if(lsm.getProvinceID().equals(String.valueOf(pm.getID()))){
                    pm.getLagestiveSeatModels().add(lsm);
                }
            }
        }
        RegistrationTerritoryModel territoryModel = new RegistrationTerritoryModel();
        territoryModel.setProvinces(pmList);
        territoryModel.setCastes(cmList);
        return territoryModel;
    }

    /**
     * Presets Pakistan (ISO "PK") as the residence country: name and flag go into the country
     * field, and the dial code is prefilled into the mobile field. Cities are then loaded from the
     * server for that code, or from the local table when offline.
     */
    private void initCountriesAndCities() {
        Country country = Country.getCountryByISO("PK");
        countryCode = country.getCode();
        etResCountry.setText(country.getName());
        etResCountry.setCompoundDrawablesWithIntrinsicBounds(country.getFlag(),0,0,0);
        // The mobile field starts with the dial code, so the emptiness check in validate passes
        // unless the user deletes that prefix.
        etMobileNo.setText(country.getDialCode());
        if (PreferenceManager.getInstance().getAccessMode(MemberRegisterActivity.this).equals("online")) {
            getCities(countryCode);
        }
        else{
            // The offline city list is kept in citiesList so the country picker can reapply it
            // later without another database read.
            citiesList = DatabaseManager.getDBInstance(this).getAllCities();
            if (citiesList != null)
                setCitiesAdapter(citiesList);
        }
        etFullName.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this) != null && PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this).length()>0){
        }
    }

    /**
     * Binds every view from activity_member_register. Only click listeners are set here; spinners
     * get their item-selected listener each time a populate method installs an adapter.
     */
    private void init() {
        rbMale = findViewById(R.id.rbMale);
        rbFemale = findViewById(R.id.rbFemale);

        etFullName = findViewById(R.id.etFullName);
        etCNIC = findViewById(R.id.etCNIC);
        etMobileNo = findViewById(R.id.etMobileNo);
        etEmail = findViewById(R.id.etEmail);
        etDOB = findViewById(R.id.etDOB);
        etOccupation = findViewById(R.id.etOccupation);
        etQualification = findViewById(R.id.etQualification);
        etVillageMunicipal = findViewById(R.id.etVillageMunicipal);
        etResCountry = findViewById(R.id.etResCountry);
        etConstituency = findViewById(R.id.etConstituency);
        etReference = findViewById(R.id.etReference);


        actvCity = findViewById(R.id.actvCity);
        spnReligion = findViewById(R.id.spnReligion);
        spnClan = findViewById(R.id.spnClan);
        spnProvince = findViewById(R.id.spnProvince);
        spnDistrict = findViewById(R.id.spnDistrict);
        spnTehsil = findViewById(R.id.spnTehsil);
        spnProvincial = findViewById(R.id.spnProvincial);
        spnNational = findViewById(R.id.spNational);
        spnLagestive = findViewById(R.id.spnLagestive);

        llDistrict = findViewById(R.id.llDistrict);
        llTehsil = findViewById(R.id.llTehsil);
        llLagestive = findViewById(R.id.llLagestive);
        llNational = findViewById(R.id.llNational);
        llProvincial = findViewById(R.id.llProvincial);

        ivUserImage = findViewById(R.id.ivUserImage);
        llAddImage = findViewById(R.id.llAddImage);
        btnRegister = findViewById(R.id.btnRegister);
        // Just these four views are routed to onClick; the camera and gallery rows in the bottom
        // sheet use their own anonymous listeners.
        etResCountry.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        llAddImage.setOnClickListener(this);
        etDOB.setOnClickListener(this);
    }

    /**
     * Inflates and shows a new bottom sheet on each tap of the add-image row. Gallery opens
     * directly. Camera opens only when the permission check passes; otherwise the sheet closes and
     * the permission is requested, and onRequestPermissionsResult reopens the camera on grant. The
     * MarshMallowPermission helper is created here, so the permission callbacks rely on this
     * method having run first.
     */
    private void initializeAttachmentBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(MemberRegisterActivity.this);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_add_image, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
        LinearLayout llGallery = sheetView.findViewById(R.id.llGallery);
        LinearLayout llCamera = sheetView.findViewById(R.id.llCamera);
        permission = new MarshMallowPermission(this);
        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryIntent();
                mBottomSheetDialog.dismiss();
            }
        });
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permission.checkPermissionForCamera()) {
                    openCameraIntent();
                    mBottomSheetDialog.dismiss();

                } else {
                    mBottomSheetDialog.dismiss();
                    permission.requestPermissionForCamera();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The permissions and grantResults arrays are parallel, so index i pairs each permission
        // with its result. Only the camera permission under PICK_IMAGE_CAPTURE, and the storage
        // permission under PICK_IMAGE_REQUEST, trigger any action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PICK_IMAGE_CAPTURE) {
            for (int i = 0; i < permissions.length; i++) {
                String per = permissions[i];
                int grantResult = grantResults[i];

                if (per.equals(Manifest.permission.CAMERA)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        openCameraIntent();
                    } else {
                        // A denial issues the camera request again rather than giving up, so the
                        // dialog keeps returning until the user grants it or the system stops
                        // showing it.
                        permission.requestPermissionForCamera();
                    }
                }

            }
        } else if (requestCode == PICK_IMAGE_REQUEST) {
            for (int i = 0; i < permissions.length; i++) {
                String per = permissions[i];
                int grantResult = grantResults[i];
                if (per.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        openGalleryIntent();
                        mBottomSheetDialog.dismiss();
                    } else {
                        permission.requestPermissionForExternalStorage();
                    }
                }

            }
        }
    }

    /**
     * The picker's chosen URI comes back to onActivityResult under PICK_IMAGE_REQUEST, which
     * forwards it to the cropping screen.
     */
    private void openGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);                 // Pick an item from the data
        intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                PICK_IMAGE_REQUEST);
    }

    private void openCameraIntent() {
        dispatchTakePictureIntent();
    }

    private void openCameraActivity() {
        Intent intent = new Intent(this, CameraActivity.class);
        startActivityForResult(intent, PICK_IMAGE_CAPTURE);
    }

    /**
     * Creates a uniquely named empty file in the app's external Pictures directory. The name is
     * "JPEG_", the yyyyMMdd_HHmmss timestamp, an underscore, and createTempFile's random digits,
     * ending in ".jpg". It also records the path in mCurrentPhotoPath, which the crop result later
     * replaces with the cropped image's path.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    String mCurrentPhotoDirectoryPath;
    /**
     * Path of the image that registerMember Base64-encodes. It ends up pointing at the cropped
     * file, because onActivityResult overwrites it after cropping.
     */
    String mCurrentPhotoPath;
    /**
     * Kept in a field because a camera launched with EXTRA_OUTPUT writes to this file, and its
     * result intent need not carry the image. The PICK_IMAGE_CAPTURE branch of onActivityResult
     * reopens this file for cropping.
     */
    File photoFile = null;
    /**
     * Launches the system camera only if some activity can handle ACTION_IMAGE_CAPTURE; otherwise
     * nothing happens and no file is created. The full-size photo is written to the URI passed as
     * EXTRA_OUTPUT, not returned as a thumbnail.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File: no earlier shot's file is reused
                photoFile = null;
                // Clearing photoFile stops the camera from launching with a stale file from an
                // earlier capture.
                Toasty.error(this, "Cannot create the photo file", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI;
                // On API 23 and up, a FileProvider content URI is passed, so the camera app gets
                // access without a raw file path. The authority string must match a FileProvider
                // declared for the app, or getUriForFile throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    photoURI = FileProvider.getUriForFile(this,
                            "com.almeto.appmaker.mypti.provider",
                            photoFile);
                }else{
                    // Below API 23 a plain file URI is passed to the camera app.
                    photoURI = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PICK_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Register runs the full validation first. The date-of-birth field opens a date picker instead
     * of accepting typed input.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.etResCountry:
                getCountryPicker();
                break;
            case R.id.btnRegister:
                registerMember();
                break;
            case R.id.llAddImage:
                initializeAttachmentBottomSheet();
                break;
            case R.id.etDOB:
                AppModel.getInstance().datePicker(this, etDOB);
                break;
        }
    }

    /**
     * Runs the checks as one ordered chain: image, name, clan, CNIC, religion, mobile, email, date
     * of birth, country, city, province, then district and tehsil (non-legislative only),
     * occupation, qualification, legislative seat or national and provincial seats, and reference.
     * The first failure shows its error, focuses the field and ends the chain. valid becomes true
     * only when the last check passes. For example, a CNIC of "12345" has 5 characters, fewer than
     * 13, so the chain stops there; only a minimum length is checked.
     */
    public boolean validate(){
        boolean valid = false;
        if(!isImageSelected){
            Toasty.error(this, "Please take your picture", Toast.LENGTH_SHORT ).show();
            etFullName.requestFocus();
        }
        else if (TextUtils.isEmpty(etFullName.getText().toString().trim())){
            etFullName.setError("Full Name is required");
            etFullName.requestFocus();
        }
        else if (spnClan.getSelectedItem() == null){
            Toasty.error(this, "Clan is required", Toast.LENGTH_SHORT).show();
        }
        else if(spnClan.getSelectedItem().toString().trim().length() ==0){
            // The spinners use android.R.layout.simple_spinner_dropdown_item, whose root is a text
            // view, so the selected view can be cast to TextView to show the error inline and
            // repaint its text red.
            TextView tvSpinnerError = (TextView)spnClan.getSelectedView();
            tvSpinnerError.setError("Clan is required");
            tvSpinnerError.setTextColor(Color.RED); //text color in which you want your error message to be displayed
            tvSpinnerError.setText("Select Clan");
            tvSpinnerError.requestFocus();
        }
        else if (TextUtils.isEmpty(etCNIC.getText().toString().trim())){
            etCNIC.setError("CNIC is required");
            etCNIC.requestFocus();
        }
        else if (etCNIC.getText().toString().trim().length() <13){
            etCNIC.setError("CNIC should be of 13 digits.");
            etCNIC.requestFocus();
        }
        else if (spnReligion.getSelectedItem() != null){
            if(spnReligion.getSelectedItem().toString().trim().length() ==0){
                TextView tvSpinnerError = (TextView)spnReligion.getSelectedView();
                tvSpinnerError.setError("Religion is required");
                tvSpinnerError.setTextColor(Color.RED);
                tvSpinnerError.setText("Select Religion");
                tvSpinnerError.requestFocus();
            }
            else if (TextUtils.isEmpty(etMobileNo.getText().toString().trim())){
                etMobileNo.setError("Mobile No is required");
                etMobileNo.requestFocus();
            }
            else if (TextUtils.isEmpty(etEmail.getText().toString().trim())){
                etEmail.setError("Email is required");
                etEmail.requestFocus();
            }
            else if(!StringUtil.isValidEmail(etEmail.getText().toString().trim())){
                etEmail.setError("Invalid email address");
                etEmail.requestFocus();
            } else if(TextUtils.isEmpty(etDOB.getText().toString().trim())){
                etDOB.setError("Date Of Birth is required");
                etDOB.requestFocus();
                Toasty.error(this, "Date Of Birth is required", Toast.LENGTH_SHORT).show();
            }
            else{
                // The date of birth is filled by a picker, not typing, so an error from an earlier
                // attempt is cleared explicitly once a value is present.
                etDOB.setError(null);
                if(TextUtils.isEmpty(etResCountry.getText().toString().trim())){
                    etResCountry.setError("Res.Country is required");
                    etResCountry.requestFocus();
                }
                else if (TextUtils.isEmpty(actvCity.getText().toString().trim())){
                    actvCity.setError("City is required");
                    actvCity.requestFocus();
                }
                else if (spnProvince.getSelectedItem()!= null){
                    if(spnProvince.getSelectedItem().toString().trim().length() ==0){
                        TextView tvSpinnerError = (TextView)spnProvince.getSelectedView();
                        tvSpinnerError.setError("Province is required");
                        tvSpinnerError.setTextColor(Color.RED);
                        tvSpinnerError.setText("Select Province");
                        tvSpinnerError.requestFocus();
                    }
                    else {
                        // District and tehsil rows are hidden in legislative mode, so they are
                        // checked only otherwise. Each failure returns immediately, instead of
                        // joining the else-if chain, because the checks that follow are separate
                        // statements.
                        if(!isLegislative){
                            if(spnDistrict.getSelectedItem()!= null){
                                if(spnDistrict.getSelectedItem().toString().trim().length() == 0){
                                    TextView tvSpinnerError = (TextView)spnDistrict.getSelectedView();
                                    tvSpinnerError.setError("District is required");
                                    tvSpinnerError.setTextColor(Color.RED);
                                    tvSpinnerError.setText("Select District");
                                    tvSpinnerError.requestFocus();
                                    return valid;
                                }
                            }
                            else{
                                Toasty.error(this, "District is required", Toast.LENGTH_SHORT).show();
                                return valid;
                            }
                            if(spnTehsil.getSelectedItem() != null){
                                if(spnTehsil.getSelectedItem().toString().trim().length() == 0){
                                    TextView tvSpinnerError = (TextView)spnTehsil.getSelectedView();
                                    tvSpinnerError.setError("Tehsil is required");
                                    tvSpinnerError.setTextColor(Color.RED);
                                    tvSpinnerError.setText("Select Tehsil");
                                    tvSpinnerError.requestFocus();
                                    return valid;
                                }
                            }
                            else{
                                Toasty.error(this, "Tehsil is required", Toast.LENGTH_SHORT).show();
                                return valid;
                            }
                        }
                        if (TextUtils.isEmpty(etOccupation.getText().toString().trim())){
                            etOccupation.setError("Occupation is required");
                            etOccupation.requestFocus();
                        }
                        else if (TextUtils.isEmpty(etQualification.getText().toString().trim())){
                            etQualification.setError("Qualification is required");
                            etQualification.requestFocus();
                        }
                        else {
                            // Legislative provinces need only a legislative seat; other provinces
                            // need both a national and a provincial seat. These come from the
                            // tehsil's single-item lists built in onItemSelected.
                            if (isLegislative){
                                if (spnLagestive.getSelectedItem().toString().trim().length() ==0){
                                    TextView tvSpinnerError = (TextView)spnLagestive.getSelectedView();
                                    tvSpinnerError.setError("Legislative is required");
                                    tvSpinnerError.setTextColor(Color.RED);
                                    tvSpinnerError.setText("Select Legislative");
                                    tvSpinnerError.requestFocus();
                                    return valid;
                                }
                            }
                            else {
                                if (spnNational.getSelectedItem() == null){
                                    Toasty.error(this, "National is required", Toast.LENGTH_SHORT).show();
                                    return valid;
                                }
                                else if (spnNational.getSelectedItem().toString().trim().length() ==0){
                                    TextView tvSpinnerError = (TextView)spnNational.getSelectedView();
                                    tvSpinnerError.setError("National is required");
                                    tvSpinnerError.setTextColor(Color.RED);
                                    tvSpinnerError.setText("Select National");
                                    tvSpinnerError.requestFocus();
                                    return valid;
                                }
                                else if (spnProvincial.getSelectedItem() == null){
                                    Toasty.error(this, "Provincial is required", Toast.LENGTH_SHORT).show();
                                    return valid;
                                }
                                else  if (spnProvincial.getSelectedItem().toString().trim().length() ==0){
                                    TextView tvSpinnerError = (TextView)spnProvincial.getSelectedView();
                                    tvSpinnerError.setError("Provincial is required");
                                    tvSpinnerError.setTextColor(Color.RED);
                                    tvSpinnerError.setText("Select Provincial");
                                    tvSpinnerError.requestFocus();
                                    return valid;
                                }
                            }
                            // Reference is the last check; reaching its else is the only way valid
                            // becomes true.
                            if (TextUtils.isEmpty(etReference.getText().toString().trim())){
                                etReference.setError("Reference is required");
                                etReference.requestFocus();
                            }
                            else{
                                valid = true;
                            }
                        }
                    }
                }
                else{
                    Toasty.error(this, "Province is required", Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            Toasty.error(this, "Religion is required", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }
    /**
     * After validation, builds the registration model from the form fields and the IDs stored by
     * onItemSelected. It then posts the model to the server when online. Offline, it inserts the
     * model locally unless the CNIC is already stored. Both success paths open the welcome screen
     * and finish this activity.
     */
    private void registerMember() {
        if (validate()){
            MemberRegistrationModel mrModel = new MemberRegistrationModel();
            // A passed validation means a cropped image path was stored, and it is encoded to
            // Base64 here, at submit time.
            if (mCurrentPhotoPath != null){
                mrModel.setImageBinary(convertImagePathToBase64String(mCurrentPhotoPath));
            }
            // A stored user ID marks the registering user as creator. Without one, "1" is sent,
            // and createdBy below copies the same value.
            if (PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this) != null && PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this).length()>0){
                mrModel.setUserID(PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this));
            }
            else {
                mrModel.setUserID("1");
            }
            mrModel.setCategoryID("1");
            mrModel.setFullName(etFullName.getText().toString());
            mrModel.setGender(getSelectedGender());
            // IDs are sent as strings; an int field never set by a selection event goes out as
            // "0".
            mrModel.setClanID(String.valueOf(clanID));
            mrModel.setCnic(etCNIC.getText().toString());
            mrModel.setReligion(religion);
            mrModel.setMobileNo(etMobileNo.getText().toString());
            mrModel.setEmail(etEmail.getText().toString());
            mrModel.setDob(etDOB.getText().toString());
            mrModel.setCountry(countryCode);
            mrModel.setCity(actvCity.getText().toString().trim());
            mrModel.setProvinceID(String.valueOf(provinceID));
            mrModel.setOccupation(etOccupation.getText().toString());
            mrModel.setQualification(etQualification.getText().toString());
            // Legislative registrations send the legislative ID and blank out district, division,
            // national and provincial. The other branch does the reverse, so the server or
            // database always receives one consistent set.
            if (isLegislative){
                mrModel.setLagestiveID(lagestiveID);
                mrModel.setDistrictID("");
                mrModel.setDivisionID("");
                mrModel.setNationalID("");
                mrModel.setProvincialID("");
            }
            else{
                mrModel.setLagestiveID("");
                // For example, districtID 7 becomes "7". divisionID holds the chosen tehsil's ID,
                // as set in onItemSelected.
                mrModel.setDistrictID(String.valueOf(districtID));
                mrModel.setDivisionID(String.valueOf(divisionID));
                mrModel.setNationalID(String.valueOf(nationalID));
                mrModel.setProvincialID(String.valueOf(provincialID));
            }
            mrModel.setReference(etReference.getText().toString());
            // The expiry date is computed by AppModel and formatted as day/month/year before being
            // stored on the model.
            mrModel.setExpiryDate(AppModel.getInstance().getExpiryDateTime("dd/MM/yyyy"));
            mrModel.setCreatedBy(mrModel.getUserID());

            if (PreferenceManager.getInstance().getAccessMode(MemberRegisterActivity.this).equals("online")) {
                callRegisterAPI(mrModel);
            }
            else{
               // Duplicate CNICs are rejected before any insert, matching the server's message
               // code "1" handled in callRegisterAPI.
               if(!DatabaseManager.getDBInstance(this).checkIfMemberExist(mrModel.getCnic())){
                   AppModel.getInstance().showLoader(this,"Registering member", "Please wait...");
                   if(DatabaseManager.getDBInstance(this).addMember(mrModel)) {
                       // Offline, no membership ID is issued, so the CNIC is passed to the welcome
                       // screen in its place.
                       goToWelcomeScreen(mrModel.getCnic(), mrModel.getExpiryDate());
                       AppModel.getInstance().hideLoader();
                       finish();
                   }
                   else{
                       Toasty.error(this, "Member registration failed", Toast.LENGTH_SHORT).show();
                       AppModel.getInstance().hideLoader();
                   }
               }
               else{
                   Toasty.error(this, "This CNIC is already registered, Please contact the Admin", Toast.LENGTH_SHORT).show();
               }
            }
        }
    }

    /**
     * Handles three results. A gallery pick and a camera capture both go to ImageCroppingActivity
     * under the "ImagePath" extra. The crop result, under "croppedImagePath", is displayed and
     * marked as the selected image. Exceptions are only printed, so a failed step leaves the
     * previous image state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check if the request code is same as what is passed  here it is 2
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                Intent intent = new Intent(this, ImageCroppingActivity.class);
                intent.putExtra("ImagePath", uri);
                startActivityForResult(intent, REQUEST_IMAGE_CROPPED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == REQUEST_IMAGE_CROPPED && resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = data.getExtras().getParcelable("croppedImagePath");
                // registerMember later decodes this with BitmapFactory.decodeFile, so it is stored
                // as a filesystem path, not as the URI.
                mCurrentPhotoPath = uri.getPath();
                Picasso.with(this).load(uri).into(ivUserImage);
                ivUserImage.setVisibility(View.VISIBLE);
                isImageSelected = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(requestCode == PICK_IMAGE_CAPTURE && resultCode == RESULT_OK){
            try {
                // A plain file URI is used here because it only goes to this app's own cropping
                // activity.
                Uri uri = Uri.fromFile(photoFile);
                Intent intent = new Intent(this, ImageCroppingActivity.class);
                intent.putExtra("ImagePath", uri);
                startActivityForResult(intent, REQUEST_IMAGE_CROPPED);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the province tree and castes asynchronously. On a successful response with a body,
     * both spinners are filled. A non-successful response or a network failure closes the
     * activity, since the form cannot be completed without provinces. A successful empty body only
     * shows a toast and leaves the form open.
     */
    private void getMetaData() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);


        Call<RegistrationTerritoryModel> call = apiInterface.getMetaData();

        call.enqueue(new retrofit2.Callback<RegistrationTerritoryModel>() {
            @Override
            public void onResponse(Call<RegistrationTerritoryModel> call, Response<RegistrationTerritoryModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // metaDataModel is assigned before the province adapter is installed,
                        // because the spinner's first selection event reads provinces from it by
                        // position.
                        metaDataModel = response.body();
                        populateProvincesSpinner(metaDataModel.getProvinces());
                        populateClansSpinner(metaDataModel.getCastes());
                        AppModel.getInstance().hideLoader();

                    }
                    else{
                        Toasty.error(MemberRegisterActivity.this, "Unable to get data from server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                }
                else {
                    Toasty.error(MemberRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<RegistrationTerritoryModel> call, Throwable t) {
                Toasty.error(MemberRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
                finish();
            }
        });
    }

    /**
     * Requests the city list for one country code and feeds it to the city autocomplete. It runs
     * both at startup and after each country change. A successful response with no body leaves the
     * previous suggestions in place.
     */
    private void getCities(String countryCode) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);


        Call<List<SpinnerCitiesModel>> call = apiInterface.getCities(countryCode);

        call.enqueue(new retrofit2.Callback<List<SpinnerCitiesModel>>() {
            @Override
            public void onResponse(Call<List<SpinnerCitiesModel>> call, Response<List<SpinnerCitiesModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        List<SpinnerCitiesModel> cities = response.body();
                        setCitiesAdapter(cities);
                        AppModel.getInstance().hideLoader();

                    }
                }
                else {
                    Toasty.error(MemberRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<List<SpinnerCitiesModel>> call, Throwable t) {
                Toasty.error(MemberRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }

    /**
     * ArrayAdapter shows each city through its toString. A threshold of 1 makes suggestions appear
     * after the first typed character.
     */
    private void setCitiesAdapter(List<SpinnerCitiesModel> cities) {
        ArrayAdapter<SpinnerCitiesModel> citiesAdapter = new ArrayAdapter<SpinnerCitiesModel>(this, android.R.layout.select_dialog_item, cities);
        actvCity.setAdapter(citiesAdapter);
        actvCity.setThreshold(1);
    }

    /**
     * Posts the registration and shows its own loader while the call runs. A body with result true
     * leads to the welcome screen. A body with result false is mapped by its message code: "1"
     * means the CNIC already exists, "2" gives a generic error, and anything else is reported as a
     * connection problem.
     */
    public void callRegisterAPI(MemberRegistrationModel mrModel) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);


        Call<RegisterationResponseModel> call = apiInterface.registerMember(mrModel);
        AppModel.getInstance().showLoader(this,"Registering member", "Please wait...");
        call.enqueue(new retrofit2.Callback<RegisterationResponseModel>() {
            @Override
            public void onResponse(Call<RegisterationResponseModel> call, Response<RegisterationResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isResult()) {
                        // With no user ID stored on the device, the returned member's profile
                        // (membership ID, name, expiry, type, image, city, join date and
                        // constituency) is saved into preferences as this device's member.
                        if (PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this) == null || PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this).length()<=0) {
                            PreferenceManager.getInstance().setMembershipID(MemberRegisterActivity.this, response.body().getMembershipID());
                            PreferenceManager.getInstance().setMemberName(MemberRegisterActivity.this, response.body().getMemberName());
                            PreferenceManager.getInstance().setMembershipExpiryDate(MemberRegisterActivity.this, response.body().getMembershipExpiryDate());
                            PreferenceManager.getInstance().setMemberType(MemberRegisterActivity.this, response.body().getMemberType());
                            PreferenceManager.getInstance().setMemberImageBinary(MemberRegisterActivity.this, response.body().getImageBinary());
                            PreferenceManager.getInstance().setCity(MemberRegisterActivity.this, response.body().getCity());
                            PreferenceManager.getInstance().setMemberSince(MemberRegisterActivity.this, response.body().getMemberSince());
                            PreferenceManager.getInstance().setConstituency(MemberRegisterActivity.this, response.body().getConstituency());
                        }
                        goToWelcomeScreen(response.body().getMembershipID(), response.body().getMembershipExpiryDate());
                        AppModel.getInstance().hideLoader();

                        finish();

                    }
                    else if(response.body() != null && !response.body().isResult()){
                        switch (response.body().getMessage()) {
                            case "1":
                                Toasty.error(MemberRegisterActivity.this, "This CNIC is already registered, Please contact the Admin", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                            case "2":
                                Toasty.error(MemberRegisterActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                            default:
                                Toasty.error(MemberRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                                AppModel.getInstance().hideLoader();
                                break;
                        }
                    }
                    else {
                        Toasty.error(MemberRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                        AppModel.getInstance().hideLoader();
                    }
                }
                else {
                    Toasty.error(MemberRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                    AppModel.getInstance().hideLoader();
                }
            }

            @Override
            public void onFailure(Call<RegisterationResponseModel> call, Throwable t) {
                Toasty.error(MemberRegisterActivity.this, "Cannot connect to the server", Toast.LENGTH_SHORT).show();
                AppModel.getInstance().hideLoader();
            }
        });
    }

    /**
     * Returns "Female" whenever the male button is unchecked, including when neither button is
     * checked.
     */
    private String getSelectedGender() {
        if (rbMale.isChecked()){
            return "Male";
        }
        return "Female";
    }

    /**
     * After a pick, updates the country name, code and flag, and replaces the mobile field's whole
     * text with the new dial code. Online, it refetches cities for the new code. Offline, it
     * reapplies the same locally stored list whatever country was picked.
     */
    public void getCountryPicker () {
        final CountryPicker picker = CountryPicker.newInstance("Select Country");
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                etResCountry.setText(name);
                countryCode = code;
                etResCountry.setCompoundDrawablesWithIntrinsicBounds(flagDrawableResID, 0, 0, 0);
                etMobileNo.setText(dialCode);
                picker.dismiss();
                if (PreferenceManager.getInstance().getAccessMode(MemberRegisterActivity.this).equals("online")) {
                    getCities(countryCode);
                }
                else{
                   if(citiesList != null)
                    setCitiesAdapter(citiesList);
                }
            }
        });
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }
    /**
     * Religion names come from the religions string-array resource. The selection handler stores
     * the chosen string directly, not an ID.
     */
    private void populateReligionSpinner() {
        List<String> religions = Arrays.asList(getResources().getStringArray(R.array.religions));
        ArrayAdapter<String> religionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, religions);
        spnReligion.setAdapter(religionAdapter);
        spnReligion.setOnItemSelectedListener(this);
    }
    /**
     * Each populate method installs a new adapter and makes this activity the listener. A new
     * adapter makes the spinner report a fresh selection, which drives the next level of the
     * cascade.
     */
    private void populateClansSpinner(List<CasteModel> cmList) {
        ArrayAdapter<CasteModel> clansAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, cmList);
        spnClan.setAdapter(clansAdapter);
        spnClan.setOnItemSelectedListener(this);
    }
    private void populateProvincesSpinner(List<ProvinceModel> pmList) {
        ArrayAdapter<ProvinceModel> provinceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, pmList);
        spnProvince.setAdapter(provinceAdapter);
        spnProvince.setOnItemSelectedListener(this);
    }
    private void populateDistrictsSpinner(List<DistricModel> dmList) {
        ArrayAdapter<DistricModel> districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dmList);
        spnDistrict.setAdapter(districtAdapter);
        spnDistrict.setOnItemSelectedListener(this);
    }
    private void populateTehsilSpinner(List<TehsilModel> tmList) {
        ArrayAdapter<TehsilModel> tehsilAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, tmList);
        spnTehsil.setAdapter(tehsilAdapter);
        spnTehsil.setOnItemSelectedListener(this);
        // An empty tehsil list produces no selection event to rebuild the seat spinners, so they
        // are cleared here. Otherwise seats from a previous district would remain selectable.
        if(tmList.size()==0){
            populateNationalSpinner(new ArrayList<NationalSeatModel>());
            populateProvincialSpinner(new ArrayList<ProvincialSeatModel>());
        }
    }
    private void populateNationalSpinner(List<NationalSeatModel> nsmList) {
        ArrayAdapter<NationalSeatModel> nationalAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, nsmList);
        spnNational.setAdapter(nationalAdapter);
        spnNational.setOnItemSelectedListener(this);
    }
    private void populateProvincialSpinner(List<ProvincialSeatModel> pmList) {
        ArrayAdapter<ProvincialSeatModel> provincialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, pmList);
        spnProvincial.setAdapter(provincialAdapter);
        spnProvincial.setOnItemSelectedListener(this);
    }
    private void populateLegastiveSpinner(List<LagestiveSeatModel> pmList) {
        ArrayAdapter<LagestiveSeatModel> lagestiveAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, pmList);
        spnLagestive.setAdapter(lagestiveAdapter);
        spnLagestive.setOnItemSelectedListener(this);
    }
    /**
     * Drives the cascade. A province choice shows either the legislative row or the
     * district-to-seat rows. A district fills tehsils, and a tehsil fills its seats. Clan, seat,
     * legislative and religion choices only store their value for registerMember.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int id = adapterView.getId();
        switch (id){
            case R.id.spnProvince:
                provinceID = ((ProvinceModel) adapterView.getItemAtPosition(i)).getID();
                // Position i is used to index metaDataModel's provinces. This matches because the
                // province adapter was built from that same list in the same order.
                dmList = metaDataModel.getProvinces().get(i).getDistricts();
                lsmList = metaDataModel.getProvinces().get(i).getLagestiveSeatModels();
                // Any province with at least one legislative seat switches the form to legislative
                // mode, hiding the four district and seat rows.
                if(lsmList != null && lsmList.size() >0){
                    llDistrict.setVisibility(View.GONE);
                    llTehsil.setVisibility(View.GONE);
                    llNational.setVisibility(View.GONE);
                    llProvincial.setVisibility(View.GONE);
                    llLagestive.setVisibility(View.VISIBLE);
                    populateLegastiveSpinner(lsmList);
                    isLegislative = true;
                }
                else{
                    llDistrict.setVisibility(View.VISIBLE);
                    llTehsil.setVisibility(View.VISIBLE);
                    llNational.setVisibility(View.VISIBLE);
                    llProvincial.setVisibility(View.VISIBLE);
                    llLagestive.setVisibility(View.GONE);
                    populateDistrictsSpinner(dmList);
                    isLegislative = false;
                }

                break;
            case R.id.spnDistrict:
                districtID = ((DistricModel)adapterView.getItemAtPosition(i)).getID();
                tmList = ((DistricModel)adapterView.getItemAtPosition(i)).getTehsils();
                populateTehsilSpinner(tmList);
                break;
            case R.id.spnTehsil:
                TehsilModel tehsil = (TehsilModel)adapterView.getItemAtPosition(i);
                // The tehsil's ID is stored as divisionID, which registerMember sends as the
                // division.
                divisionID = tehsil.getID();
                // Each tehsil carries at most one national and one provincial seat, so those
                // spinners are rebuilt as single-item lists, or empty ones when the tehsil has no
                // such seat. nationalID and provincialID are set when those spinners report their
                // selection.
                nsmList = new ArrayList<>();
                psmList = new ArrayList<>();
                if (tehsil.getNationalSeatModel() != null)
                    nsmList.add(tehsil.getNationalSeatModel());
                if (tehsil.getProvincialSeatModel() != null)
                    psmList.add(tehsil.getProvincialSeatModel());
                populateNationalSpinner(nsmList);
                populateProvincialSpinner(psmList);
                break;
            case R.id.spNational:
                nationalID = ((NationalSeatModel)adapterView.getItemAtPosition(i)).getID();
                break;
            case R.id.spnProvincial:
                provincialID = ((ProvincialSeatModel)adapterView.getItemAtPosition(i)).getID();
                break;
            case R.id.spnClan:
                clanID = ((CasteModel)adapterView.getItemAtPosition(i)).getID();
                break;
            case R.id.spnLagestive:
                lagestiveID = ((LagestiveSeatModel)adapterView.getItemAtPosition(i)).getID();
                break;
            case R.id.spnReligion:
                religion = (String) adapterView.getItemAtPosition(i);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        int id = adapterView.getId();
        switch (id){
        }
    }
    /**
     * Decodes the image file, recompresses it as JPEG at quality 100, and Base64-encodes the
     * bytes. With Base64.DEFAULT the output contains line breaks.
     */
    private String convertImagePathToBase64String(String ImagePath) {
        Bitmap bm = BitmapFactory.decodeFile(ImagePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return encodedImage;
    }
    /**
     * Opens the welcome screen with the membership ID and expiry date. When no user ID is stored,
     * the new-task and clear-task flags make it the root of a fresh task, so Back cannot return to
     * the registration flow.
     */
    private void goToWelcomeScreen(String membershipID, String expiryDate) {
        Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
        welcomeIntent.putExtra("membershipId", membershipID);
        welcomeIntent.putExtra("membershipExpiryDate", expiryDate);
        if (PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this) == null || PreferenceManager.getInstance().getUserID(MemberRegisterActivity.this).length()<=0) {
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(welcomeIntent);
    }
}
