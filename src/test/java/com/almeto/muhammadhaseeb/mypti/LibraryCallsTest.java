/*
 * Calls DateTimeUtils, PreferenceManager and ApiRequest directly under Robolectric, with the
 * application as context, and checks their results with no screen involved.
 */
package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.almeto.muhammadhaseeb.mypti.Retrofit.ApiRequest;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.utils.DateTimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library calls that no screen makes yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void dateTimeUtilsReadAndCompareTwelveHourTimes() throws Exception {
        // 2:30 PM is 14 × 3600 + 30 × 60 = 52200 seconds after midnight.
        assertEquals(52200, DateTimeUtils.getSecondsFromTime("02:30 PM"));
        assertEquals("02:05 PM", DateTimeUtils.convert24HourTo12Hour("14:05"));
        assertTrue(DateTimeUtils.isTimeBetweenTwoTime("09:00 AM", "05:00 PM", "12:00 PM"));
        // A range from 10 PM to 6 AM crosses midnight: 5 AM falls inside it, noon does not.
        assertTrue(DateTimeUtils.isTimeBetweenTwoTime("10:00 PM", "06:00 AM", "05:00 AM"));
        assertFalse(DateTimeUtils.isTimeBetweenTwoTime("10:00 PM", "06:00 AM", "12:00 PM"));
    }

    @Test
    public void setInfoIsKeptBySpecificDisposeAndClearedByDispose() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager prefs = PreferenceManager.getInstance();
        prefs.setInfo(app, "coordinator", "pass123", "1", "hw-42", "7", "2", "shop");
        // disposeSpecific drops the user ID but keeps the hardware ID; dispose then clears that
        // too, and the getter returns an empty string afterwards, not null.
        prefs.disposeSpecific(app);
        assertEquals("hw-42", prefs.getHardwareId(app));
        assertNull(prefs.getUserID(app));
        assertTrue(prefs.dispose(app));
        assertEquals("", prefs.getHardwareId(app));
    }

    @Test(expected = ClassCastException.class)
    public void apiRequestNeedsAContextThatIsACallback() {
        new ApiRequest(RuntimeEnvironment.getApplication());
    }
}
