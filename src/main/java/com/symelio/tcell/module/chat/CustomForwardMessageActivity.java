/*
 * Lets the user pick stored contacts and private group threads and forwards a set of chat messages
 * to each one picked. onCreate loads the source thread and the messages from ids in the intent,
 * then builds the screen. If contacts may be read, it starts an id lookup for the phone's numbers;
 * if not, it asks for the permission. prepareContents merges contacts and threads, sorts them by
 * name and inserts letter headers through buildIndexedList, and updateAdapter shows the result. A
 * lookup response stores chat ids, rebuilds the list and reapplies any search text, and the Next
 * button forwards to every selected row.
 */
package com.symelio.tcell.module.chat;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import lib.app.common.manager.PermissionHelper;
import lib.app.common.manager.ContactListHelper;
import lib.app.common.manager.SelectionManager;
import lib.app.common.model.contact.RemoteContact;
import lib.app.common.rpc.RpcHandler;
import lib.app.common.callback.FailureListener;
import lib.app.common.callback.Reporter;
import lib.support.data.cache.DataCache;
import lib.support.data.store.ContactStore;
import lib.support.data.model.ContactObject;
import lib.support.data.model.ContactEntry;
import lib.support.util.log.Logger;
import lib.support.util.callback.ResultCallback;
import lib.support.sync.ContactSyncCallback;

import com.symelio.tcell.R;
import com.symelio.tcell.module.chat.adapter.ContactAdapter;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;

public class CustomForwardMessageActivity extends AppCompatActivity implements ContactSyncCallback, FailureListener, ResultCallback {
    /**
     * Messages to forward, filled in onCreate from the "text-entity-ids" extra; ids with no stored
     * message are skipped.
     */
    protected ArrayList<Message> messages = new ArrayList<Message>();
    private View rootView;
    private IndexFastScrollRecyclerView indexRecyclerView;
    /**
     * Rows shown in the list: contact entries and threads sorted by name, with a single-letter
     * String header inserted before each group.
     */
    private ArrayList<Object> items;
    private TextView errorView;
    private ContactAdapter adapter;
    /**
     * One letter per row of the indexed list, parallel to it, so a header row and the first row
     * under it each add an entry; it is cleared and refilled in place, never replaced, so the list
     * given to the adapter's constructor is the one being updated.
     */
    private ArrayList<String> sectionLetters = new ArrayList<>();
    private Button nextButton;
    /**
     * Kept so the anonymous click listener can pass the activity to Toast, since this inside the
     * listener is the listener.
     */
    private CustomForwardMessageActivity activityContext = this;
    /**
     * Decides whether an empty list means "no contacts found" or still loading; set by the lookup
     * response and reset to false whenever the error view is hidden.
     */
    private Boolean syncCompleted = false;
    /**
     * Phone numbers pulled from the device contacts and sent for the id lookup; its size also
     * decides how completion is judged in onSuccess.
     */
    private ArrayList<String> matchedContacts;
    protected Thread thread;
    /**
     * Distinct first letters found by the last buildIndexedList call; more than 5 of them turns
     * the index bar on.
     */
    private ArrayList<String> sectionHeaders;

