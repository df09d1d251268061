/*
 * Fills in the member registration form step by step, online against the Backend rule's server and
 * offline against imported tables, then checks what reaches the server or the local members table,
 * which screen follows and which refusal is shown. addPhotoFromGallery and fillPerson are the
 * shared steps, and the photo comes first because an empty form is refused for the picture before
 * any field is checked. ids() joins the six region IDs of a sent member into one string, so a
 * whole seat choice is checked in one assert. Province, district and tehsil are picked in that
 * order, since the later lists, and the national seat, follow from the earlier choices.
 */
package com.almeto.muhammadhaseeb.mypti;

import static com.almeto.muhammadhaseeb.mypti.TestSupport.select;
import static com.almeto.muhammadhaseeb.mypti.TestSupport.text;
import static com.almeto.muhammadhaseeb.mypti.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.almeto.muhammadhaseeb.mypti.Retrofit.models.CMemberOffline;
import com.almeto.muhammadhaseeb.mypti.activities.DashboardActivity;
import com.almeto.muhammadhaseeb.mypti.activities.ImageCroppingActivity;
import com.almeto.muhammadhaseeb.mypti.activities.MemberRegisterActivity;
import com.almeto.muhammadhaseeb.mypti.activities.WelcomeActivity;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.Tehsil;
import com.google.gson.JsonObject;
import com.mukesh.countrypicker.CountryPicker;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberRegisterActivityTest {

    /**
     * Its server keeps each posted member in members; the tests read the last entry as the body
     * that was sent.
     */
    @Rule
    public final TestSupport.Backend backend = new TestSupport.Backend();

    /** Gallery, then crop: the picture the form will send. */
    private static void addPhotoFromGallery(MemberRegisterActivity form) throws Exception {
        // An 80x40 PNG is written to the cache directory as the picked picture; after the crop it
        // arrives as 40x40.
        File picked = new File(form.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.llAddImage).performClick();
        // The add-image click shows a chooser dialog whose gallery row starts the picker; that
        // intent is answered with the file's URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.llGallery).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The form answers the pick by starting ImageCroppingActivity, and the crop screen is
        // built from that same intent so it gets the picture.
        Intent cropIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageCroppingActivity.class.getName(), cropIntent.getComponent().getClassName());
        ImageCroppingActivity crop = Robolectric.buildActivity(ImageCroppingActivity.class, cropIntent).setup().get();
        assertEquals(crop.getString(R.string.save), text(crop, R.id.tvNext));
        crop.findViewById(R.id.tvNext).performClick();
        // The crop's own result code and intent are handed back to the form; idle() then lets the
        // form show the image view.
        shadowOf(form).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ivUserImage).getVisibility());
    }

    /**
     * Each test passes its own CNIC; the offline test reuses one CNIC on purpose to get the
     * duplicate refusal.
     */
    private static void fillPerson(Activity form, String cnic) {
        type(form, R.id.etFullName, "zara baig");
        select(form, R.id.spnClan, "Butt");
        type(form, R.id.etCNIC, cnic);
        select(form, R.id.spnReligion, "Islam");
        type(form, R.id.etEmail, "zara@example.com");
        form.findViewById(R.id.etDOB).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May and the field later reads 15/05/1990.
        dob.updateDate(1990, 4, 15);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.actvCity, "Lahore");
        type(form, R.id.etOccupation, "Teacher");
        type(form, R.id.etQualification, "Masters");
        type(form, R.id.etReference, "M-1001");
    }

    @Test
    public void onlineRegistrationWithGalleryPhotoOpensWelcomeAndStoresTheProfile() throws Exception {
        MemberRegisterActivity form = TestSupport.openForm(MemberRegisterActivity.class);
        // A new form starts with Pakistan and its +92 dialing prefix.
        assertEquals("Pakistan", text(form, R.id.etResCountry));
        assertEquals("+92", text(form, R.id.etMobileNo));
        addPhotoFromGallery(form);
        fillPerson(form, "3520299999991");
        assertEquals("15/05/1990", text(form, R.id.etDOB));
        type(form, R.id.etMobileNo, "+923001234567");
        select(form, R.id.spnProvince, "Punjab");
        select(form, R.id.spnDistrict, "Lahore");
        select(form, R.id.spnTehsil, "Model Town");
        // Picking the tehsil sets NA-121 as the national seat without a separate choice.
        assertEquals("NA-121", String.valueOf(((android.widget.Spinner) form.findViewById(R.id.spNational)).getSelectedItem()));

        form.findViewById(R.id.btnRegister).performClick();
        // The form finishes once the server has answered, and only then is the sent body read from
        // the server's list.
        TestSupport.waitFor(form::isFinishing);

        JsonObject sent = backend.server.members.get(backend.server.members.size() - 1).getAsJsonObject();
        assertEquals("3520299999991", sent.get("Cnic").getAsString());
        assertEquals("NA-121", sent.get("Constituency").getAsString());
        // "1|11|112|2|2|" is province 1, district 11, tehsil 112, national 2, provincial 2 and an
        // empty legislative ID.
        assertEquals("1|11|112|2|2|", ids(sent));
        // The country is sent as its two-letter code.
        assertEquals("PK", sent.get("Country").getAsString());
        byte[] photo = Base64.decode(sent.get("ImageBinary").getAsString(), Base64.DEFAULT);
        Bitmap sentPhoto = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        // The 80x40 pick arrives as 40x40, so the crop squares the picture before it is
        // base64-encoded into ImageBinary.
        assertEquals(40, sentPhoto.getWidth());
        assertEquals(40, sentPhoto.getHeight());

        Intent welcome = shadowOf(form).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The ID from the server's answer and the typed name are stored; the welcome screen shows
        // that ID after two spaces.
        assertEquals("M-1005", PreferenceManager.getInstance().getMembershipID(form));
        assertEquals("zara baig", PreferenceManager.getInstance().getMemberName(form));
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        assertEquals("  M-1005", text(screen, R.id.tvMembershipID));
        screen.findViewById(R.id.btnDashboard).performClick();
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(screen));
        DashboardActivity card = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The dashboard title-cases the stored name and shows the same 40-pixel-wide photo.
        assertEquals("Zara Baig", text(card, R.id.tvWelcome));
        assertEquals(40, ((BitmapDrawable) ((ImageView) card.findViewById(R.id.ivImage)).getDrawable()).getBitmap().getWidth());
    }

    /** Province, district, division (tehsil), national, provincial and legislative IDs as sent. */
    private static String ids(JsonObject sent) {
        // The separator goes before every key except the first, so empty IDs keep their place:
        // "5|||||502" is province 5 and legislative 502.
        StringBuilder ids = new StringBuilder();
        for (String key : new String[]{"ProvinceID", "DistrictID", "DivisionID", "NationalID", "ProvincialID", "LagestiveID"})
            ids.append(ids.length() > 0 ? "|" : "").append(sent.get(key).getAsString());
        return ids.toString();
    }

    @Test
    public void legislativeProvinceSendsOnlyTheLegislativeSeatAndThePickedCountry() throws Exception {
        MemberRegisterActivity form = TestSupport.openForm(MemberRegisterActivity.class);
        form.findViewById(R.id.etResCountry).performClick();
        // The country field opens a CountryPicker fragment tagged COUNTRY_PICKER; idle() lets it
        // be added before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        CountryPicker picker = (CountryPicker) form.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER");
        ListView countries = (ListView) picker.getView();
        // Clicks the row whose label starts with United Kingdom; the wait ends when the city list
        // has been reloaded with two entries.
        for (int i = 0; i < countries.getCount(); i++)
            if (countries.getItemAtPosition(i).toString().startsWith("United Kingdom"))
                countries.performItemClick(null, i, i);
        TestSupport.waitFor(() -> ((AutoCompleteTextView) form.findViewById(R.id.actvCity)).getAdapter().getCount() == 2);
        assertEquals("United Kingdom", text(form, R.id.etResCountry));
        assertEquals("+44", text(form, R.id.etMobileNo));
        assertEquals("London", String.valueOf(((AutoCompleteTextView) form.findViewById(R.id.actvCity)).getAdapter().getItem(0)));
        // A flag drawable is set at the left of the country field.
        assertNotNull(((android.widget.EditText) form.findViewById(R.id.etResCountry)).getCompoundDrawables()[0]);

        addPhotoFromGallery(form);
        fillPerson(form, "3520299999992");
        select(form, R.id.spnProvince, "Gilgit-Baltistan");
        // For Gilgit-Baltistan only the legislative row shows; the district, tehsil, national and
        // provincial rows are hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.llLagestive).getVisibility());
        for (int row : new int[]{R.id.llDistrict, R.id.llTehsil, R.id.llNational, R.id.llProvincial})
            assertEquals(View.GONE, form.findViewById(row).getVisibility());
        select(form, R.id.spnLagestive, "GBA-2 Skardu");

        form.findViewById(R.id.btnRegister).performClick();
        TestSupport.waitFor(form::isFinishing);
        JsonObject sent = backend.server.members.get(backend.server.members.size() - 1).getAsJsonObject();
        assertEquals("5|||||502", ids(sent));
        // GB is sent for the picked United Kingdom, and the constituency is the legislative seat's
        // name.
        assertEquals("GB", sent.get("Country").getAsString());
        assertEquals("GBA-2 Skardu", sent.get("Constituency").getAsString());
    }

    @Test
    public void validationReportsTheFirstMissingOrWrongFieldAndTheServerRefusesAKnownCnic() throws Exception {
        MemberRegisterActivity form = TestSupport.openForm(MemberRegisterActivity.class);
        // The checks run in a fixed order and stop at the first failure: first the photo, by
        // toast, then each field in turn, as an error on that view.
        form.findViewById(R.id.btnRegister).performClick();
        assertEquals("Please take your picture", ShadowToast.getTextOfLatestToast());

        addPhotoFromGallery(form);
        form.findViewById(R.id.btnRegister).performClick();
        assertEquals("Full Name is required", error(form, R.id.etFullName));

        // "35202123" has only eight digits, short of the thirteen required.
        fillPerson(form, "35202123");
        form.findViewById(R.id.btnRegister).performClick();
        assertEquals("CNIC should be of 13 digits.", error(form, R.id.etCNIC));

        type(form, R.id.etCNIC, "3520212345671");
        type(form, R.id.etEmail, "zara@");
        form.findViewById(R.id.btnRegister).performClick();
        assertEquals("Invalid email address", error(form, R.id.etEmail));

        type(form, R.id.etEmail, "zara@example.com");
        select(form, R.id.spnProvince, "Punjab");
        form.findViewById(R.id.btnRegister).performClick();
        // The server refuses this CNIC as already registered, and its list is expected to hold 4
        // members after the refusal.
        TestSupport.waitForToast("This CNIC is already registered, Please contact the Admin");
        assertEquals(4, backend.server.members.size());
    }

    /**
     * Returns the field's error as a String, or null when none is set.
     */
    private static String error(Activity form, int id) {
        CharSequence error = ((TextView) form.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void cameraPhotoAsksForThePermissionThenGoesToTheCrop() throws Exception {
        MemberRegisterActivity form = TestSupport.openForm(MemberRegisterActivity.class);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Makes an activity resolve the capture intent, so the form finds a camera to start.
        shadowOf(form.getPackageManager()).addResolveInfoForIntent(capture, camera);

        form.findViewById(R.id.llAddImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCamera).performClick();
        // The camera row first asks for the permission with request code 3; the grant is delivered
        // by calling onRequestPermissionsResult with that same code.
        assertEquals(3, shadowOf(form).getLastRequestedPermission().requestCode);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent shot = shadowOf(form).getNextStartedActivity();
        // The capture is told to write to a URI under the app's provider authority, and the file
        // behind it already exists in the external pictures directory before the shot.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.almeto.appmaker.mypti.provider", output.getAuthority());
        File photo = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(photo.exists());
        // No result data is needed: the form crops the file it created and passes that path in the
        // ImagePath extra.
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, null);
        Intent cropIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageCroppingActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(photo.getPath(), ((Uri) cropIntent.getParcelableExtra("ImagePath")).getPath());
    }

    @Test
    public void offlineCoordinatorRegistersIntoMembersAndADuplicateCnicIsRefused() throws Exception {
        // Offline with a coordinator, the form takes its lists from the imported tables and saves
        // the member into the local database.
        TestSupport.offlineCoordinatorWithImportedData();
        MemberRegisterActivity form = TestSupport.openForm(MemberRegisterActivity.class);
        addPhotoFromGallery(form);
        fillPerson(form, "3520299999993");
        select(form, R.id.spnProvince, "Punjab");
        select(form, R.id.spnDistrict, "Lahore");
        select(form, R.id.spnTehsil, "Model Town");
        form.findViewById(R.id.btnRegister).performClick();
        // The offline save needs no wait: the form is already finishing right after the click.
        assertTrue(form.isFinishing());

        CMemberOffline stored = DatabaseManager.getDBInstance(form).getAllMembersForExport().get(0);
        assertEquals("3520299999993", stored.getGovernmentID());
        assertEquals("1|11|112|2|2|", stored.getProvinceId() + "|" + stored.getDistrictID() + "|" + stored.getDivisionID()
                + "|" + stored.getNationalID() + "|" + stored.getProvincialID() + "|" + stored.getLagislativeID());
        // The user ID of the coordinator who was logged in is stored as the member's creator.
        assertEquals("7", stored.getCreatedBy());
        assertTrue(stored.getImageBinary().length() > 0);

        Intent welcome = shadowOf(form).getNextStartedActivity();
        // Offline, the welcome screen is started without clearing the task; its button reads home,
        // finishes it and starts nothing.
        assertEquals(0, welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // The welcome screen shows the CNIC where the online flow shows a membership ID.
        assertEquals("  3520299999993", text(screen, R.id.tvMembershipID));
        assertEquals(screen.getString(R.string.home), text(screen, R.id.btnDashboard));
        screen.findViewById(R.id.btnDashboard).performClick();
        assertTrue(screen.isFinishing());
        assertNull(TestSupport.nextStarted(screen));

        MemberRegisterActivity again = TestSupport.openForm(MemberRegisterActivity.class);
        addPhotoFromGallery(again);
        fillPerson(again, "3520299999993");
        // The duplicate is caught even with a different province, and the members table still
        // holds one row.
        select(again, R.id.spnProvince, "Sindh");
        again.findViewById(R.id.btnRegister).performClick();
        assertEquals("This CNIC is already registered, Please contact the Admin", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DatabaseManager.getDBInstance(form).getAllMembersForExport().size());
    }

    @Test
    public void aRegistrationAnsweredWithAnErrorOrNoBodyHidesTheLoaderWithANotice() throws Exception {
        MemberRegisterActivity form = TestSupport.openForm(MemberRegisterActivity.class);
        addPhotoFromGallery(form);
        fillPerson(form, "3520299999994");
        select(form, R.id.spnProvince, "Punjab");
        // Points the API base URL at /none/ on the backend's port, so the request gets an error
        // answer.
        System.setProperty("api.base.url", "http://127.0.0.1:" + backend.server.getPort() + "/none/");
        form.findViewById(R.id.btnRegister).performClick();
        TestSupport.waitForConnectionNotice();

        ShadowToast.reset();
        // A second server covers the empty answer; it is stopped in finally so it shuts down even
        // if the wait fails.
        HttpServer empty = TestSupport.startEmptyServer();
        try {
            form.findViewById(R.id.btnRegister).performClick();
            TestSupport.waitForConnectionNotice();
        } finally {
            empty.stop(0);
        }
        // Neither failure finishes the form, so it stays open for another try.
        assertFalse(form.isFinishing());
    }

    @Test
    public void offlineFormAsksForASeatOrClanThatTheStoredDataLacks() throws Exception {
        TestSupport.offlineCoordinatorWithImportedData();
        DatabaseManager db = DatabaseManager.getDBInstance(RuntimeEnvironment.getApplication());
        // Adds a Raiwind tehsil that leaves the national spinner with no entries once it is
        // picked.
        db.addTehsilBulk(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new Tehsil(113, "Raiwind", 11, 99, 99, null, null, null, null)));
        MemberRegisterActivity form = TestSupport.openForm(MemberRegisterActivity.class);
        addPhotoFromGallery(form);
        fillPerson(form, "3520299999995");
        select(form, R.id.spnProvince, "Punjab");
        select(form, R.id.spnDistrict, "Lahore");
        select(form, R.id.spnTehsil, "Raiwind");
        assertEquals(0, ((android.widget.Spinner) form.findViewById(R.id.spNational)).getCount());
        form.findViewById(R.id.btnRegister).performClick();
        // An empty national list is reported by a toast, not by an error on a field.
        assertEquals("National is required", ShadowToast.getTextOfLatestToast());

        // With the clan table emptied, the next form is refused at the clan right after the name.
        db.DeleteAllCaste();
        MemberRegisterActivity noClans = TestSupport.openForm(MemberRegisterActivity.class);
        addPhotoFromGallery(noClans);
        type(noClans, R.id.etFullName, "zara baig");
        noClans.findViewById(R.id.btnRegister).performClick();
        assertEquals("Clan is required", ShadowToast.getTextOfLatestToast());
        // Neither refused form stored a member.
        assertEquals(0, db.getAllMembersForExport().size());
    }
}
