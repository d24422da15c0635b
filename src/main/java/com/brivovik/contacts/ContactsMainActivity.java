/*
 * Lists the device's contacts and opens a detail screen for the tapped one. onCreate fills the
 * shared ContactConfig and attaches an adapter while contacts is still null. It then starts a
 * phone-book load through ContactsManager, asking for READ_CONTACTS first if needed. The list is
 * filled only from broadcasts with the contactReceiver action, which the receiver registered in
 * onStart turns into a fresh copy of the manager's contacts. onStop unregisters it, so broadcasts
 * sent while stopped do not refresh the list.
 */
package com.brivovik.contacts;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivovik.contacts.log.ContactsLog;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactConfig;
import com.brivovik.contacts.model.ContactObject;

import java.util.ArrayList;

public class ContactsMainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, ContactVariable {

    /**
     * Null until the first accepted load broadcast; the adapter and onItemClick both index this
     * same list, so it must be replaced together with adapter.setList.
     */
    public ArrayList<ContactObject> contacts;
    public ContactMainAdapter adapter;
    public BroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // INITIALIZE THE CONTACT CONFIG
        ContactConfig.getInstance().setContext(this);
        ContactConfig.getInstance().setAppName("contacts");
        ContactConfig.getInstance().setIsoCountryCode("IN");
        ContactConfig.getInstance().setNoName(R.string.no_name);
        // Maps each phone number type to its label resource; the custom, work-mobile, pager and
        // fax types all share the other label.
        ContactConfig.getInstance().addNumberType(Phone.TYPE_MOBILE, R.string.mobile);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_HOME, R.string.home);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_WORK, R.string.work);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_MAIN, R.string.main);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_OTHER, R.string.other);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_CUSTOM, R.string.other);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_WORK_MOBILE, R.string.other);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_WORK_PAGER, R.string.other);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_FAX_HOME, R.string.other);
        ContactConfig.getInstance().addNumberType(Phone.TYPE_FAX_WORK, R.string.other);

        ListView list = (ListView) findViewById(R.id.listView);
        list.setOnItemClickListener(this);
        // Built with a null list, so the list view shows zero rows until the receiver supplies
        // data.
        adapter  = new ContactMainAdapter(this, contacts);
        list.setAdapter(adapter);


        // CREATE BROADCAST RECEIVER
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                ContactsLog.method(this, "Dashboard :: Broadcast :: Contact :: onReceive :: " + action);
                boolean rawContacts = intent.getBooleanExtra("contact", false);
                ContactsLog.message("Dashboard :: Broadcast :: Contact :: " + rawContacts);
                if (rawContacts) {
                    // A missing status defaults to 2, which, like any value other than 0 or 3,
                    // leaves the list untouched.
                    int status = intent.getIntExtra("loadStatus", 2);
                    if (status == 0 || status == 3) {
                        // Copied into a new list so the adapter holds its own snapshot instead of
                        // the manager's collection.
                        contacts = new ArrayList<>(ContactsManager.getManager().getNativeContacts());
                        adapter.setList(contacts);
                        adapter.notifyDataSetChanged();
                        // The status label is hidden only once at least one contact exists; an
                        // empty result keeps it visible.
                        if (contacts.size() > 0) {
                            TextView statusLabel = (TextView) findViewById(R.id.statusLabel);
                            statusLabel.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Broadcasts without the contact flag are only logged, and only when the
                    // recent flag is set.
                    boolean recent = intent.getBooleanExtra("recent", false);
                    if (recent) {
                        ContactsLog.message("Dashboard :: Broadcast :: Recent :: ");
                    }
                }

            }
        };

        // GET CONTACTS FROM PHONE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1001 must match the check in onRequestPermissionsResult, which starts
            // the same load after a grant.
            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.READ_CONTACTS}, 1001 );
        } else {
            ContactsManager.getManager().loadPhoneContacts(this);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactsLog.method(this, "onItemClick :: position :: " + position);
        // The position comes from adapter rows built from this list, so the index is valid while
        // both hold the same list.
        ContactObject contact = contacts.get(position);
        ContactsLog.message("onItemClick :: object :: " + contact.getName() + " ===== " + contact.getContactId());
        Intent intent = new Intent(this, ContactDetailActivity.class);
        intent.putExtra("contactId", contact.getContactId());
        intent.putExtra("contactIdInPhoneBook", contact.getContactIdInPhoneBook());
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContactsLog.method(this, "onRequestPermissionsResult :: requestCode :: " + requestCode);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ContactsLog.message("DashboardActivity :: Permission Granted for contact sync");
                ContactsManager.getManager().loadPhoneContacts(this);
            } else {
                // On denial nothing is loaded and the list stays empty.
                ContactsLog.error("DashboardActivity :: Permission denied for contact sync");
            }
        }
    }

    @Override

    public  void onStart() {
        super.onStart();
        registerReceiver(receiver, new IntentFilter("contactReceiver"));
    }

    @Override

    public void onStop() {
        // UNREGISTER BROADCAST
        if (receiver != null) {
            try {
                // Wrapped because unregisterReceiver throws IllegalArgumentException when the
                // receiver is not currently registered.
                unregisterReceiver(receiver);
            } catch (Exception e) {
                ContactsLog.error("Dashboard :: pause :: remove receiver :: " + e.getMessage());
            }
        }
        super.onStop();
    }

}
