package com.symelio.tcell.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivovik.network.helper.Logger;

/**
 * Permission Manager is used to request OS permissions such as contacts, storage, audio recording and phone calls
 */
public class PermissionManager {

    private static final PermissionManager ourInstance = new PermissionManager();

    private PermissionManager() {

    }

    public static PermissionManager getInstance() {
        return ourInstance;
    }


    /**
     * Default set requested by askPermissions(Activity); all of it is requested again when any one
     * is missing.
     */
    private String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE};

    /**
     * Asks for the default set of permissions if any of them is not granted
     *
     * @param activity - Activity current context preference
     */
    public void askPermissions(Activity activity) {
        Logger.method(this, " askPermissions");
        if (!hasPermissions(activity, PERMISSIONS)) {
            // Both overloads use request code 1, so the result callback cannot tell them apart by
            // code.
            ActivityCompat.requestPermissions(activity,
                    PERMISSIONS, 1);
        }
    }

    /**
     * this method is used to check the valid permission of the device by using the permission
     *
     * @param context     -  The current activity context objects
     * @param permissions - The array of permission strings
     * @return - Return the validity in boolean status
     */
    public boolean hasPermissions(Context context, String... permissions) {
        Logger.method(this, " hasPermissions");
        // A null context, a null array or an empty array all count as granted, so no request is
        // made.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Asks for the given permissions if any of them is not granted
     *
     * @param activity    - Activity current context preference
     * @param permissions - The array of permission strings
     */
    public void askPermissions(Activity activity, String[] permissions) {
        Logger.method(this, " askPermissions");
        // Same check and request code as the default overload, but for the given permissions only.
        if (!hasPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity,
                    permissions, 1);
        }
    }
}
