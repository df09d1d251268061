/*
 * Drives the login screen through its refusals and a successful coordinator login, then checks the
 * values stored in PreferenceManager and that the screen finishes. The static, package-private
 * login helper types both fields and presses the button, so other tests in the package can call it
 * too. The test runs inside the TestSupport.Backend rule.
 */
package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.almeto.muhammadhaseeb.mypti.activities.LoginActivity;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestSupport.Backend backend = new TestSupport.Backend();

    static void login(LoginActivity activity, String username, String password) {
        TestSupport.type(activity, R.id.etUsername, username);
        TestSupport.type(activity, R.id.etPassword, password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void onlineLoginRefusesWrongPasswordAndInactiveUserThenStoresCoordinator() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty password is the first refusal, before any wrong or inactive account.
        login(activity, "coordinator", "");
        TestSupport.waitForToast("Please enter password");

        login(activity, "coordinator", "wrong");
        TestSupport.waitForToast("Please enter valid username/password.");
        login(activity, "retired", "pass123");
        TestSupport.waitForToast("user deactivated, please contact admin");
        // Failed logins store no user ID and leave the screen open.
        assertNull(PreferenceManager.getInstance().getUserID(activity));
        assertFalse(activity.isFinishing());

        // The username is padded with spaces, yet the stored input name is "coordinator", so it is
        // trimmed before use.
        login(activity, " coordinator ", "pass123");
        TestSupport.waitForToast("Login successful!");
        assertEquals("7", PreferenceManager.getInstance().getUserID(activity));
        assertEquals("ali raza", PreferenceManager.getInstance().getUserName(activity));
        assertEquals("coordinator", PreferenceManager.getInstance().getInputUserName(activity));
        // The stored password is the hash of the username and password, not the typed text.
        assertEquals(StringUtil.hashPassword("coordinator", "pass123"), PreferenceManager.getInstance().getPassword(activity));
        assertTrue(activity.isFinishing());
    }
}
