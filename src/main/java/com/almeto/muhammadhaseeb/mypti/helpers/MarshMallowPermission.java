/*
 * Checks and requests camera and storage permissions for one activity. A request only opens the
 * system dialog and returns at once. The answer arrives later in the activity's
 * onRequestPermissionsResult, where the request code tells the two requests apart.
 */
package com.almeto.muhammadhaseeb.mypti.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions for the photo flow. The request codes are the ones that
 * MemberRegisterActivity.onRequestPermissionsResult reads.
 */
public class MarshMallowPermission {

    /**
     * The two codes must differ so that the result callback can tell which request it is
     * answering.
     */
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    private Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only reports the current grant and never asks for it.
     */
    public boolean checkPermissionForCamera() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForCamera() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    public void requestPermissionForExternalStorage() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }
}
