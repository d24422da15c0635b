/*
 * Lists the contacts that can chat, split into letter sections and searchable by name, and moves
 * on once ChatContactsManager holds selected numbers. onCreate clears that selection. If
 * READ_CONTACTS is granted, it sends the device numbers for a chat entity id lookup; otherwise it
 * requests the permission and starts the lookup in onRequestPermissionsResult. Each successful
 * response stores the ids in ContactsStore, may ask for the next batch, and rebuilds the list
 * through prepareContents3 and setAdapter3. The next button either returns to the caller for a
 * video call or opens ChatGroupCreationActivity, and this screen closes when that screen reports a
 * group creation request.
 */
package com.symelio.tcell.module.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelio.tcell.R;
import com.symelio.tcell.module.chat.adapter.GroupContactsAdapter;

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
 * Passed to ChatContactsManager as the target of the entity-id lookups, and gets their results in
 * onRpcSuccess and onRpcFailure.
 */
public class ChatGroupContactsActivity extends AppCompatActivity implements ContactsSyncListener, RpcCallback, PermissionListener {

    private IndexFastScrollRecyclerView contactsRecyclerView;
    private GroupContactsAdapter adapter;
    private View rootView;
    private Button nextButton;
    /**
     * Read once per activity object; contacts with this E164 number are left out.
     */
    private String currentUserNumber = SessionManager.getInstance().getUserNumber();
    /**
     * Outer reference used inside the next-button listener, where this would mean the listener
     * itself.
     */
    private ChatGroupContactsActivity activity = ChatGroupContactsActivity.this;

    /**
     * Holds the sectioned list after prepareContents3, with String letter headers placed between
     * ContactEntry rows.
     */
    private ArrayList<Object> contactItems;
    /**
     * Numbers sent in the last lookup; more than 50 makes onRpcSuccess request a further batch.
     */
    private ArrayList<String> fetchNumbers;

    private TextView errorMsgView;
    private EditText searchField;
    /**
     * True once the lookup reports no further batch; reset whenever the error view is hidden.
     */
    private Boolean isFetchComplete = false;

    /**
     * sectionHeaders is shared with the adapter and is only cleared and refilled, so each rebuild
     * reaches it; it has one letter per row. sectionLetters is replaced on each build and has one
     * entry per header.
     */
    private ArrayList<String> sectionHeaders = new ArrayList<>(), sectionLetters;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs on every creation, before the guard below, so each visit starts with no numbers
        // selected and the next button does nothing until some are chosen.
        ChatContactsManager.getInstance().clearSelectedNumbers();

