/*
 * Checks the splash screen's timed hand-off and where it leads. waitOutSplash advances
 * Robolectric's main looper in two steps, so the screen must still be open at 2900 ms and finished
 * at 3000 ms. nextStarted then reports the activity the splash launched. That activity is
 * MainActivity when no membership ID is stored and DashboardActivity once one is.
 */
package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almeto.muhammadhaseeb.mypti.activities.DashboardActivity;
import com.almeto.muhammadhaseeb.mypti.activities.MainActivity;
import com.almeto.muhammadhaseeb.mypti.activities.SplashActivity;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity waitOutSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        // The extra 100 ms proves the finish happens by 3000 ms, while the earlier check proves it
        // does not happen before 2900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void freshInstallOpensMainScreenAfterThreeSeconds() {
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(waitOutSplash()));
    }

    @Test
    public void storedMembershipOpensDashboard() {
        PreferenceManager.getInstance().setMembershipID(RuntimeEnvironment.getApplication(), "M-1001");
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(waitOutSplash()));
    }
}
