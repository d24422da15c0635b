/*
 * Shows a dialog that lists the local phone numbers stored for the current country code and passes
 * the tapped number's E.164 form to a listener. showPopupContact builds the view, reads the
 * numbers from the contacts database, binds them through PopupListAdapter and shows the dialog
 * sized to the screen. onItemClick then closes the dialog and calls the listener. The single
 * instance keeps the dialog, list and listener in fields, so each call replaces what the previous
 * one stored. A tap is always resolved against the most recent showPopupContact call.
 */
package com.symelio.tcell.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.contacts.db.DatabaseHandler;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.network.helper.Logger;

import java.util.ArrayList;

public class PopupContact implements AdapterView.OnItemClickListener {

    /**
     * Created eagerly and shared app-wide; getInstance always returns this object.
     */
    private static final PopupContact ourInstance = new PopupContact();
    private ListView contactListView;
    private AlertDialog normalDialog;
    private ArrayList<PhoneNumber> contactList;
    private PopupContactListener listener;
    private PopupListAdapter popupListAdapter;

    public static PopupContact getInstance() {
        return ourInstance;
    }

    private PopupContact() {
    }

    /**
     * The adapter and onItemClick read the same contactList, so a row position is also an index
     * into that list.
     */
    private void setAdapter(Activity context){

        Logger.method(this,"setAdapter");
        popupListAdapter = new PopupListAdapter(context,contactList);
        contactListView.setAdapter(popupListAdapter);
        popupListAdapter.notifyDataSetChanged();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The dialog is dismissed before the callback, so the listener runs with the pop-up
        // already closing.
        normalDialog.dismiss();
        PhoneNumber number = contactList.get(i);
        listener.onContactDialogDissmiss(number.getE164());
    }

    public void showPopupContact(Activity context,int heading,PopupContactListener listener){

        // When getAppStatus is false, nothing is shown and the listener is not stored.
        if(AppHelper.getHelper().getAppStatus()){
            this.listener = listener;
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.popup_contacts,null);

            TextView header = (TextView)view.findViewById(R.id.header);
            TextView closeButton = (TextView)view.findViewById(R.id.btnClose);
            TextView messagePresent = (TextView)view.findViewById(R.id.no_tcell_num_present);

            header.setText(heading);
            contactListView = (ListView)view.findViewById(R.id.recyclerView);

            contactListView.setOnItemClickListener(this);

            // The country code is turned into a String by concatenation before it is passed to
            // readLocalNumbers.
            String country_code = ""+ AppDataManager.getManager().getCountryCode();
            // The database result is copied into a new list owned by this instance.
            contactList=new ArrayList<PhoneNumber>(DatabaseHandler.dbHandler().readLocalNumbers(country_code,false));

            // With no numbers, only the no-number message shows and no adapter is set, so the list
            // stays empty.
            if(contactList.size() > 0){
                messagePresent.setVisibility(View.GONE);
                setAdapter(context);
            }
            else{
                messagePresent.setVisibility(View.VISIBLE);
            }

            normalDialog = new AlertDialog.Builder(context).create();
            normalDialog.setCancelable(true);
            normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            normalDialog.setView(view);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    normalDialog.dismiss();
                }
            });

            // The size is set after show(), because the dialog applies its own window layout when
            // shown and would override an earlier setLayout.
            normalDialog.show();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // For a 1080 x 1920 screen this gives 1080 / 1.1 = 981 wide and 1920 / 1.2 = 1600
            // high.
            int width_of_popup = (int) (displayMetrics.widthPixels / 1.1);
            int height_of_popup = (int) (displayMetrics.heightPixels / 1.2);

            normalDialog.getWindow().setLayout(width_of_popup, height_of_popup);
        }

    }
}
