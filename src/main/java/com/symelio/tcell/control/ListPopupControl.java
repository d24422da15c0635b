/*
 * Shows a list in an AlertDialog with a close button and reports the tapped row to a
 * ListPopupListener. The static showPopup closes any earlier popup, then builds a fresh instance
 * that holds the listener and list, and shows it. The shown dialog goes into a static field shared
 * by all instances, so dismiss only reaches the most recent popup. Row taps and the close button
 * both go through dismiss, which clears that field.
 */
package com.symelio.tcell.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.control.adapter.PopupAdapter;
import com.brivovik.network.helper.Logger;

import java.util.ArrayList;

public class ListPopupControl implements AdapterView.OnItemClickListener {
    /***
     * Dailog interfce for dialog
     **/
    private static AlertDialog dialog = null;
    private AlertDialog.Builder builder = null;
    private ListPopupListener listener = null;
    /**
     * This is the same list handed to PopupAdapter, and onItemClick indexes it with the row
     * position.
     */
    private ArrayList list = null;

    /**
     * Exceptions while dismissing are only logged. The finally block clears the static reference
     * in every case, so the next showPopup starts with none.
     */
    public static synchronized void dismiss() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            Logger.error("Popup is already died");
        } finally {
            dialog = null;
        }

    }

    /**
     * this function is used to create the Alert dialog
     *
     * @param activity
     */
    private synchronized void initPopup(Activity activity, String title, ArrayList list) {

        this.list = list;
        builder = new AlertDialog.Builder(activity);
        if (title != null) {
            TextView txtTitle = (TextView) View.inflate(activity, R.layout.dialog_title, null);
            txtTitle.setText(title);
            builder.setCustomTitle(txtTitle);
        }

        RelativeLayout parentLayout = (RelativeLayout) View.inflate(activity, R.layout.dialog_listview, null);

        ListView listView = (ListView) parentLayout.findViewById(R.id.listView);
        listView.setAdapter(new PopupAdapter(activity, list));
        listView.setOnItemClickListener(this);

        Button btnClose = (Button) parentLayout.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        builder.setView(parentLayout);
    }

    /**
     * dismiss runs first so an earlier dialog is closed before its static reference is
     * overwritten.
     */
    public synchronized static void showPopup(Activity activity, String title, ArrayList list, ListPopupListener listener) {
        dismiss();
        ListPopupControl alertControls = new ListPopupControl();
        alertControls.setListener(listener);
        alertControls.initPopup(activity, title, list);
        alertControls.showPopup();


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Closes the dialog and clears the static reference before the listener runs.
        dismiss();
        if (listener != null) {
            listener.onItemSelected(list.get(position), position);
        }
    }

    public void setListener(ListPopupListener listener) {
        this.listener = listener;
    }

    /**
     * function is used to Show the dialog
     */
    private synchronized void showPopup() {
        // The builder belongs to this instance, but the created dialog replaces the shared static
        // reference.
        dialog = builder.create();
        dialog.show();
    }

}
