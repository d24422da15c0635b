/*
 * Shows a read-only list of Rates in an AlertDialog with a close button. Unlike the list popup,
 * rows get no click listener and nothing is reported back to the caller. The static showPopup
 * closes any earlier rate dialog, builds a new instance from the title and rates, and stores the
 * shown dialog in a static field that dismiss clears.
 */
package com.symelio.tcell.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.control.adapter.RatePopupAdapter;
import com.symelio.tcell.model.rates.Rates;
import com.brivovik.network.helper.Logger;

import java.util.ArrayList;

public class RatePopupControl {
    /***
     * Dailog interfce for dialog
     **/
    private static AlertDialog dialog = null;
    private AlertDialog.Builder builder = null;

    /**
     * Errors while dismissing are only logged; finally clears the static field either way, so a
     * later showPopup never sees a stale reference.
     */
    public static synchronized void dismiss() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            Logger.error("Rate popup is already died");
        } finally {
            dialog = null;
        }

    }

    /**
     * this function is used to create the Alert dialog
     *
     * @param activity
     */
    private synchronized void initPopup(Activity activity, String title, ArrayList<Rates> rates) {

        builder = new AlertDialog.Builder(activity);
        // A null title leaves the dialog without a custom title view.
        if (title != null) {
            TextView txtTitle = (TextView) View.inflate(activity, R.layout.dialog_title, null);
            txtTitle.setText(title);
            builder.setCustomTitle(txtTitle);
        }

        RelativeLayout parentLayout = (RelativeLayout) View.inflate(activity, R.layout.dialog_listview, null);

        ListView listView = (ListView) parentLayout.findViewById(R.id.listView);
        // No item click listener is set, so tapping a rate row does nothing.
        listView.setAdapter(new RatePopupAdapter(activity, rates));

        Button btnClose = (Button) parentLayout.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        builder.setView(parentLayout);
        builder.setView(parentLayout);
    }

    /**
     * Only one rate dialog is tracked: the previous one is dismissed before the new one takes the
     * static reference.
     */
    public synchronized static void showPopup(Activity activity, String title, ArrayList<Rates> rates) {
        dismiss();
        RatePopupControl alertControls = new RatePopupControl();
        alertControls.initPopup(activity, title, rates);
        alertControls.showPopup();


    }

    /**
     * function is used to Show the dialog
     */
    private synchronized void showPopup() {
        dialog = builder.create();
        dialog.show();
    }

}
