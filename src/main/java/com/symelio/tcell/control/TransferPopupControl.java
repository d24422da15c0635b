/*
 * Lets the user pick a transfer amount from a Spinner in an androidx AlertDialog and reports the
 * chosen index to a ListPopupListener. The list may hold TemporaryPayment and
 * TemporaryPaymentOption entries. Each entry is shown as its amount plus the currency string, and
 * selecting one fills a charges label with its service charge. The static showPopup closes any
 * earlier dialog, builds a fresh instance with the listener and list, and stores the shown dialog
 * in a static field that dismiss clears. Send passes null as the object with the spinner's
 * selected position, so the caller maps the index back into its own list.
 */
package com.symelio.tcell.control;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.symelio.tcell.R;
import com.symelio.tcell.model.payment.TemporaryPayment;
import com.symelio.tcell.model.payment.TemporaryPaymentOption;
import com.brivovik.network.helper.Logger;

import java.util.ArrayList;

public class TransferPopupControl {
    /***
     * Dailog interfce for dialog
     **/
    private static AlertDialog dialog = null;
    private AlertDialog.Builder builder = null;
    private ListPopupListener listener = null;
    /**
     * The spinner callback reads this to turn a selected index into its entry. Spinner indexes
     * match list indexes because the labels are built in list order.
     */
    private ArrayList list;

    /**
     * Failures while dismissing are only logged; finally clears the static dialog reference
     * regardless.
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
    private synchronized void initPopup(FragmentActivity activity, String title, ArrayList list) {

        Logger.method(this, "initPopup");
        this.list = list;
        builder = new AlertDialog.Builder(activity);
        // The header with its close icon exists only when a title is given.
        if (title != null) {
            RelativeLayout headerLayout = (RelativeLayout) View.inflate(activity, R.layout.dialog_header, null);
            TextView txtTitle = (TextView) headerLayout.findViewById(R.id.lblTitle);
            txtTitle.setText(title);
            ImageView btnClose = (ImageView) headerLayout.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            builder.setCustomTitle(headerLayout);
        }

        RelativeLayout parentLayout = (RelativeLayout) View.inflate(activity, R.layout.dialog_transfer_popup, null);
        TextView charges = (TextView) parentLayout.findViewById(R.id.charges);
        final Spinner spinner = (Spinner) parentLayout.findViewById(R.id.amount);

        // Refreshes the charges label whenever an entry is selected.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.method(this, "onItemSelected");
                Object selectedObject = list.get(i);
                // Both types format the same way, e.g. a service charge of 2 becomes "2 " followed
                // by the currency string. Entries of any other type leave the label unchanged.
                if (selectedObject instanceof TemporaryPaymentOption) {
                    String chrg = ((TemporaryPaymentOption) selectedObject).getServiceCharge() + " " + activity.getString(R.string.currency);
                    charges.setText(chrg);
                } else if (selectedObject instanceof TemporaryPayment) {
                    String chrg = ((TemporaryPayment) selectedObject).getServiceCharge() + " " + activity.getString(R.string.currency);
                    charges.setText(chrg);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // One label per list entry, in list order. TemporaryPayment shows getAmount and
        // TemporaryPaymentOption shows getTransferAmount. An entry of neither type leaves its slot
        // null.
        String[] _amount = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof TemporaryPayment) {
                _amount[i] = ((TemporaryPayment) object).getAmount() + " " + activity.getString(R.string.currency);
            } else if (object instanceof TemporaryPaymentOption) {
                _amount[i] = ((TemporaryPaymentOption) object).getTransferAmount() + " " + activity.getString(R.string.currency);
            }
        }
        // list_spinner_item draws the closed spinner, and simple_spinner_dropdown_item draws the
        // opened list.
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(activity,
                R.layout.list_spinner_item, _amount);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(areaAdapter);

        Button btnSend = (Button) parentLayout.findViewById(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is reported, with a null object. For an empty list,
                // getSelectedItemPosition returns AdapterView.INVALID_POSITION (-1).
                listener.onItemSelected(null, spinner.getSelectedItemPosition());
                dismiss();
            }
        });

        builder.setView(parentLayout);
    }

    /**
     * dismiss runs first so only one transfer dialog is tracked. The listener is set before
     * initPopup wires the send button that calls it.
     */
    public synchronized static void showPopup(FragmentActivity activity, String title, ArrayList list, ListPopupListener listener) {
        dismiss();
        TransferPopupControl alertControls = new TransferPopupControl();
        alertControls.setListener(listener);
        alertControls.initPopup(activity, title, list);
        alertControls.showPopup();


    }


    public void setListener(ListPopupListener listener) {
        this.listener = listener;
    }

    /**
     * function is used to Show the dialog
     */
    private synchronized void showPopup() {
        // The created dialog replaces the static reference that dismiss uses.
        dialog = builder.create();
        dialog.show();
    }

}
