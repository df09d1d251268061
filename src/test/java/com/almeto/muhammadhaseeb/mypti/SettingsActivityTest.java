/*
 * Exercises the Settings screen's import, export, access-mode switch and cache clearing, together
 * with the local store behind DatabaseManager and DatabaseStruct, using Robolectric and a fresh
 * BackendServer for each test. setUp stores the user ID and the coordinator/pass123 credentials;
 * the offline login in the first test later uses the same credentials. confirm clicks a button and
 * accepts its AlertDialog. tableSizes reduces eight tables to one string of row counts, so a
 * single assertEquals compares them all. Failure cases stop the server or switch to an empty 204
 * server, then check that the imported tables and the imported flag are left as they were.
 */
package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Switch;

import com.almeto.muhammadhaseeb.mypti.activities.LoginActivity;
import com.almeto.muhammadhaseeb.mypti.activities.SettingsActivity;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.database.DatabaseStruct;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.models.CasteModel;
import com.almeto.muhammadhaseeb.mypti.models.MemberRegistrationModel;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.User;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * The coordinator's offline work from the Settings screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Also clears the DatabaseManager singleton, so each test starts from a new database instance
     * bound to its own application.
     */
    @Rule
    public final TestSupport.Backend backend = new TestSupport.Backend();
    /**
     * Every preference and database call below goes through this application context, so the
     * activities built in a test read the same values.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferenceManager prefs = PreferenceManager.getInstance();

    /**
     * JUnit runs the rule's before() ahead of this method, so these values are written after the
     * server is up and the database instance is reset.
     */
    @Before
    public void setUp() {
        // as an online login leaves them
        prefs.setUserID(app, "7");
        prefs.setUserName(app, "ali raza");
        prefs.setInputUserName(app, "coordinator");
        prefs.setPassword(app, "pass123");
    }

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Clicks the button, then Yes in its dialog. */
    private static void confirm(SettingsActivity settings, int button) {
        // Clicking the button only opens a confirmation dialog; the action starts from its
        // positive button.
        settings.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted to the main looper, so the confirmed action has started
        // before the caller asserts or waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows of Caste, National, Provincial, Tehsil, District, Province, LagislativeAssembly, City. */
    private String tableSizes() {
        // Counts are joined in the order of the doc comment: "3 4 4 4 3 4 3 4" means 3 castes, 4
        // national, 4 provincial, 4 tehsils, 3 districts, 4 provinces, 3 assemblies and 4 cities.
        DatabaseManager db = DatabaseManager.getDBInstance(app);
        return db.getAllCastes().size() + " " + db.getAllNationals().size() + " " + db.getAllProvincial().size() + " "
                + db.getAllTehsils().size() + " " + db.getAllDistrics().size() + " " + db.getAllProvinces().size() + " "
                + db.getAllLagislativeAssemblies().size() + " " + db.getAllCities().size();
    }

    @Test
    public void importFillsTheTablesForOfflineLoginAndAFailedImportKeepsThem() throws Exception {
        SettingsActivity settings = open();
        // The import downloads the seed's master data and cities into the eight tables and sets
        // the imported flag.
        confirm(settings, R.id.btnImport);
        TestSupport.waitForToast("Data imported successfully!");
        assertEquals("3 4 4 4 3 4 3 4", tableSizes());
        assertTrue(prefs.getisDataimported(app));

        ((Switch) settings.findViewById(R.id.swAccessMode)).setChecked(false);
        // Turning the switch off writes "offline" to preferences immediately.
        assertEquals("offline", prefs.getAccessMode(app));
        // With the access mode offline, this login is checked against the imported users: the
        // wrong password is refused, and the right one sets user ID 7 and closes the screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityTest.login(login, "coordinator", "wrong");
        assertEquals("Please enter valid username/password.", ShadowToast.getTextOfLatestToast());
        LoginActivityTest.login(login, "coordinator", "pass123");
        assertEquals("login successful!", ShadowToast.getTextOfLatestToast());
        assertEquals("7", prefs.getUserID(app));
        assertTrue(login.isFinishing());
        // The password held in the local user table is not the plain "pass123".
        assertNotEquals("pass123", DatabaseManager.getDBInstance(app).authenticateUser("coordinator", "pass123").getPassword());

        // With the server stopped, a second import fails with the connection toast and leaves
        // every row count unchanged.
        backend.server.stop();
        confirm(settings, R.id.btnImport);
        TestSupport.waitForToast("Cannot connect to the server");
        assertEquals("3 4 4 4 3 4 3 4", tableSizes());

        // Clears the previous "Cannot connect" toast so the next wait cannot match it.
        ShadowToast.reset();
        HttpServer empty = TestSupport.startEmptyServer();
        try {
            confirm(settings, R.id.btnImport);
            TestSupport.waitForConnectionNotice();
            assertEquals("3 4 4 4 3 4 3 4", tableSizes());
            // A failed import does not clear the imported flag set by the earlier successful one.
            assertTrue(prefs.getisDataimported(app));
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void offlineModeBlocksBackUntilDataIsImported() {
        SettingsActivity settings = open();
        Switch accessMode = settings.findViewById(R.id.swAccessMode);
        // The switch starts checked, meaning online, when no access mode has been changed.
        assertTrue(accessMode.isChecked());
        accessMode.setChecked(false);
        assertEquals("offline", prefs.getAccessMode(app));

        // While offline with no imported data, back is refused with a toast and the screen stays
        // open; once the flag is set, back finishes it.
        settings.onBackPressed();
        assertEquals("Please import data for offline usage.", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        prefs.setisDataimported(app, true);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        SettingsActivity again = open();
        // A new screen reads the stored mode, so its switch starts unchecked; checking it writes
        // "online".
        assertFalse(((Switch) again.findViewById(R.id.swAccessMode)).isChecked());
        ((Switch) again.findViewById(R.id.swAccessMode)).setChecked(true);
        assertEquals("online", prefs.getAccessMode(app));
    }

    /**
     * Inserts a member row for user ID 7 straight into the local store, as an offline registration
     * would, and requires the insert to report success.
     */
    private void registerOffline(String cnic) {
        MemberRegistrationModel member = new MemberRegistrationModel();
        member.setFullName("offline " + cnic);
        member.setCnic(cnic);
        member.setUserID("7");
        assertTrue(DatabaseManager.getDBInstance(app).addMember(member));
    }

    @Test
    public void exportSendsTheOfflineRecordsAndMarksTheAcceptedOnes() throws Exception {
        SettingsActivity settings = open();
        // With no offline members, export stops at the "No data found!" toast, which is checked
        // without waiting.
        confirm(settings, R.id.btnExport);
        assertEquals("No data found!", ShadowToast.getTextOfLatestToast());

        registerOffline("3520277777771");
        registerOffline("3520212345671"); // already a member at the server
        registerOffline("3520277777772");
        confirm(settings, R.id.btnExport);
        // The server accepts two of the three records, so the toast counts 2 out of 3 and the
        // server's exported list holds two.
        TestSupport.waitForToast("2 out of 3 records Exported Successfully!");
        assertEquals(2, backend.server.exported.size());
        // Only the refused record is still returned for export; both accepted ones are no longer
        // listed.
        assertEquals("3520212345671", DatabaseManager.getDBInstance(app).getAllMembersForExport().get(0).getGovernmentID());
        assertEquals(1, DatabaseManager.getDBInstance(app).getAllMembersForExport().size());
    }

    @Test
    public void clearCacheEmptiesTheTablesAndClearsTheImportedFlag() throws Exception {
        // Builds the imported state by hand: seed tables filled, the coordinator user added with
        // the stored password, and the imported flag set.
        TestSupport.fillTablesFromSeed(app);
        User coordinator = new User();
        coordinator.setUserID("7");
        coordinator.setInputUserName("coordinator");
        coordinator.setPassword(prefs.getPassword(app));
        DatabaseManager.getDBInstance(app).addUser(coordinator);
        prefs.setisDataimported(app, true);
        SettingsActivity settings = open();
        confirm(settings, R.id.btnIntializeDevice);
        // Clearing runs without a network call, so its toast and the emptied tables are checked
        // right away.
        assertEquals("Cache cleared successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("0 0 0 0 0 0 0 0", tableSizes());
        assertFalse(prefs.getisDataimported(app));
        // The user table is cleared too, so the coordinator can no longer log in offline.
        assertNull(DatabaseManager.getDBInstance(app).authenticateUser("coordinator", "pass123"));
    }

    @Test
    public void aFailedBulkInsertLeavesTheStoreWritable() {
        CasteModel caste = new CasteModel();
        caste.setID(1);
        caste.setName("Awan");
        DatabaseManager db = DatabaseManager.getDBInstance(app);
        // With caste ID 1 given twice in one batch, no rows remain; the later single-item batch
        // then inserts one row, so the store still accepts writes.
        db.addCasteBulk(app, Arrays.asList(caste, caste));
        assertEquals(0, db.getAllCastes().size());
        db.addCasteBulk(app, Collections.singletonList(caste));
        assertEquals(1, db.getAllCastes().size());
    }

    @Test
    public void anUpgradeRecreatesEveryTable() {
        registerOffline("3520277777773");
        // Opening the store by name at version 2 runs its upgrade path; each listed table must
        // exist and be empty, including Members with the row added just before.
        SQLiteDatabase upgraded = new DatabaseStruct(app, "dbPTI", null, 2).getWritableDatabase();
        for (String table : new String[]{"AppUser", "Caste", "City", "District", "LagislativeAssembly", "National",
                "Provincial", "Province", "Tehsil", "Members"})
            assertEquals(table, 0, DatabaseUtils.queryNumEntries(upgraded, table));
        // Closes this second handle on the same database file.
        upgraded.close();
    }
}
