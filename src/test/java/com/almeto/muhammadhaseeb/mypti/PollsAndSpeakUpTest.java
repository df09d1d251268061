/*
 * Drives the public poll, party poll and speak-up screens under Robolectric against the
 * BackendServer that the Backend rule starts fresh for each test. Each test checks both sides: the
 * screens' toasts and finishing state, and what the server recorded in pollAnswers and messages.
 * Identity comes from PreferenceManager values written before each screen is built. With a
 * membership ID set, a public answer is keyed "member:M-1001"; with user ID 7 set, a party answer
 * is keyed "user:7". The last test points the API base URL at a server that answers 204 with no
 * body, to check the failure path of every submit.
 */
package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.almeto.muhammadhaseeb.mypti.activities.DashboardActivity;
import com.almeto.muhammadhaseeb.mypti.activities.PartyPollsActivity;
import com.almeto.muhammadhaseeb.mypti.activities.PublicPollsActivity;
import com.almeto.muhammadhaseeb.mypti.activities.SpeakUpActivity;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard's polls and speak-up screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PollsAndSpeakUpTest {

    /**
     * Before each test the rule clears the DatabaseManager singleton, starts a new server and
     * points the base URL system properties at it; it stops the server afterwards.
     */
    @Rule
    public final TestSupport.Backend backend = new TestSupport.Backend();
    private final PreferenceManager prefs = PreferenceManager.getInstance();

    /**
     * The question is loaded over the network after setup returns, so this polls the main looper
     * for up to 10 seconds until tvQuestion has text, and fails with "timed out" otherwise.
     */
    private static <T extends Activity> T openPoll(Class<T> type) throws InterruptedException {
        T poll = Robolectric.buildActivity(type).setup().get();
        TestSupport.waitFor(() -> ((TextView) poll.findViewById(R.id.tvQuestion)).length() > 0);
        return poll;
    }

    @Test
    public void publicPollIsAnsweredOnceThenRefused() throws Exception {
        // The membership ID set here becomes the key "member:M-1001" under which the server stores
        // this member's public answer.
        prefs.setMembershipID(RuntimeEnvironment.getApplication(), "M-1001");
        PublicPollsActivity poll = openPoll(PublicPollsActivity.class);
        assertEquals("Should every city have a public library?", TestSupport.text(poll, R.id.tvQuestion));
        // Picking Yes and submitting should store "yes" under poll "public:1" and close the screen
        // after the success toast.
        poll.findViewById(R.id.btnYes).performClick();
        poll.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForToast("Your poll has been submitted!");
        assertTrue(poll.isFinishing());
        assertEquals("yes", backend.server.pollAnswers.get("public:1").get("member:M-1001"));

        // A second screen for the same member submits with no answer picked; it gets the
        // already-submitted notice and stays open.
        PublicPollsActivity again = openPoll(PublicPollsActivity.class);
        again.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForToast("you already submitted the poll");
        assertFalse(again.isFinishing());
    }

    @Test
    public void partyPollIsRefusedToAMemberAndAnsweredByACoordinator() throws Exception {
        prefs.setMembershipID(RuntimeEnvironment.getApplication(), "M-1001");
        prefs.setMemberName(RuntimeEnvironment.getApplication(), "sara khan");
        // Only a membership ID and name are set and no user ID, so the dashboard's party polls
        // button shows the refusal toast and starts no activity.
        DashboardActivity memberCard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        memberCard.findViewById(R.id.btnPartyPolls).performClick();
        assertEquals("You are not authorized!", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted(memberCard));

        // Once user ID 7 is set, the party poll is opened directly rather than through the
        // dashboard, and its answer is stored under "user:7".
        prefs.setUserID(RuntimeEnvironment.getApplication(), "7");
        PartyPollsActivity poll = openPoll(PartyPollsActivity.class);
        poll.findViewById(R.id.btnNo).performClick();
        poll.findViewById(R.id.btnSubmit).performClick();
        // No toast is checked here; the test waits only until the screen finishes.
        TestSupport.waitFor(poll::isFinishing);
        assertEquals("no", backend.server.pollAnswers.get("party:1").get("user:7"));
    }

    /**
     * Builds a new screen, types the text and presses submit without waiting, so each caller waits
     * on whatever result it expects.
     */
    private static SpeakUpActivity speakUp(String feedback) {
        SpeakUpActivity activity = Robolectric.buildActivity(SpeakUpActivity.class).setup().get();
        TestSupport.type(activity, R.id.etFeedback, feedback);
        activity.findViewById(R.id.btnSubmit).performClick();
        return activity;
    }

    @Test
    public void speakUpRefusesEmptyFeedbackSendsAndStopsAtTheDailyLimit() throws Exception {
        prefs.setMembershipID(RuntimeEnvironment.getApplication(), "M-1001");
        // Whitespace-only feedback is refused on the device, so the server's messages list stays
        // empty.
        speakUp("  ");
        assertEquals("Please Enter Feedback", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.messages.size());

        // Two sends in a row succeed and each screen closes; the third send below is refused, so
        // the daily limit here is two messages.
        for (int sent = 1; sent <= 2; sent++) {
            SpeakUpActivity activity = speakUp(" More parks, please ");
            TestSupport.waitFor(activity::isFinishing);
            assertEquals("Your message has been sent!", ShadowToast.getTextOfLatestToast());
        }
        // The padded " More parks, please " reaches the server trimmed, together with the stored
        // membership ID as MembershipID.
        assertEquals("More parks, please", backend.server.messages.get(0).getAsJsonObject().get("Message").getAsString());
        assertEquals("M-1001", backend.server.messages.get(0).getAsJsonObject().get("MembershipID").getAsString());

        // Over the limit, the screen stays open and the server still holds exactly two messages.
        SpeakUpActivity overLimit = speakUp("One more");
        TestSupport.waitForToast("Message Limit exceeded");
        assertFalse(overLimit.isFinishing());
        assertEquals(2, backend.server.messages.size());
    }

    /** Sends the screen's form and waits for the notice, with the loader gone. */
    private static void submitAndExpectNotice(Activity screen) throws InterruptedException {
        // All three submits expect the same toast text, so the latest toast is cleared first;
        // otherwise the wait would pass at once on the previous screen's toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btnSubmit).performClick();
        // Waits for the failure toast, then asserts that the most recent dialog (the loader the
        // submit showed) is no longer showing.
        TestSupport.waitForConnectionNotice();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anAnswerWithNoBodyToASubmitHidesTheLoaderWithANotice() throws Exception {
        prefs.setMembershipID(RuntimeEnvironment.getApplication(), "M-1001");
        PublicPollsActivity publicPoll = openPoll(PublicPollsActivity.class);
        // Both polls are opened while the real server still answers, so their questions load
        // before the base URL is switched.
        PartyPollsActivity partyPoll = openPoll(PartyPollsActivity.class);
        // Overwrites api.base.url, so every submit below reaches a server that replies 204 with no
        // body; the finally block stops it with no delay.
        HttpServer empty = TestSupport.startEmptyServer();
        try {
            submitAndExpectNotice(publicPoll);
            submitAndExpectNotice(partyPoll);
            SpeakUpActivity speakUp = Robolectric.buildActivity(SpeakUpActivity.class).setup().get();
            TestSupport.type(speakUp, R.id.etFeedback, "More parks, please");
            submitAndExpectNotice(speakUp);
        } finally {
            empty.stop(0);
        }
    }
}
