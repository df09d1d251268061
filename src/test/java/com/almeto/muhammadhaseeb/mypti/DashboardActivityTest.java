/*
 * Opens the membership-ID dialog from the main screen's dashboard button, submits refused IDs and
 * then an accepted one, and checks the dashboard card that follows, including the QR code drawn on
 * it; a second test checks the coordinator layout of the same card. The card is built fresh with
 * setup() in each test, so what it shows comes from what was stored in PreferenceManager before it
 * was built: the accepted membership ID in the first test, a user ID and name in the second. Each
 * test runs inside the TestSupport.Backend rule.
 */
package com.almeto.muhammadhaseeb.mypti;

import static com.almeto.muhammadhaseeb.mypti.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.almeto.muhammadhaseeb.mypti.activities.DashboardActivity;
import com.almeto.muhammadhaseeb.mypti.activities.MainActivity;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.utils.InputMembershipDialogManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The membership-ID dialog from the main screen, and the dashboard it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * JUnit requires a public rule field; the refusals and the accepted ID below are all answered
     * while this rule is in place.
     */
    @Rule
    public final TestSupport.Backend backend = new TestSupport.Backend();

    /**
     * The dialog stays open after each refused attempt, so the same instance is filled and
     * submitted again for every ID.
     */
    private static void submit(InputMembershipDialogManager dialog, String membershipId) {
        ((EditText) dialog.findViewById(R.id.etMembershipId)).setText(membershipId);
        dialog.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void membershipDialogRefusesEmptyUnknownExpiredAndDeactivatedThenOpensTheCard() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnDashboard).performClick();
        // Runs the posted work so the dialog is already showing when getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        InputMembershipDialogManager dialog = (InputMembershipDialogManager) ShadowDialog.getLatestDialog();

        // A single space counts as empty, and the toast is read at once with no wait, unlike the
        // refusals that follow.
        submit(dialog, " ");
        assertEquals("Please enter Membership Id", ShadowToast.getTextOfLatestToast());
        // These refusals arrive later, so each is checked with waitForToast instead of reading the
        // latest toast directly.
        submit(dialog, "M-9999");
        TestSupport.waitForToast("Please enter valid member ID.");
        submit(dialog, "M-1003");
        TestSupport.waitForToast("Membership expired, please contact admin");
        submit(dialog, "M-1004");
        TestSupport.waitForToast("Membership deactivated, please contact admin");
        // After three refusals the dialog is still open, so the next submit goes to the same
        // instance.
        assertTrue(dialog.isShowing());

        submit(dialog, "M-1001");
        // The accepted ID finishes the main screen; waiting on isFinishing keeps the asserts that
        // follow from running before the answer.
        TestSupport.waitFor(main::isFinishing);
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(main));
        assertEquals("M-1001", PreferenceManager.getInstance().getMembershipID(main));

        // The card is built without the started intent and still shows M-1001, so it gets its data
        // from the stored membership ID.
        DashboardActivity card = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("Sara Khan", text(card, R.id.tvWelcome));
        assertEquals("M-1001", text(card, R.id.tvMembershipId));
        // The card adds a ": " prefix to the dates and the seat, and a "- " prefix to the city.
        assertEquals(": 31/12/2030", text(card, R.id.tvValidUntil));
        assertEquals(": 01/03/2022", text(card, R.id.tvMemberSince));
        assertEquals("- Lahore", text(card, R.id.tvMemberCity));
        assertEquals(": NA-120", text(card, R.id.tvConstituency));
        assertEquals(card.getString(R.string.member), text(card, R.id.tvMember));
        // A member card hides the party polls button, the reverse of the coordinator card below.
        assertEquals(View.GONE, card.findViewById(R.id.btnPartyPolls).getVisibility());

        // Reads the bitmap back from the image view, passes its ARGB pixels to ZXing's QR reader
        // and expects the membership ID as the decoded text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.ivClear)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("M-1001", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void coordinatorViewHidesTheMemberRows() {
        PreferenceManager.getInstance().setUserID(RuntimeEnvironment.getApplication(), "7");
        // The double space and lower case check the welcome text: "ali  raza" is shown as "Ali
        // Raza".
        PreferenceManager.getInstance().setUserName(RuntimeEnvironment.getApplication(), "ali  raza");
        DashboardActivity card = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        assertEquals("Ali Raza", text(card, R.id.tvWelcome));
        assertEquals("- Coordinator", text(card, R.id.tvMemberCity));
        // A coordinator card hides the photo and the constituency, member-since and validity rows,
        // and shows the party polls button instead.
        for (int id : new int[]{R.id.ivImage, R.id.llConstituency, R.id.llMemberSince, R.id.llValidity})
            assertEquals(View.GONE, card.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.btnPartyPolls).getVisibility());
    }
}