        // Layout inflation, view wiring and the first lookup happen once per activity object.
        if (rootView == null) {
            rootView = getLayoutInflater().inflate(R.layout.activity_chat_group_contacts, null);
            // Must come before prepareContents3, which needs errorMsgView and searchField.
            initViews();

            if (PermissionHelper.getInstance().hasPermission(ChatGroupContactsActivity.this, Manifest.permission.READ_CONTACTS)) {
                Logger.info(this, "has permission");
                ArrayList<Map<String, String>> deviceContacts = DeviceContacts.getInstance().getDeviceContacts();
                fetchNumbers = ContactNumberHelper.getInstance().extractNumbers(deviceContacts);
                if (fetchNumbers != null && fetchNumbers.size() > 0) {
                    ChatContactsManager.getInstance().fetchEntityIds(fetchNumbers, ChatGroupContactsActivity.this);

                    ArrayList<Object> contactEntries = new ArrayList<>(ContactsStore.getInstance().getContacts());
                    if (contactEntries.size() == 0) {
                        // The loading text appears only when the store has nothing to show yet.
                        showErrorMessage(true, R.string.cs_loading_contact);
                    }
                }
            } else {
                // The lookup waits for onRequestPermissionsResult.
                showErrorMessage(true, R.string.cs_loading);
                PermissionHelper.getInstance().requestPermissions(ChatGroupContactsActivity.this);
            }

            // Shows what the store already holds while the lookup runs.
            prepareContents3();
            setAdapter3();
        }
        setContentView(rootView);
    }

    /**
     * Hiding also clears isFetchComplete; when showing, message must be a non-null string resource
     * id.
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
        titleView.setText(R.string.cs_add_participants);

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

        // Read once here; it decides what the next button does.
        boolean isVideoCall = getIntent().getBooleanExtra("isVideoCall",false);
        this.nextButton = (Button) rootView.findViewById(R.id.nextBtn);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> mSelectedNumbers = ChatContactsManager.getInstance().getSelectedNumbers();
                // With an empty selection, the click does nothing.
                if (mSelectedNumbers.size() > 0) {
                    Logger.debug("TTT :: onClick :: " + mSelectedNumbers);

                    // For a video call only the flag goes into the result; the chosen numbers are
                    // not put in the intent and stay in ChatContactsManager.
                    if (isVideoCall){
                        Intent data = new Intent();
                        data.putExtra("isVideoCall", isVideoCall);

                        setResult(RESULT_OK,data);
                        finish();
                    }else {
                        // Request code 1 is matched in onActivityResult.
                        Intent intent = new Intent(activity, ChatGroupCreationActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only when the group screen returns RESULT_OK with
        // isGroupCreationRequested set to true; any other result leaves it open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK reply must carry extras, because getExtras() is used here without a
                // null check.
                Boolean result = data.getExtras().getBoolean("isGroupCreationRequested", false);
                if (result) {
                    finish();
                }
            }
        }
    }

    // Inserts a letter header before each group of contacts sharing the same initial
    private ArrayList<Object> buildSectionedList(ArrayList<Object> contactItems) {
        // Example: Ann, Al, Bob become ["A", Ann, Al, "B", Bob], with sectionHeaders [A, A, A, B,
        // B] and sectionLetters [A, B].
        ArrayList<Object> sectionedList = new ArrayList<>();

        this.sectionHeaders.clear();
        this.sectionLetters = new ArrayList<>();

        String sectionLetter = "";
        String tmpLetter = "";
        // Only ContactEntry items may be passed, because a String header would fail the cast.
        // Sections come from comparing each name with the one before it, so input that is not in
        // order can repeat a letter header.
        for (ContactEntry contactEntry : (ArrayList<ContactEntry>) (ArrayList) contactItems) {
            ContactObject contactObject = (ContactObject) contactEntry.getContactObject();
            sectionLetter = tmpLetter;

            // tmpLetter starts empty, so the first entry always opens a section. The comparison
            // ignores case, and an empty name would make substring(0, 1) throw.
            if (!sectionLetter.trim().isEmpty() && sectionLetter.equalsIgnoreCase(contactObject.getName().substring(0, 1))) {
                this.sectionHeaders.add(sectionLetter);
                sectionedList.add(contactEntry);
            } else {
                tmpLetter = contactObject.getName().substring(0, 1);
                sectionedList.add(tmpLetter);
                sectionedList.add(contactEntry);

                // Two slots, one for the header row and one for its first entry, keep
                // sectionHeaders aligned index by index with sectionedList.
                this.sectionHeaders.add(tmpLetter);
                this.sectionHeaders.add(tmpLetter);

                this.sectionLetters.add(tmpLetter);
            }
        }

        return sectionedList;
    }

    /**
     * Always starts from contactItems, which the filter never overwrites, so removing characters
     * brings contacts back; an empty query matches everyone.
     */
    private void filterContacts(String name) {
        ArrayList<Object> filteredArray = new ArrayList<>();

        for (Object obj : contactItems) {
            if (obj instanceof ContactEntry) {
                ContactEntry contactEntry = (ContactEntry) obj;
                ContactObject contactObject = (ContactObject) contactEntry.getContactObject();
                // Matches the query anywhere in the name and ignores case, so "bo" keeps both Bob
                // and Rambo.
                if (contactObject.getName().toLowerCase().contains(name.toLowerCase())) {
                    filteredArray.add(contactEntry);
                }
            }
        }

        // Initials whose contacts were all filtered out lose their header.
        ArrayList<Object> sectionedList = buildSectionedList(filteredArray);

        adapter.updateItems(sectionedList);
        // More than five sections turn the index bar on; five or fewer turn it off.
        if (this.sectionLetters.size() > 5) {
            contactsRecyclerView.setIndexBarVisibility(true);
        } else {
            contactsRecyclerView.setIndexBarVisibility(false);
        }
    }

    private void prepareContents3() {
        Logger.info(this, "prepareContents()");

        // Returns before touching contactItems if initViews has not set the views.
        if (errorMsgView == null) {
            Logger.error("");
            return;
        }

        // Each call starts a new list, dropping any earlier contents.
        contactItems = new ArrayList<>();
        ArrayList<Object> contactEntries = new ArrayList<>(ContactsStore.getInstance().getContacts());
        ArrayList<Map<String, String>> deviceContacts = DeviceContacts.getInstance().getDeviceContacts();
        Log.d("prepareContents", "prepareContents: "+contactEntries);

        if (contactEntries.size() > 0) {
            showErrorMessage(false, null);

            ArrayList<Object> contacts = new ArrayList<Object>();
            for (Object obj : contactEntries) {
                ContactEntry contact = (ContactEntry) obj;

                if (contact.getChatEntityId() != null) {
                    if (!contact.getE164().equalsIgnoreCase(currentUserNumber)) {
                        contacts.add(contact);
                    }
                }
            }

            // Shown only when no contact qualifies and the search field is empty.
            if (this.searchField.getText().length() == 0 && contacts.size() == 0) {
                showErrorMessage(true, R.string.cds_contacts_not_found);
            }

            contactItems.addAll(contacts);

            ArrayList<Object> sectionedList = buildSectionedList(contactItems);
            // setAdapter3 and filterContacts both work from this sectioned list.
            contactItems = sectionedList;

            if (this.sectionLetters.size() > 5) {
                contactsRecyclerView.setIndexBarVisibility(true);
            } else {
                contactsRecyclerView.setIndexBarVisibility(false);
            }
        } else if (deviceContacts == null || deviceContacts.size() == 0 || isFetchComplete) {
            // With nothing in the store, the not-found text replaces the loading text only when
            // the device has no contacts or the lookup is complete.
            showErrorMessage(true, R.string.cds_contacts_not_found);
        }
    }

    private void setAdapter3() {
        Logger.info(this, "setAdapter()");
        if (contactsRecyclerView == null) {
            Logger.error("Contacts Fragment :: contact recycler view is invalid");
            return;
        }

        // The first call sets up the layout manager and the adapter; later calls pass the new list
        // to updateItems.
        if (adapter == null) {
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
            contactsRecyclerView.setLayoutManager(linearLayoutManager);
            contactsRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // The adapter gets the shared sectionHeaders list, which buildSectionedList keeps
            // refilling.
            adapter = new GroupContactsAdapter(contactItems, this, sectionHeaders);
            contactsRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(contactItems);
        }

        // All rows are redrawn on either path.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRpcSuccess(Object nbResult, int requestType) {
        //fetch entityId response

        if (requestType == 56) {
            // Only request type 56 reaches here, and a response without a result is ignored.
            if (RpcResponseParser.getInstance().getResult(nbResult) != null) {
                Object responseObj = RpcResponseParser.getInstance().parseResponse(nbResult, this, requestType);
                if (responseObj != null) {
                    ArrayList<EntityIdItem> results = new ArrayList<>((ArrayList<EntityIdItem>) responseObj);
                    if (results.size() > 0) {
                        for (EntityIdItem contact : results) {
                            // Every returned item is written to the store, including any whose
                            // chat id is null.
                            ContactsStore.getInstance().updateChatEntityId(contact.getNumber(), contact.getFirebaseChatId());
                        }
                    }
                    // With over 50 numbers, the result of fetchNextEntityIds decides
                    // isFetchComplete; otherwise the single response completes the lookup.
                    if (fetchNumbers != null && fetchNumbers.size() > 50)
                        isFetchComplete = ChatContactsManager.getInstance().fetchNextEntityIds(ChatGroupContactsActivity.this);
                    else
                        isFetchComplete = true;

                    // Rebuilding after each batch brings in contacts that have just received ids.
                    prepareContents3();
                    setAdapter3();
                    // The rebuild drops the filtering, so any search text is applied again.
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
            // Hides the error view, which also clears isFetchComplete, and then shows the failure
            // text.
            showErrorMessage(false, null);
            UiUtils.showMessage(nbMessage);
            Logger.error("EntityId rpc onFailure: " + nbMessage);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once contacts may be read, the fetch that onCreate could not start is started here.
        if (PermissionHelper.getInstance().hasPermission(ChatGroupContactsActivity.this, Manifest.permission.READ_CONTACTS)) {
            // requestCode is not checked, so any permission result tests READ_CONTACTS again and
            // starts the lookup if it is allowed.
            ArrayList<Map<String, String>> deviceContacts = DeviceContacts.getInstance().getDeviceContacts();
            fetchNumbers = ContactNumberHelper.getInstance().extractNumbers(deviceContacts);
            if (fetchNumbers != null && fetchNumbers.size() > 0) {
                ChatContactsManager.getInstance().fetchEntityIds(fetchNumbers, ChatGroupContactsActivity.this);
            }
            // The list is rebuilt even when no lookup was started.
            prepareContents3();
            setAdapter3();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row each time the screen comes back to the foreground; this relies on the
        // adapter that setAdapter3 created in onCreate.
        adapter.notifyDataSetChanged();
    }
}
