/*
 * Shows the contacts that can chat as a searchable list split into letter sections. onCreate
 * inflates the layout and wires the views. If READ_CONTACTS is granted, it sends the device
 * numbers to ChatContactsManager to look up chat entity ids; otherwise it asks for the permission
 * and starts the lookup in onRequestPermissionsResult. Each successful lookup writes the ids into
 * ContactsStore, may request a further batch, and then rebuilds the list through prepareContents2
 * and setAdapter2. Only contacts with a chat entity id are listed, minus the signed-in user, and
 * typing in the search field narrows them by name without replacing contactItems.
 */
package com.symelio.tcell.module.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelio.tcell.R;
import com.symelio.tcell.module.chat.adapter.ContactsAdapter;
import com.symelio.tcell.module.contacts.DialerActivity;

import sdk.base.common.log.Logger;
import sdk.base.common.permission.PermissionListener;
import sdk.base.contacts.device.DeviceContacts;
import sdk.base.contacts.model.ContactEntry;
import sdk.base.contacts.model.ContactObject;
import sdk.base.contacts.store.ContactsStore;
import sdk.base.sync.ContactsSyncListener;
import sdk.chat.core.manager.ChatContactsManager;
import sdk.chat.core.manager.ContactNumberHelper;
import sdk.chat.core.manager.PermissionHelper;
import sdk.chat.core.manager.SessionManager;
import sdk.chat.core.model.entity.EntityIdItem;
import sdk.chat.core.rpc.RpcResponseParser;
import sdk.chat.core.util.RpcCallback;
import sdk.chat.core.util.UiUtils;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Passed to ChatContactsManager when the lookups start, and gets their results in onRpcSuccess and
 * onRpcFailure.
 */
public class ChatContactsActivity extends AppCompatActivity implements View.OnClickListener, ContactsSyncListener, RpcCallback, PermissionListener {

    private IndexFastScrollRecyclerView contactsRecyclerView;
    private ContactsAdapter adapter;
    private View rootView;
    /**
     * Read once when the activity object is created; contacts whose E164 number equals it are left
     * out of the list.
     */
    private String currentUserNumber = SessionManager.getInstance().getUserNumber();

    /**
     * After prepareContents2 this holds the sectioned list, with letter String headers mixed among
     * ContactEntry rows; filterContacts reads only the ContactEntry items from it.
     */
    private ArrayList<Object> contactItems;
    /**
     * Numbers taken from the device contacts for the last lookup; their count decides whether
     * onRpcSuccess asks for another batch.
     */
    private ArrayList<String> fetchNumbers;

    private TextView errorMsgView;
    private EditText searchField;
    /**
     * Set once the lookup has no further batch, so prepareContents2 can show the not-found message
     * while the store is still empty; showErrorMessage(false, ...) resets it.
     */
    private Boolean isFetchComplete = false;

    /**
     * sectionHeaders is the one list object given to the adapter, and it is only cleared and
     * refilled, never reassigned, so the adapter sees each rebuild; it holds one letter per row of
     * the sectioned list. sectionLetters gets a new list on each build and holds each header
     * letter once.
     */
    private ArrayList<String> sectionHeaders = new ArrayList<>(), sectionLetters;

    /**
     * Hiding also clears isFetchComplete. When show is true, message must be a non-null string
     * resource id.
     */
    private void showErrorMessage(Boolean show, Integer message) {
        if (!show) {
            isFetchComplete = false;
            errorMsgView.setVisibility(View.GONE);
        } else {
            errorMsgView.setVisibility(View.VISIBLE);
            errorMsgView.setText(message);
        }
    }

