/*
 * Shows one contact's name, photo and phone numbers and lets the user call them. onResume finds
 * the contact once from the launching intent and loads its numbers through ContactsManager. It
 * then decides which numbers are registered, either from each number's own flag or, for a contact
 * not yet synced, from an asynchronous IndividualContactSyncManager result. registeredNumbers
 * controls whether the call button shows and what the call popups offer, while phoneNumbers feeds
 * the list adapter and row taps. updateContactInfo must run on the UI thread after either
 * collection changes.
 */
package com.symelio.tcell.module.contacts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.control.ListPopupControl;
import com.symelio.tcell.control.ListPopupListener;
import com.symelio.tcell.listeners.IndividualContactSyncListener;
import com.symelio.tcell.manager.IndividualContactSyncManager;
import com.symelio.tcell.module.contacts.adapter.NumberListAdapter;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.network.helper.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ContactDetailActivity extends BaseActivity
        implements View.OnClickListener, AppVariable, AdapterView.OnItemClickListener {

    /**
     * Stays null until onResume finds the contact; once it is set, later resumes skip all loading.
     */
    private ContactObject contactObject = null;
    /**
     * Numbers that the call and video buttons can dial; filled in onResume or replaced as a whole
     * by the sync callback.
     */
    private ArrayList<PhoneNumber> registeredNumbers = new ArrayList<>();

    /**
     * Every number of the contact, shown in the list; the position of a tapped row indexes into
     * it.
     */
    private ArrayList<PhoneNumber> phoneNumbers;
    public NumberListAdapter numberListAdapter;
    private ListView numberListView;
    private ImageView btnCall, btnVideoCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_contact_detail);
        ImageView back = this.findViewById(R.id.btnBack);
        back.setOnClickListener(this);

        TextView screenTitle = this.findViewById(R.id.screenTitle);
        screenTitle.setText(R.string.cs_contacts);

        numberListView = findViewById(R.id.numberRecyclerView);
        numberListView.setOnItemClickListener(this);

        btnCall = findViewById(R.id.btnCall);
        btnCall.setOnClickListener(this);
        // Both call buttons start hidden; updateContactInfo shows the call button once a
        // registered number is known and keeps the video button hidden.
        btnCall.setVisibility(View.GONE);

        btnVideoCall = findViewById(R.id.btnVideoCall);
        btnVideoCall.setOnClickListener(this);
        btnVideoCall.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCall:
                // A single registered number is dialled at once; otherwise a popup lets the user
                // pick one. The button is only made visible when updateContactInfo saw at least
                // one registered number.
                if (registeredNumbers.size() == 1) {
                    PhoneNumber phoneNumber = registeredNumbers.get(0);
                    // E.164 strings that begin with "83" are dialled unchanged and any other gets
                    // a leading "+", so "4915112345" becomes "+4915112345". Every dialling path
                    // repeats this rule.
                    String dialNumber = phoneNumber.getE164().startsWith("83") ?
                            phoneNumber.getE164() : "+" + phoneNumber.getE164();
                    AppHelper.getHelper().makeCall(this, dialNumber,
                            true, false);
                } else {
                    ListPopupControl.showPopup(this, getString(R.string.cs_call), registeredNumbers,
                            new ListPopupListener() {
                                @Override
                                public void onItemSelected(Object items, int pos) {
                                    // pos is the position in the popup and maps straight into
                                    // registeredNumbers, which was passed to the popup as its
                                    // items.
                                    PhoneNumber phoneNumber = registeredNumbers.get(pos);
                                    String dialNumber = phoneNumber.getE164().startsWith("83") ?
                                            phoneNumber.getE164() : "+" + phoneNumber.getE164();
                                    AppHelper.getHelper().makeCall(ContactDetailActivity.this, dialNumber,
                                            true, false);
                                }
                            });
                }

                break;
            case R.id.btnVideoCall:
                if (registeredNumbers.size() == 1) {
                    PhoneNumber phoneNumber = registeredNumbers.get(0);
                    String dialNumber = phoneNumber.getE164().startsWith("83") ?
                            phoneNumber.getE164() : "+" + phoneNumber.getE164();
                    // Same as the call path, except that the last flag passed to makeCall is true.
                    AppHelper.getHelper().makeCall(this, dialNumber,
                            true, true);
                } else {
                    ListPopupControl.showPopup(this, getString(R.string.cs_video_call), registeredNumbers,
                            new ListPopupListener() {
                                @Override
                                public void onItemSelected(Object items, int pos) {
                                    PhoneNumber phoneNumber = registeredNumbers.get(pos);
                                    String dialNumber = phoneNumber.getE164().startsWith("83") ?
                                            phoneNumber.getE164() : "+" + phoneNumber.getE164();
                                    AppHelper.getHelper().makeCall(ContactDetailActivity.this, dialNumber,
                                            true, true);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading runs only on the first resume, so coming back to the screen after a call leaves
        // it as it was.
        if (contactObject == null) {
            Intent intent = getIntent();
            // -1 is the default when an extra is missing, so the lookup by contactId runs only
            // when a real id was passed; if it is skipped or finds nothing, the phone book id is
            // tried.
            long contactId = intent.getLongExtra("contactId", -1);
            long contactIdInPhoneBook = intent.getLongExtra("contactIdInPhoneBook", -1);
            if (contactId > -1) {
                contactObject = ContactsManager.getManager().getContactByContactId(contactId);
            }
            if (contactObject == null) {
                contactObject = ContactsManager.getManager().getContactByContactId(this, contactIdInPhoneBook);
            }
            // Neither id matched a contact, so the screen closes instead of showing empty data.
            if (contactObject == null) {
                finish();
                return;
            }

            CircleImageView contactImage = findViewById(R.id.avatar);
            TextView contactName = findViewById(R.id.name);
            contactName.setText(contactObject.getName());
            if (contactObject.getPhotoUri() != null) {
                contactImage.setImageURI(Uri.parse(contactObject.getPhotoUri()));
            }

            // isRed tells whether the numbers were already read from the phone book; if not, they
            // are read now, otherwise the cached list for contactId is taken.
            if (!contactObject.isRed()) {
                Logger.error("Contact Detail :: Numbers are not available. Loading now");
                readNumbers(contactId, contactIdInPhoneBook);
            } else {
                Logger.message("Contact Detail :: Numbers are already red from phone book");
                phoneNumbers = ContactsManager.getManager().getContactNumbers(contactId);
            }
            // A second read covers a cached list that came back null or empty; if that still gives
            // null, an empty list stops the adapter and the loops below from failing.
            if (phoneNumbers == null || phoneNumbers.size() == 0) {
                Logger.error("Contact Detail :: Numbers are not available again. Loading now");
                readNumbers(contactId, contactIdInPhoneBook);
                if (phoneNumbers == null) {
                    phoneNumbers = new ArrayList<>();
                }
            }

            // For a contact that is not yet synced, the sync result decides which numbers are
            // registered; for a synced contact, each number's isRegistered flag decides.
            if (!contactObject.isSynced()) {
                Logger.message("Contact Detail :: need to load :: " + contactObject.getName());
                Logger.error("Contact Detail :: Activity found for :: " + contactObject.getName());
                Activity activity = this;
                IndividualContactSyncManager.getInstance().startContactSync(contactObject, phoneNumbers,
                        new IndividualContactSyncListener() {

                            @Override
                            public void individualContactSyncCompleted(ArrayList<String> numbers) {
                                registeredNumbers = new ArrayList<>();
                                // A number counts as registered when its E.164 string is in the
                                // returned list; a null or empty result leaves no registered
                                // numbers, which hides the call button.
                                if (numbers != null && numbers.size() > 0) {
                                    for (PhoneNumber pn : phoneNumbers){
                                        if(numbers.contains(pn.getE164())){
                                            registeredNumbers.add(pn);
                                        }
                                    }

                                }
                                // The refresh is posted to the UI thread because it changes views.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateContactInfo();
                                    }
                                });

                            }
                        });
            }else {
                for (PhoneNumber phoneNumber : phoneNumbers){
                    if(phoneNumber.isRegistered()){
                        registeredNumbers.add(phoneNumber);
                    }
                }
            }
            // Runs at once so the number list shows without waiting for the sync callback, which
            // calls it again when it finishes.
            updateContactInfo();
        } else {
            Logger.message("Contact Detail :: already loaded :: " + contactObject.getName());
        }
    }

    private void readNumbers(long contactId, long contactIdInPhoneBook) {
        Logger.method(this, "readNumbers" + " ID :: " + contactId
                + "        phone book :: " + contactIdInPhoneBook);
        // Numbers stored under the phone book id are removed before they are read again; the fresh
        // list is then fetched by contactId.
        ContactsManager.getManager().removeNumberByPhonebookId(contactIdInPhoneBook);
        ContactsManager.getManager().readContactNumbersFromPhonebook(this, contactId, contactIdInPhoneBook);
        phoneNumbers = ContactsManager.getManager().getContactNumbers(contactId);
    }

    private void updateContactInfo() {
        Logger.method(this, "updateContactInfo");
        if (registeredNumbers.size() > 0) {
            btnCall.setVisibility(View.VISIBLE);
        } else {
            btnCall.setVisibility(View.GONE);
        }
        btnVideoCall.setVisibility(View.GONE);
        // The adapter is created once; later calls pass it the current list through filterList.
        if (numberListAdapter == null) {
            numberListAdapter = new NumberListAdapter(ContactDetailActivity.this, phoneNumbers);
            numberListView.setAdapter(numberListAdapter);
        } else {
            numberListAdapter.filterList(phoneNumbers);
        }
        numberListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Tapping a row dials that number with the third makeCall flag false, while the call
        // buttons pass true.
        PhoneNumber number = phoneNumbers.get(i);
        Logger.data("ContactDetailScreen :: Number to dial :: " + number.getE164());
        String dialNumber = number.getE164().startsWith("83") ?
                number.getE164() : "+" + number.getE164();
        AppHelper.getHelper().makeCall(this, dialNumber,
                false, false);
    }

}
