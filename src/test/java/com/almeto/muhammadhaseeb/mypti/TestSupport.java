package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Helpers for the tests: the stand-in server in-process on a free loopback port, waiting for
 * network answers on the main looper, and the app's process-wide singletons reset per test.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts a fresh server and points the app's settings at it; forgets the previous test's
     * database instance, which holds that test's context.
     */
    public static BackendServer startServer() throws Exception {
        resetDatabase();
        BackendServer server = new BackendServer(0, "stubs/server/seed.json", 2);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/api/");
        System.setProperty("twitter.base.url", "http://127.0.0.1:" + server.getPort() + "/1.1/");
        return server;
    }

    public static void resetDatabase() throws Exception {
        Field instance = DatabaseManager.class.getDeclaredField("databaseManager");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds, as network callbacks arrive on it.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The class of the next activity that the given one started, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