    /**
     * Builds the layout manager, animator and adapter only on the first call; later calls just
     * hand the current items to the same adapter. It does nothing if the views were never set up.
     */
    private void updateAdapter() {
        Logger.info(this, "setAdapter()");
        if (indexRecyclerView == null) {
            Logger.error("Contacts Fragment :: contact recycler view is invalid");
            return;
        }

        if (adapter == null) {

            indexRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            indexRecyclerView.setItemAnimator(new DefaultItemAnimator());

            adapter = new ContactAdapter(items, this, sectionLetters);
            indexRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(items);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Hiding the message also resets syncCompleted to false, so a later empty list shows "not
     * found" again only once a new lookup response sets it.
     */
    private void showErrorMessage(Boolean shouldShow, Integer messageId) {
        if (!shouldShow) {
            syncCompleted = false;
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(messageId);
        }

    }

    /**
     * Must run before prepareContents, which needs errorView and indexRecyclerView to exist. Each
     * change to the search text refilters the list at once.
     */
    private void initViews() {
        TextView title = rootView.findViewById(R.id.screenTitle);
        title.setText(R.string.cs_forward_message);

        ImageView imgBack = rootView.findViewById(R.id.btnBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        indexRecyclerView = rootView.findViewById(R.id.recyclerView);
        indexRecyclerView.setIndexBarColor(R.color.white);
        indexRecyclerView.setIndexBarTextColor(R.color.grey);
        indexRecyclerView.setIndexbarHighLightTextColor(R.color.black);
        indexRecyclerView.setIndexBarHighLightTextVisibility(true);
        indexRecyclerView.setIndexbarMargin(0);
        indexRecyclerView.setIndexBarTransparentValue((float) 0.0);
        indexRecyclerView.setIndexBarStrokeVisibility(false);

        errorView = rootView.findViewById(R.id.error_msg);

        EditText searchEditText = rootView.findViewById(R.id.search);
        searchEditText.setHint(R.string.cs_search);
        searchEditText.setImeActionLabel(getString(R.string.cs_done), EditorInfo.IME_ACTION_DONE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterContacts(s.toString());
            }
        });

        getIntent().getBooleanExtra("isVideoCall", false);

        nextButton = rootView.findViewById(R.id.nextBtn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing happens when no row is selected; the screen stays open.
                ArrayList<Object> objectArrayList = SelectionManager.getInstance().getSelectedItems();
                if (objectArrayList.size() > 0) {

                    for (Object entryObject : objectArrayList) {
                        if (entryObject instanceof ContactEntry) {
                            ContactEntry contactEntry = (ContactEntry) entryObject;
                            //Call Thread Create Methods
                            User user = ChatSDK.core().getUserNowForEntityID(contactEntry.getChatEntityId());
                            // A contact gets a new thread with just that user, and forwarding
                            // waits until the thread exists. An existing thread is forwarded to
                            // directly. A thread that cannot be created is reported to the user.
                            ChatSDK.thread().createThread(null, Collections.singletonList(user))
                                    .w(thread -> forwardToThread(thread),
                                            throwable -> {
                                                Logger.error("Forward message to phone number :: " + throwable.getLocalizedMessage());
                                                Reporter.report(throwable.getLocalizedMessage());
                                            });

                        } else if (entryObject instanceof Thread) {
                            Thread thread = (Thread) entryObject;
                            ChatSDK.thread().forwardMessages(thread, messages).t();
                        }
                    }

                    // The toast and finish() run as soon as every forward has been started, before
                    // the contact threads finish being created; a failed one is reported later.
                    Toast.makeText(activityContext, R.string.cs_success, Toast.LENGTH_SHORT).show();
                    finish();

                }
            }

            // Success callback for a newly created thread; it forwards the same messages field as
            // the direct thread case.
            private void forwardToThread(Thread thread) throws Exception {
                ChatSDK.thread().forwardMessages(thread, messages).t();
            }
        });
    }

    /**
     * Expects itemList sorted by name ignoring case, because a header is added only when the first
     * letter differs from the previous row's. For names Adam, alice, Bob the result is "A", Adam,
     * alice, "B", Bob, with sectionLetters A, A, A, B, B. A header keeps the case of the first
     * name in its group.
     */
    private ArrayList<Object> buildIndexedList(ArrayList<Object> itemList) {
        String initChar = "";
        ArrayList<Object> extendedList = new ArrayList<>();
        sectionLetters.clear();
        sectionHeaders = new ArrayList<>();

        for (Object object : itemList) {
            if (object instanceof ContactEntry) {
                ContactEntry contactEntry = (ContactEntry) object;
                ContactObject contactObject = (ContactObject) contactEntry.getContactObject();

                // An empty initChar means no group has started yet, so the first row always opens
                // a new group.
                if (!initChar.trim().isEmpty() && initChar.equalsIgnoreCase(contactObject.getName().substring(0, 1))) {
                    sectionLetters.add(initChar);
                    extendedList.add(contactEntry);
                } else {
                    initChar = contactObject.getName().substring(0, 1);
                    extendedList.add(initChar);
                    extendedList.add(contactEntry);
                    sectionLetters.add(initChar);
                    sectionLetters.add(initChar);
                    sectionHeaders.add(initChar);
                }
            } else if (object instanceof Thread) {
                Thread thread = (Thread) object;
                if (!initChar.trim().isEmpty() && initChar.equalsIgnoreCase(thread.getName().substring(0, 1))) {
                    sectionLetters.add(initChar);
                    extendedList.add(thread);
                } else if (initChar.trim().isEmpty() && thread.getName() == null) {
                    sectionLetters.add(" ");
                    extendedList.add(thread);
                } else if (!initChar.equalsIgnoreCase(thread.getName().substring(0, 1))) {
                    initChar = thread.getName().substring(0, 1);
                    extendedList.add(initChar);
                    extendedList.add(thread);
                    sectionLetters.add(initChar);
                    sectionLetters.add(initChar);
                    sectionHeaders.add(initChar);
                }
            }
        }
        return extendedList;
    }

    /**
     * items already holds header Strings, which match neither type, so they are dropped here and
     * rebuilt for the filtered rows. Matching is a case-insensitive substring test, so an empty
     * query keeps every contact and every named thread, while unnamed threads are left out
     * whenever a filter runs.
     */
    private void filterContacts(String name) {
        ArrayList<Object> filteredList = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ContactEntry) {
                ContactEntry contactEntry = (ContactEntry) item;
                ContactObject contactObject = (ContactObject) contactEntry.getContactObject();
                if (contactObject.getName().toLowerCase().contains(name.toLowerCase())) {
                    filteredList.add(item);
                }
            } else if (item instanceof Thread) {
                Thread thread = (Thread) item;
                if (thread.getName() != null && thread.getName().toLowerCase().contains(name.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }

        ArrayList<Object> extendedlist = buildIndexedList(filteredList);
        adapter.updateItems(extendedlist);
        // Same threshold as prepareContents: with 6 letter groups the index bar shows, with 5 or
        // fewer it is hidden.
        if (sectionHeaders.size() > 5) {
            indexRecyclerView.setIndexBarVisibility(true);
        } else {
            indexRecyclerView.setIndexBarVisibility(false);
        }
    }

    /**
     * Rebuilds items from scratch on each call, so it can run again after the lookup response or a
     * permission grant without duplicating rows. It returns early if initViews has not run yet.
     */
    private void prepareContents() {
        Logger.info(this, "prepareContents()");
        if (errorView == null) {
            Logger.error("");
            return;
        }

        items = new ArrayList<>();
        // Copied into a new list so the sort and later changes do not touch the store's own
        // collection.
        ArrayList<ContactEntry> entryList = new ArrayList<>(ContactStore.getInstance().getContacts());
        ArrayList<Map<String, String>> phoneNumbers = DataCache.getInstance().getPhoneContacts();
        List<Thread> threads = ChatSDK.thread().getThreads(ThreadType.PrivateGroup);

        // Any contact or thread is enough to hide the message and show the list.
        if ((entryList.size() > 0 || (threads != null) && threads.size() > 0)) {
            showErrorMessage(false, null);
            items.addAll(entryList);
            if (threads != null && threads.size() > 0) {
                items.addAll(threads);
            }

            // Unnamed threads compare as "". Names are compared ignoring case, matching the letter
            // groups.
            Collections.sort(items, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    String o1_name = "";
                    String o2_name = "";

                    if (o1 instanceof ContactEntry) {
                        o1_name = ((ContactObject) ((ContactEntry) o1).getContactObject()).getName();
                    } else if (o1 instanceof Thread) {
                        Thread thread = (Thread) o1;
                        if (thread != null && thread.getName() != null) {
                            o1_name = thread.getName();
                        }

                    }

                    if (o2 instanceof ContactEntry) {
                        o2_name = ((ContactObject) ((ContactEntry) o2).getContactObject()).getName();
                    } else if (o2 instanceof Thread) {
                        Thread thread = (Thread) o2;
                        if (thread != null && thread.getName() != null) {
                            o2_name = thread.getName();
                        }
                    }

                    return o1_name.compareToIgnoreCase(o2_name);
                }

            });

            items = buildIndexedList(items);
            if (sectionHeaders.size() > 5) {
                indexRecyclerView.setIndexBarVisibility(true);
            } else {
                indexRecyclerView.setIndexBarVisibility(false);
            }
        } else if (phoneNumbers == null || phoneNumbers.size() == 0 || syncCompleted) {
            showErrorMessage(true, R.string.cds_contacts_not_found);
        }
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        // Only request code 56 is handled; the same code marks the entity id request in onFailure.
        switch (requestCode) {
            case 56:
                //Response of RPC
                if (RpcHandler.getInstance().getResponseBody(response) != null) {
                    Object resultObj = RpcHandler.getInstance().parseResponse(response, this, requestCode);

                    if (resultObj != null) {
                        // Each returned contact has its chat id stored against its number in
                        // ContactStore before the list is rebuilt.
                        ArrayList<RemoteContact> remoteContacts = new ArrayList<>((ArrayList) resultObj);
                        if (remoteContacts.size() > 0) {
                            for (RemoteContact remoteContact : remoteContacts) {
                                ContactStore.getInstance().updateChatId(remoteContact.getNumber(), remoteContact.getFirebaseChatId());
                            }
                        }
                        // With more than 50 numbers sent, completion is asked of SelectionManager;
                        // with 50 or fewer the sync counts as complete right away. For example, 30
                        // numbers give syncCompleted true, so an empty result shows "not found".
                        if (matchedContacts != null && matchedContacts.size() > 50) {
                            syncCompleted = SelectionManager.getInstance().isSyncCompleted(this);
                        } else {
                            syncCompleted = true;
                        }
                        prepareContents();
                        updateAdapter();
                        // Reapplies the search text typed while the lookup ran, so the rebuilt
                        // list stays filtered.
                        String query = ((EditText) rootView.findViewById(R.id.search)).getText().toString();
                        if (!query.isEmpty()) {
                            filterContacts(query);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(String errorMessage, int code, int requestCode) {
        //Error response of RPC
        switch (requestCode) {
            case 56:
                // Hides the loading message, which also resets syncCompleted, and reports the
                // error; the list keeps whatever prepareContents built before.
                showErrorMessage(false, null);
                Reporter.report(errorMessage);
                Logger.error("EntityId rpc onFailure: " + errorMessage);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears picks left in the shared SelectionManager from an earlier use, so Next only sees
        // rows chosen on this screen.
        SelectionManager.getInstance().clearSelection();

        String threadEntityID = getIntent().getStringExtra("thread-entity-id");
        if (threadEntityID != null && !threadEntityID.isEmpty()) {
            thread = ChatSDK.db().fetchThreadWithEntityID(threadEntityID);
        }
        // finish() does not stop onCreate, so it returns right after.
        if (thread == null) {
            finish();
            return;
        }
        ArrayList<String> textIds = getIntent().getStringArrayListExtra("text-entity-ids");
        if (textIds == null) {
            finish();
            return;
        }
        for (String textId : textIds) {
            Message message = ChatSDK.db().fetchEntityWithEntityID(textId, Message.class);
            if (message != null) {
                messages.add(message);
            }
        }
        if (messages.isEmpty()) {
            finish();
        }

        // Inflates and fills the view only once per instance; prepareContents must come before
        // updateAdapter so the adapter gets the built items.
        if (rootView == null) {
            rootView = getLayoutInflater().inflate(R.layout.activity_custom_forward_message, null);
            initViews();
            if (PermissionHelper.getInstance().hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                Logger.info(this, "has permission");
                //If permission granted, check if contacts is already synced on not. If not, sync it.
                ArrayList<Map<String, String>> phoneNumberList = DataCache.getInstance().getPhoneContacts();
                matchedContacts = ContactListHelper.getInstance().extractPhoneNumbers(phoneNumberList);

                if (matchedContacts != null && matchedContacts.size() > 0) {
                    //API call to fetch contacts list
                    SelectionManager.getInstance().requestEntityIds(matchedContacts, this);

                    //To show the loading contact screen for the first time.
                    String results = new ArrayList<>(ContactStore.getInstance().getContacts()).size() > 0 ? "PASS" : "";
                    if (results.isEmpty()) {
                        showErrorMessage(true, R.string.cs_loading_contact);
                    }
                }
            } else {
                //To show the loading contact screen for the first time.
                showErrorMessage(true, R.string.cs_loading);
                PermissionHelper.getInstance().requestPermission(this);
            }
            prepareContents();

            updateAdapter();

        }
        setContentView(rootView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once contacts may be read, the lookup that onCreate could not start is started here.
        if (PermissionHelper.getInstance().hasPermission(this, Manifest.permission.READ_CONTACTS)) {
            ArrayList<Map<String, String>> phoneNumberList = DataCache.getInstance().getPhoneContacts();
            matchedContacts = ContactListHelper.getInstance().extractPhoneNumbers(phoneNumberList);
            if (matchedContacts != null && matchedContacts.size() > 0) {
                SelectionManager.getInstance().requestEntityIds(matchedContacts, this);
            }
            prepareContents();
            updateAdapter();
        }
    }

    /**
     * Refreshes the rows on return to the screen, for example after the permission dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();

        adapter.notifyDataSetChanged();
    }
}
