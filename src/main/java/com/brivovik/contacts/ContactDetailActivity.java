/*
 * Shows one contact's name and phone numbers as a vertical list of inflated rows separated by thin
 * dividers. onCreate resolves the contact from the two ids in the launching intent. When the
 * contact is not yet marked as read, it has the manager read the numbers from the phone book. It
 * then fetches the numbers and hands them to populateNumberList, which needs numberListLayout to
 * be set already.
 */
package com.brivovik.contacts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivovik.contacts.log.ContactsLog;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;

import java.util.ArrayList;

public class ContactDetailActivity extends AppCompatActivity {

    public ViewGroup numberParent = null;
    public TextView nameView = null;
    public ContactObject contactObject = null;
    public LinearLayout numberListLayout = null;
    public ArrayList<PhoneNumber> phoneNumbers = new ArrayList<>();
    public ArrayList<RelativeLayout> numberViews = new ArrayList<>();

    /**
     * Appends a 5-pixel-high blue strip that fills the width minus 50-pixel margins on each side;
     * numberListLayout must be assigned first or this throws.
     */
    public final void addDivider(){
        View view = new View(this);
        view.setBackgroundColor(Color.BLUE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5);
        params.setMargins(50, 0, 50, 0);
        view.setLayoutParams(params);
        numberListLayout.addView(view);
    }

    public final void populateNumberList(){
        ContactsLog.method(this, "showNumberList :: " + phoneNumbers);
        // A null or empty list adds nothing, not even a divider; otherwise one divider leads and
        // one follows each row, so two numbers give divider, row, divider, row, divider.
        if (phoneNumbers != null && phoneNumbers.size() != 0) {
            addDivider();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for(PhoneNumber number : phoneNumbers) {
                // Inflated with attachToRoot false, so the row enters the list only once, through
                // the addView call below.
                RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.list_numbers_item, numberParent, false);
                TextView nmbrText = layout.findViewById(R.id.lblNumber);
                nmbrText.setText(number.getActualNumber());
                numberViews.add(layout);
                numberListLayout.addView(layout);
                addDivider();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactdetail);

        ImageView avatarImage = (ImageView) findViewById(R.id.avatarImage);
        nameView = (TextView) findViewById(R.id.name);
        numberListLayout = (LinearLayout) findViewById(R.id.contactList);

        Intent intent = getIntent();
        // Both ids default to 0 when the extra is missing; the lookup by contactId is tried first
        // and the phone-book id is only the fallback.
        long id = intent.getLongExtra("contactId", 0);
        long idInPhoneBook = intent.getLongExtra("contactIdInPhoneBook", 0);
        contactObject = ContactsManager.getManager().getContactByContactId(id);
        if (contactObject == null) {
            contactObject = ContactsManager.getManager().getContactByContactId(this, idInPhoneBook);
        }
        nameView.setText(contactObject.getName());
        if (!contactObject.isRed()) {
            ContactsLog.message("Contact Detail :: Numbers are not available. Loading now");
            // Must run before getContactNumbers below, which reads by the app-side id even when
            // the contact was found through the phone-book id.
            ContactsManager.getManager().readContactNumbersFromPhonebook(this, id, idInPhoneBook);
        }
        phoneNumbers = ContactsManager.getManager().getContactNumbers(id);
        populateNumberList();
    }

}
