/*
 * Asks the user for a phone number in an AlertDialog and hands it to a ListPopupListener with
 * "992" prepended. The static showPopup closes any earlier dialog held in the static field, builds
 * a fresh instance with the listener, and shows it. The number can be typed or filled from a
 * contact picker. For the picker, this instance registers itself as the PopupContactListener, and
 * the picked number is written back through getNationalFormatNumber. Send reports the text only
 * when it is non-empty, then closes the dialog.
 */
package com.symelio.tcell.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.popup.PopupContact;
import com.symelio.tcell.popup.PopupContactListener;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.network.helper.Logger;

public class TransferInputPopup implements PopupContactListener {
    /***
     * Dailog interfce for dialog
     **/
    private static AlertDialog dialog = null;
    private AlertDialog.Builder builder = null;
    private ListPopupListener listener = null;
    /**
     * Kept as a field so the send handler and the contact callback both reach the same input. It
     * stays null until initPopup runs, which is why onContactDialogDissmiss checks it.
     */
    private EditText numberET;

    /**
     * Dismiss errors are only logged, and finally always clears the shared static reference.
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
    private synchronized void initPopup(Activity activity, String title, String addt_info) {

        builder = new AlertDialog.Builder(activity);
        // The header carrying the close icon is only built when a title is given.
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

        RelativeLayout parentLayout = (RelativeLayout) View.inflate(activity, R.layout.dialog_transfer_input, null);
        TextView lbl2 = (TextView) parentLayout.findViewById(R.id.lbl2);
        lbl2.setText(addt_info);
        numberET = (EditText) parentLayout.findViewById(R.id.number);
        Button btnSend = (Button) parentLayout.findViewById(R.id.btnSend);
        ImageView showContacts = (ImageView) parentLayout.findViewById(R.id.showContacts);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is passed unchanged after the fixed prefix, e.g. "123" becomes
                // "992123". An empty field only logs and keeps the dialog open. Index 0 is fixed
                // because there is no list.
                if (numberET.getText().toString().length() > 0) {
                    listener.onItemSelected("992" + numberET.getText().toString(), 0);
                    dismiss();
                } else {
                    Logger.error("Transfer Input :: send btn :: User not entered any number");
                }
            }
        });
        showContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the contact picker with this instance as the callback; the result arrives
                // in onContactDialogDissmiss.
                PopupContact.getInstance().showPopupContact(activity, R.string.cs_contacts, TransferInputPopup.this);
            }
        });

        builder.setView(parentLayout);
    }

    /**
     * dismiss runs first, and the listener is stored before initPopup, whose send handler reads
     * it.
     */
    public synchronized static void showPopup(Activity activity, String title, String addt_info, ListPopupListener listener) {
        dismiss();
        TransferInputPopup alertControls = new TransferInputPopup();
        alertControls.setListener(listener);
        alertControls.initPopup(activity, title, addt_info);
        alertControls.showPopup();
    }


    @Override
    public void onContactDialogDissmiss(String selectedContactNumber) {
        if (numberET != null) {
            numberET.setText(ContactsManager.getManager().getNationalFormatNumber(selectedContactNumber));
        }
    }

    public void setListener(ListPopupListener listener) {
        this.listener = listener;
    }

    /**
     * function is used to Show the dialog
     */
    private synchronized void showPopup() {
        dialog = builder.create();
        dialog.show();
    }

}
