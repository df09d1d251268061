/*
 * Opens the tweet timeline through the dashboard's chairman's message button and checks it against
 * the tweets the BackendServer serves under twitter.base.url. openFromDashboard sets a user ID and
 * name, clicks the button, asserts that the started intent targets TwitterClass and builds that
 * activity from the same intent. One test waits for the list to fill, then checks row order and
 * that the loader is hidden. The other stops the server first and expects the failure toast and
 * the screen closing.
 */
package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.almeto.muhammadhaseeb.mypti.activities.DashboardActivity;
import com.almeto.muhammadhaseeb.mypti.activities.TwitterClass;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chairman's message: the dashboard button opens the tweet timeline from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterClassTest {

    @Rule
    public final TestSupport.Backend backend = new TestSupport.Backend();

    private static TwitterClass openFromDashboard() {
        PreferenceManager.getInstance().setUserID(RuntimeEnvironment.getApplication(), "7");
        PreferenceManager.getInstance().setUserName(RuntimeEnvironment.getApplication(), "ali raza");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnChairmanMessage).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TwitterClass.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes on whatever extras the dashboard put on it.
        return Robolectric.buildActivity(TwitterClass.class, next).setup().get();
    }

    @Test
    public void listsTheSeededTweetsNewestFirst() throws Exception {
        TwitterClass tweets = openFromDashboard();
        ListView list = tweets.findViewById(R.id.lvTweets);
        // The adapter fills when the network answer reaches the main looper, so the test waits
        // until it holds all three tweets.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        // Each row shows a name line and the tweet text separated by a newline; rows 1 and 2 carry
        // IDs 102 and 101, so rows come in descending ID order.
        assertEquals("Chairman\nMembership registration is now open in every district.",
                ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals(102L, list.getAdapter().getItemId(1));
        assertEquals(101L, list.getAdapter().getItemId(2));
        // The loading dialog is dismissed once the list is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableServerShowsTheNoticeAndCloses() throws Exception {
        // Stopped before the screen opens, so its first request to the timeline fails.
        backend.server.stop();
        TwitterClass tweets = openFromDashboard();
        TestSupport.waitForToast("Unable to connect. Please try again later");
        TestSupport.waitFor(tweets::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
