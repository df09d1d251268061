package com.almeto.muhammadhaseeb.mypti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): launches the manifest's launcher activity in Robolectric, lets
 * the splash delay pass and prints the screen that opened, its activity and its visible texts.
 * The optional -Dsteps="click btnDashboard; type etMembershipId M-1001; click btnSubmit" then
 * acts on the screen (a showing dialog first) by view id, printing the screen after each step.
 * As on a device, the screen below is paused while another is open and resumed when that closes.
 * Not a test: surefire runs it only when named with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            if (words[0].isEmpty())
                continue;
            System.out.println("> " + step.trim());
            View view = find(words[1]);
            if (words[0].equals("type"))
                ((TextView) view).setText(words.length > 2 ? words[2] : "");
            else
                view.performClick();
            pass();
            settle();
        }
    }

    /** Lets two seconds pass, on the clock too, for answers and timers to arrive. */
    private static void pass() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Follows started and finished activities, then prints the latest toast and the screen. */
    private void settle() throws Exception {
        Intent next = shadowOf(top()).getNextStartedActivity();
        if (next != null)
            start(next);
        ActivityController<? extends Activity> shown = screens.peek();
        screens.removeIf(screen -> screen.get().isFinishing());
        if (screens.peek() != shown)
            screens.peek().resume();
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Dialog dialog = showingDialog();
        System.out.println("Screen: " + top().getClass().getSimpleName() + (dialog != null ? " (dialog)" : ""));
        print(dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView());
    }

    private Activity top() {
        return screens.peek().get();
    }

    /** The latest dialog still showing, or null. */
    private static Dialog showingDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing())
                return dialogs.get(i);
        return null;
    }

    private View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        Dialog dialog = showingDialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        return view != null ? view : top().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty())
            screens.peek().pause();
        screens.push(Robolectric.buildActivity(type, intent).setup());
        pass();
    }

    private static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]"))
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
