package com.almeto.muhammadhaseeb.mypti.helpers;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.almeto.muhammadhaseeb.mypti.utils.DateTimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Singleton with the screens' shared helpers: the loader dialog, image conversions, the date and
 * time pickers and the membership expiry date.
 */
public class AppModel {

    private static AppModel instance = null;
    private ProgressDialog progressDialog;

    public static synchronized AppModel getInstance() {
        if (instance == null)
            instance = new AppModel();
        return instance;
    }

    /**
     * Shows one modal loader; a loader still showing from an earlier call is replaced.
     */
    public void showLoader(Context context, String title, String message) {
        hideLoader();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideLoader() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    public Bitmap decodeBase64ToImage(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as a JPEG file in the app's pictures folder and returns its file Uri, so
     * that the caller can read uri.getPath() as a file. Returns null when the file can't be
     * written.
     */
    public Uri bitmapToUriConverter(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Writes the picked date into the field as dd/MM/yyyy.
     */
    public void datePicker(Context context, final EditText field) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                field.setText(String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes the picked time into the field in DateTimeUtils' format, hh:mm a.
     */
    public void timePicker(Context context, final EditText field) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar picked = Calendar.getInstance();
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                field.setText(DateTimeUtils.getTimeFromDate(picked.getTime()));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    /**
     * A membership runs for one year: the date a year from today, in the given pattern.
     */
    public String getExpiryDateTime(String pattern) {
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.YEAR, 1);
        return new SimpleDateFormat(pattern, Locale.US).format(expiry.getTime());
    }
}
