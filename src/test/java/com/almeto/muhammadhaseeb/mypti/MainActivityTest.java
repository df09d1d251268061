/*
 * Checks the main screen's navigation and how the stored access mode and user ID change it. Each
 * test resets the database first, sets any mode or user ID in PreferenceManager before the screen
 * is opened, and then reads the started activity or the latest toast after each click. open() runs
 * setup and idles the main looper, so any posted work has run before the first click.
 */
package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.almeto.muhammadhaseeb.mypti.activities.DashboardActivity;
import com.almeto.muhammadhaseeb.mypti.activities.LoginActivity;
import com.almeto.muhammadhaseeb.mypti.activities.MainActivity;
import com.almeto.muhammadhaseeb.mypti.activities.MemberRegisterActivity;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The exact toast for self-registration in offline mode; both the general membership row and
     * the volunteer radio must show it.
     */
    private static final String OFFLINE_REFUSAL = "Self Registration is not available for offline mode. "
            + "Please login from coordinator and change the access mode to online";
    private final PreferenceManager prefs = PreferenceManager.getInstance();

    @Before
    public void setUp() throws Exception {
        // Called before every test so the database starts from the same state each time.
        TestSupport.resetDatabase();
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loginRadioOpensLoginAndGeneralMembershipOpensRegistration() {
        MainActivity activity = open();
        // With no stored user ID the login radio is available and starts LoginActivity.
        activity.findViewById(R.id.rbLogin).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(activity));

        activity.findViewById(R.id.rbMember).performClick();
        // The general membership row is clicked after the member radio and starts the registration
        // form.
        activity.findViewById(R.id.rlGeneralMembership).performClick();
        assertEquals(MemberRegisterActivity.class.getName(), TestSupport.nextStarted(activity));
    }

    @Test
    public void offlineWithoutCoordinatorRefusesRegistrationAndDashboard() {
        // Set before open(); no user ID is stored, so the screen is offline with no coordinator.
        prefs.setAccessMode(RuntimeEnvironment.getApplication(), "offline");
        MainActivity activity = open();

        activity.findViewById(R.id.rlGeneralMembership).performClick();
        assertEquals(OFFLINE_REFUSAL, ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rbVolunteer).performClick();
        assertEquals(OFFLINE_REFUSAL, ShadowToast.getTextOfLatestToast());
        // Neither refusal starts an activity.
        assertNull(TestSupport.nextStarted(activity));

        activity.findViewById(R.id.btnDashboard).performClick();
        // The dashboard gets its own offline message, different from the registration refusal.
        assertEquals("This feature is not available for offline mode", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted(activity));
    }

    @Test
    public void coordinatorOpensDashboardAndLogoutClearsCoordinatorAndHidesSettings() {
        // A stored user ID gives the coordinator view: settings shown and the login radio gone.
        prefs.setUserID(RuntimeEnvironment.getApplication(), "7");
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSettings).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rbLogin).getVisibility());
        activity.findViewById(R.id.btnDashboard).performClick();
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(activity));

        // In the coordinator view btnLogin logs out: it clears the user ID and switches both
        // visibilities back.
        activity.findViewById(R.id.btnLogin).performClick();
        assertNull(prefs.getUserID(activity));
        assertEquals("Logout successful!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSettings).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rbLogin).getVisibility());
    }
}
