package com.almeto.muhammadhaseeb.mypti;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.almeto.muhammadhaseeb.mypti.database.DatabaseManager;
import com.almeto.muhammadhaseeb.mypti.helpers.PreferenceManager;
import com.almeto.muhammadhaseeb.mypti.models.SpinnerCitiesModel;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.MasterDataModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    /** A fresh stand-in server around each test. */
    public static class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Points the app at a server that answers every call with 204 and no body. */
    public static HttpServer startEmptyServer() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        http.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/api/");
        return http;
    }

    /** Opens a registration form once its provinces and cities have arrived. */
    public static <T extends Activity> T openForm(Class<T> type) throws InterruptedException {
        T form = Robolectric.buildActivity(type).setup().get();
        waitFor(() -> ((AdapterView<?>) form.findViewById(R.id.spnProvince)).getCount() > 0
                && ((AutoCompleteTextView) form.findViewById(R.id.actvCity)).getAdapter() != null);
        return form;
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

    /** Waits for the notice that a call failed, with the loader that the call showed gone. */
    public static void waitForConnectionNotice() throws InterruptedException {
        waitForToast("Cannot connect to the server");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Fills the local tables as an import would, from the stand-in server's seed: the master
     * data and the cities of Pakistan.
     */
    public static void fillTablesFromSeed(Context context) throws IOException {
        JsonObject seed;
        try (Reader reader = new FileReader("stubs/server/seed.json")) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        }
        MasterDataModel data = new Gson().fromJson(seed, MasterDataModel.class);
        List<SpinnerCitiesModel> cities = new Gson().fromJson(seed.getAsJsonObject("Cities").get("PK"),
                new TypeToken<List<SpinnerCitiesModel>>() {
                }.getType());
        DatabaseManager db = DatabaseManager.getDBInstance(context);
        db.addCasteBulk(context, data.getCastes());
        db.addProvincialBulk(context, data.getProvincial());
        db.addNationalBulk(context, data.getNational());
        db.addTehsilBulk(context, data.getTehsil());
        db.addDistrictBulk(context, data.getDistrict());
        db.addLegislativeBulk(context, data.getLagislativeAssembly());
        db.addProvinceBulk(context, data.getProvinceMst());
        db.addCitiesBulk(context, cities);
    }

    /** The device as a coordinator leaves it who imported the seed and went offline. */
    public static void offlineCoordinatorWithImportedData() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getInstance().setUserID(app, "7");
        PreferenceManager.getInstance().setAccessMode(app, "offline");
        fillTablesFromSeed(app);
    }

    /** Selects the spinner's item with that text and lets its listener run. */
    public static void select(Activity activity, int spinnerId, String item) {
        AdapterView<?> spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++)
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(item))
                spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item, String.valueOf(spinner.getSelectedItem()).equals(item));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class of the next activity that the given one started, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