    private void initViews() {

        TextView titleView = (TextView) rootView.findViewById(R.id.screenTitle);
        titleView.setText(R.string.cs_create_chat);

        ImageView btnBack = (ImageView) rootView.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        contactsRecyclerView = (IndexFastScrollRecyclerView) rootView.findViewById(R.id.recyclerView);
        contactsRecyclerView.setIndexBarColor(R.color.white);
        contactsRecyclerView.setIndexBarTextColor(R.color.grey);
        contactsRecyclerView.setIndexbarHighLightTextColor(R.color.black);
        contactsRecyclerView.setIndexBarHighLightTextVisibility(true);
        contactsRecyclerView.setIndexbarMargin(0f);
        contactsRecyclerView.setIndexBarTransparentValue(0f);
        contactsRecyclerView.setIndexBarStrokeVisibility(false);

        errorMsgView = rootView.findViewById(R.id.error_msg);

        this.searchField = (EditText) rootView.findViewById(R.id.search);
        this.searchField.setHint(R.string.cs_contacts);
        this.searchField.setImeActionLabel(getString(R.string.cs_done), EditorInfo.IME_ACTION_DONE);
        this.searchField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                filterContacts(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    // Inserts a letter header before each group of contacts sharing the same initial
    private ArrayList<Object> buildSectionedList(ArrayList<Object> contactItems) {
        // Example: the names Ann, Al, Bob give ["A", Ann, Al, "B", Bob], with sectionHeaders [A,
        // A, A, B, B] and sectionLetters [A, B].
        ArrayList<Object> sectionedList = new ArrayList<>();

        this.sectionHeaders.clear();
        this.sectionLetters = new ArrayList<>();

        String sectionLetter = "";
        String tmpLetter = "";
        // The input must hold only ContactEntry objects, because a String header would fail the
        // cast, so callers pass unsectioned lists. Each name is compared only with the one before
        // it, so the input order decides the sections: a letter that comes back after another
        // letter starts a second header.
        for (ContactEntry contactEntry : (ArrayList<ContactEntry>) (ArrayList) contactItems) {
            ContactObject contactObject = (ContactObject) contactEntry.getContactObject();
            sectionLetter = tmpLetter;

            // tmpLetter starts empty, so the first entry always takes the else branch. Case is
            // ignored, so "al" joins an "A" section. Every name must be non-empty, or substring(0,
            // 1) throws.
            if (!sectionLetter.trim().isEmpty() && sectionLetter.equalsIgnoreCase(contactObject.getName().substring(0, 1))) {
                this.sectionHeaders.add(sectionLetter);
                sectionedList.add(contactEntry);
            } else {
                tmpLetter = contactObject.getName().substring(0, 1);
                sectionedList.add(tmpLetter);
                sectionedList.add(contactEntry);

                // Added twice so that sectionHeaders stays aligned with sectionedList: one slot
                // for the header row and one for the entry just added.
                this.sectionHeaders.add(tmpLetter);
                this.sectionHeaders.add(tmpLetter);

                this.sectionLetters.add(tmpLetter);
            }
        }

        return sectionedList;
    }

    /**
     * Filters from contactItems each time, not from the last result, so deleting characters widens
     * the list again; an empty string matches every name and restores the full list.
     */
    private void filterContacts(String name) {
        ArrayList<Object> filteredArray = new ArrayList<>();

        for (Object obj : contactItems) {
            if (obj instanceof ContactEntry) {
                ContactEntry contactEntry = (ContactEntry) obj;
                ContactObject contactObject = (ContactObject) contactEntry.getContactObject();
                // Matches the text anywhere in the name and ignores case, so "an" matches both Ann
                // and Joanne.
                if (contactObject.getName().toLowerCase().contains(name.toLowerCase())) {
                    filteredArray.add(contactEntry);
                }
            }
        }

        // Headers are made again from the matches, so a letter whose contacts were all filtered
        // out gets no header.
        ArrayList<Object> sectionedList = buildSectionedList(filteredArray);

        adapter.updateItems(sectionedList);

        // The fast-scroll index bar shows only when there are more than five sections: six
        // different initials show it, five hide it.
        if (this.sectionLetters.size() > 5) {
            contactsRecyclerView.setIndexBarVisibility(true);
        } else {
            contactsRecyclerView.setIndexBarVisibility(false);
        }
    }

    private void prepareContents2() {
        Logger.info(this, "prepareContents()");

        // errorMsgView is set in initViews, so this returns early if called before the views are
        // wired, and contactItems is left as it was.
        if (errorMsgView == null) {
            Logger.error("");
            return;
        }

        // Built anew on each call, so any earlier list or filter result is dropped.
        contactItems = new ArrayList<>();
        ArrayList<Object> contactEntries = new ArrayList<>(ContactsStore.getInstance().getContacts());
        ArrayList<Map<String, String>> deviceContacts = DeviceContacts.getInstance().getDeviceContacts();

        // Hiding the message here also resets isFetchComplete.
        if (contactEntries.size() > 0) {
            showErrorMessage(false, null);

            ArrayList<Object> contacts = new ArrayList<Object>();
            for (Object obj : contactEntries) {
                ContactEntry contact = (ContactEntry) obj;

                // Only contacts that already have a chat entity id are kept, and the user's own
                // number is skipped.
                if (contact.getChatEntityId() != null) {
                    if (!contact.getE164().equalsIgnoreCase(currentUserNumber)) {
                        contacts.add(contact);
                    }
                }
            }

            // The not-found message is shown only when no contact passed the checks and the search
            // field is empty.
            if (this.searchField.getText().length() == 0 && contacts.size() == 0) {
                showErrorMessage(true, R.string.cds_contacts_not_found);
            }

            contactItems.addAll(contacts);

            ArrayList<Object> sectionedList = buildSectionedList(contactItems);
            // contactItems now holds both headers and entries, and setAdapter2 hands this list to
            // the adapter.
            contactItems = sectionedList;

            if (this.sectionLetters.size() > 5) {
                contactsRecyclerView.setIndexBarVisibility(true);
            } else {
                contactsRecyclerView.setIndexBarVisibility(false);
            }
        } else if (deviceContacts == null || deviceContacts.size() == 0 || isFetchComplete) {
            // With an empty store, the not-found message is shown only if the device has no
            // contacts or the lookup has finished; otherwise the loading message set in onCreate
            // stays.
            showErrorMessage(true, R.string.cds_contacts_not_found);
        }
    }

    private void setAdapter2() {
        Logger.info(this, "setAdapter()" + contactItems.size());
        // contactItems must already be set by prepareContents2, since its size is logged before
        // this check.
        if (contactsRecyclerView == null) {
            Logger.error("Contacts Fragment :: contact recycler view is invalid");
            return;
        }

        // The first call creates the layout manager and the adapter, which shares sectionHeaders;
        // later calls only swap the items in.
        if (adapter == null) {
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
            contactsRecyclerView.setLayoutManager(linearLayoutManager);
            contactsRecyclerView.setItemAnimator(new DefaultItemAnimator());

            adapter = new ContactsAdapter(contactItems, this, sectionHeaders);
            contactsRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(contactItems);
        }

        // Redraws every row after either path.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRpcSuccess(Object nbResult, int requestType) {
        // Only request type 56 is handled; other RPC responses are ignored.
        if (requestType == 56) {
            if (RpcResponseParser.getInstance().getResult(nbResult) != null) {
                Object responseObj = RpcResponseParser.getInstance().parseResponse(nbResult, this, requestType);
                if (responseObj != null) {
                    ArrayList<EntityIdItem> results = new ArrayList<>((ArrayList<EntityIdItem>) responseObj);
                    if (results.size() > 0) {
                        for (EntityIdItem contact : results) {
                            // Items without an id are skipped, so the store is not updated for
                            // those numbers.
                            if (contact.getFirebaseChatId() != null) {
                                ContactsStore.getInstance().updateChatEntityId(contact.getNumber(), contact.getFirebaseChatId());
                            }
                        }
                    }

                    // With more than 50 numbers, the manager is asked for the next batch and its
                    // return value becomes isFetchComplete; with 50 or fewer, the single lookup
                    // counts as complete.
                    if (fetchNumbers != null && fetchNumbers.size() > 50)
                        isFetchComplete = ChatContactsManager.getInstance().fetchNextEntityIds(ChatContactsActivity.this);
                    else
                        isFetchComplete = true;
                    // The list is rebuilt after every batch so that contacts appear as their ids
                    // arrive.
                    prepareContents2();
                    setAdapter2();
                    // prepareContents2 rebuilds the unfiltered list, so any search text in the
                    // field is applied again.
                    if (this.searchField.getText().length() > 0) {
                        filterContacts(this.searchField.getText().toString());
                    }
                }
            }
        }
    }

    @Override
    public void onRpcFailure(String nbMessage, int errorCode, int requestType) {

        if (requestType == 56) {
            // Hiding the message also clears isFetchComplete before the failure text is shown.
            showErrorMessage(false, null);
            UiUtils.showMessage(nbMessage);
            Logger.error("EntityId rpc onFailure: " + nbMessage);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once contacts may be read, the fetch that onCreate could not start is started here.
        if (PermissionHelper.getInstance().hasPermission(ChatContactsActivity.this, Manifest.permission.READ_CONTACTS)) {
            // requestCode is not checked, so any permission result tests READ_CONTACTS again. The
            // list is rebuilt whether or not a lookup was started, so contacts already in the
            // store appear at once.
            ArrayList<Map<String, String>> deviceContacts = DeviceContacts.getInstance().getDeviceContacts();
            fetchNumbers = ContactNumberHelper.getInstance().extractNumbers(deviceContacts);
            if (fetchNumbers != null && fetchNumbers.size() > 0) {
                ChatContactsManager.getInstance().fetchEntityIds(fetchNumbers, ChatContactsActivity.this);
            }
            prepareContents2();
            setAdapter2();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click sent here opens the dialer, whatever the view's id.
        Logger.info(this, "onClick : " + v.getId());

        Intent intent = new Intent(this, DialerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated and the views wired only once per activity object; setContentView
        // below runs in either case.
        if (rootView == null) {
            rootView = getLayoutInflater().inflate(R.layout.activity_chat_contacts, null);
            // Must run before prepareContents2, which returns early without errorMsgView and reads
            // searchField.
            initViews();

            if (PermissionHelper.getInstance().hasPermission(ChatContactsActivity.this, Manifest.permission.READ_CONTACTS)) {
                Logger.info(this, "has permission");
                ArrayList<Map<String, String>> deviceContacts = DeviceContacts.getInstance().getDeviceContacts();
                fetchNumbers = ContactNumberHelper.getInstance().extractNumbers(deviceContacts);
                if (fetchNumbers != null && fetchNumbers.size() > 0) {
                    Logger.info(this, "ServiceFetchEntityIdForContacts : " + deviceContacts.toString());
                    ChatContactsManager.getInstance().fetchEntityIds(fetchNumbers, ChatContactsActivity.this);

                    // The loading message is shown only when the store has no contacts to display
                    // yet.
                    ArrayList<Object> contactEntries = new ArrayList<>(ContactsStore.getInstance().getContacts());
                    if (contactEntries.size() == 0) {
                        showErrorMessage(true, R.string.cs_loading_contact);
                    }
                }
            } else {
                // The loading text stays until the permission result arrives, and the lookup then
                // starts in onRequestPermissionsResult.
                showErrorMessage(true, R.string.cs_loading);
                PermissionHelper.getInstance().requestPermissions(ChatContactsActivity.this);
            }

            // Shows whatever the store already holds while the lookup is under way.
            prepareContents2();
            setAdapter2();
        }
        setContentView(rootView);
    }
}
