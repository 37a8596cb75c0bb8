/*
 * Checks, asks for and reads back the storage permissions for downloads. hasPermission decides
 * whether requestPermission is needed, and the activity passes the grant results it gets for
 * REQUEST_CODE to handleResult.
 */
package com.dalsator.video_yygs.Util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage permission downloads need (up to Android 10; from Android 11 on an app writes its own
 * files into Downloads without it). The request is answered in the activity's
 * onRequestPermissionsResult under REQUEST_CODE.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 1001;
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean hasPermission(Activity activity) {
        // From API level 30 (Android 11) the check passes without asking; below that, only the
        // write permission is checked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    /** True when every permission asked for was granted. */
    public static boolean handleResult(int[] grantResults) {
        // Android delivers an empty result array when the request is interrupted, and this counts
        // as refused.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
