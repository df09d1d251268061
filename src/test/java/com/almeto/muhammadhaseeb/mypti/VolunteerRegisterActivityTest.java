/*
 * Fills the volunteer registration form through its widgets and checks what each path produces.
 * openForm waits until provinces and cities have loaded. fill types the text fields, ticks
 * Wednesday in the days dialog, sets both times through TimePickerDialog and checks two boxes, and
 * each test then picks a province and, online, a district and a tehsil. Online, the form is posted
 * to the server's members list and Welcome receives the membership ID the server assigned.
 * Offline, a CMemberOffline row is stored locally and the CNIC is passed on instead. Further tests
 * cover field validation and a server that answers with no body.
 */
package com.almeto.muhammadhaseeb.mypti;

import static com.almeto.muhammadhaseeb.mypti.TestSupport.select;
import static com.almeto.muhammadhaseeb.mypti.TestSupport.text;
import static com.almeto.muhammadhaseeb.mypti.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.almeto.muhammadhaseeb.mypti.Retrofit.models.CMemberOffline;
import com.almeto.muhammadhaseeb.mypti.activities.VolunteerRegisterActivity;
import com.almeto.muhammadhaseeb.mypti.activities.WelcomeActivity;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VolunteerRegisterActivityTest {

    @Rule
    public final TestSupport.Backend backend = new TestSupport.Backend();

    /**
     * Clicking the field opens a TimePickerDialog; after updateTime and the positive button, the
     * listener writes a 12-hour time, so 9:30 becomes "09:30 AM" and 17:00 becomes "05:00 PM".
     */
    private static void pickTime(VolunteerRegisterActivity form, int field, int hour, int minute) {
        form.findViewById(field).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicking the spinner opens a multi-choice dialog; each item click toggles that position, and
     * the positive button commits the ticked days to the spinner's shown item.
     */
    private static void tickDays(VolunteerRegisterActivity form, int... positions) {
        form.findViewById(R.id.spnDaysAvailability).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int position : positions)
            days.getListView().performItemClick(null, position, position);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Everything but the province, with Wednesday ticked beside the preset Monday. */
    private static void fill(VolunteerRegisterActivity form, String cnic) {
        type(form, R.id.etFullName, "omar farooq");
        type(form, R.id.etAddress, "12 Mall Road");
        type(form, R.id.actvCity, "Lahore");
        type(form, R.id.etDOB, "01/02/1995");
        type(form, R.id.etEmail, "omar@example.com");
        type(form, R.id.etCNIC, cnic);
        type(form, R.id.etLanguage, "Urdu");
        tickDays(form, 2);
        pickTime(form, R.id.etStartTime, 9, 30);
        pickTime(form, R.id.etEndTime, 17, 0);
        form.findViewById(R.id.cbFundraising).performClick();
        form.findViewById(R.id.cbDataEntry).performClick();
        type(form, R.id.etComments, "Weekends too");
    }

    @Test
    public void onlineRegistrationSendsTheFormAndOpensWelcome() throws Exception {
        VolunteerRegisterActivity form = TestSupport.openForm(VolunteerRegisterActivity.class);
        fill(form, "3520288888881");
        // The spinner shows the ticked days joined by ", ".
        assertEquals("Monday, Wednesday", String.valueOf(((Spinner) form.findViewById(R.id.spnDaysAvailability)).getSelectedItem()));
        assertEquals("09:30 AM", text(form, R.id.etStartTime));
        assertEquals("05:00 PM", text(form, R.id.etEndTime));
        // Province, district and tehsil are chosen in that order, because the district and tehsil
        // lists depend on the province chosen.
        select(form, R.id.spnProvince, "Punjab");
        select(form, R.id.spnDistrict, "Lahore");
        select(form, R.id.spnTehsil, "Model Town");
        form.findViewById(R.id.btnRegister).performClick();
        TestSupport.waitFor(form::isFinishing);

        // The last entry in the server's members list is this registration.
        JsonObject sent = backend.server.members.get(backend.server.members.size() - 1).getAsJsonObject();
        assertEquals("volunteer", sent.get("MemberType").getAsString());
        // Punjab, Lahore and Model Town are sent as IDs 1, 11 and 112, with the tehsil's ID in the
        // DivisionId field.
        assertEquals("1|11|112", sent.get("ProvinceId").getAsString() + "|" + sent.get("DistrictId").getAsString()
                + "|" + sent.get("DivisionId").getAsString());
        assertEquals("Monday, Wednesday", sent.get("DaysAvailability").getAsString());
        assertTrue(sent.get("IsFundRaising").getAsBoolean() && sent.get("IsDataEntry").getAsBoolean());
        // The volunteer type goes out as MemberType "volunteer" with CategoryID "2".
        assertEquals("2", sent.get("CategoryID").getAsString());

        Intent welcome = shadowOf(form).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // Welcome receives "M-1005", the ID the server assigned, and the member type is saved as
        // "volunteer".
        assertEquals("M-1005", welcome.getStringExtra("membershipId"));
        assertEquals("volunteer", PreferenceManager.getInstance().getMemberType(form));
    }

    @Test
    public void provincesFiveAndEightSkipDistrictAndTehsilOffline() throws Exception {
        // Sets user ID 7, the offline access mode and the seed tables, so the form loads its lists
        // locally and registration makes no request.
        TestSupport.offlineCoordinatorWithImportedData();
        VolunteerRegisterActivity form = TestSupport.openForm(VolunteerRegisterActivity.class);
        fill(form, "3520288888882");
        select(form, R.id.spnProvince, "Azad Jammu and Kashmir");
        // Province ID 8 (as stored below) hides the district and tehsil rows, so both are stored
        // empty, giving "8||".
        assertEquals(View.GONE, form.findViewById(R.id.llDistrict).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.llTehsil).getVisibility());
        form.findViewById(R.id.btnRegister).performClick();
        // With no network call, the form finishes as soon as Register is clicked.
        assertTrue(form.isFinishing());

        CMemberOffline stored = DatabaseManager.getDBInstance(form).getAllMembersForExport().get(0);
        assertEquals("3520288888882", stored.getGovernmentID());
        assertEquals("8||", stored.getProvinceId() + "|" + stored.getDistrictID() + "|" + stored.getDivisionID());
        assertEquals("09:30 AM-05:00 PM", stored.getStartTime() + "-" + stored.getEndTime());
        assertTrue(stored.getIsFundRaising() && stored.getIsDataEntry());
        // Offline there is no server-assigned ID, so the CNIC is passed to Welcome as the
        // membership ID.
        assertEquals("3520288888882", shadowOf(form).getNextStartedActivity().getStringExtra("membershipId"));
    }

    @Test
    public void validationReportsTheFirstMissingFieldAndADayIsRequired() throws Exception {
        VolunteerRegisterActivity form = TestSupport.openForm(VolunteerRegisterActivity.class);
        form.findViewById(R.id.btnRegister).performClick();
        // With nothing filled, the first missing field, full name, gets the error, and no request
        // is made.
        assertEquals("Full Name is required", String.valueOf(((TextView) form.findViewById(R.id.etFullName)).getError()));

        fill(form, "3520288888883");
        select(form, R.id.spnProvince, "Punjab");
        // Positions 0 (the preset Monday) and 2 (Wednesday from fill) are both toggled off, so no
        // day is ticked and the spinner shows "Select Items".
        tickDays(form, 0, 2);
        assertEquals("Select Items", String.valueOf(((Spinner) form.findViewById(R.id.spnDaysAvailability)).getSelectedItem()));
        form.findViewById(R.id.btnRegister).performClick();
        assertEquals("Days Availability is required", ShadowToast.getTextOfLatestToast());
        // The server's members list still holds 4 entries, so neither refused submit reached it.
        assertEquals(4, backend.server.members.size());
    }

    @Test
    public void aFormOrRegistrationAnsweredWithNoBodyHidesTheLoaderWithANotice() throws Exception {
        VolunteerRegisterActivity form = TestSupport.openForm(VolunteerRegisterActivity.class);
        fill(form, "3520288888884");
        select(form, R.id.spnProvince, "Punjab");
        // Switched only after the form's lists have loaded, so the empty server answers the
        // registration itself: notice shown, loader hidden, form still open.
        HttpServer empty = TestSupport.startEmptyServer();
        try {
            form.findViewById(R.id.btnRegister).performClick();
            TestSupport.waitForConnectionNotice();
            assertFalse(form.isFinishing());

            ShadowToast.reset();
            // A new form's own startup requests also get empty answers, and they end in the same
            // connection notice.
            Robolectric.buildActivity(VolunteerRegisterActivity.class).setup();
            TestSupport.waitForConnectionNotice();
        } finally {
            empty.stop(0);
        }
    }
}
