/*
 * Shows and hides one non-cancelable progress dialog held in a static field. Showing a new dialog
 * first dismisses the previous one, so at most one is kept.
 */
package com.symelio.tcell.manager;

import android.app.Activity;
import android.app.ProgressDialog;

import com.brivovik.network.helper.Logger;

public class LoaderManager {

    private static ProgressDialog progressDialog;

    /**
     * Dismisses the dialog if it is showing, and clears the reference even when dismiss throws.
     */
    public static void dismiss() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception exception) {
            Logger.error("Unknown error occurred - removing progress dialog");
        } finally {
            progressDialog = null;
        }
    }

    /**
     * Passes a null activity, so this overload only logs an error and shows nothing.
     */
    public static void showLoader() {
        showLoader(null, null);
    }

    public static void showLoader(Activity activity) {
        String message = "Please wait...";
        showLoader(activity, message);
    }

    private static void showLoader(Activity activity, String message) {
        showLoader(activity, null, message);
    }

    private static void showLoader(Activity activity, String title,
                                   String message) {

        if (activity == null) {
            Logger.error("Unable to show loader");
            return;
        }

        dismiss();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        if (title != null) {
            progressDialog.setTitle(title);
        }
        progressDialog.setMessage(message);

        // A finishing activity gets no dialog shown, but the reference stays until the next
        // dismiss.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }
}
