/*
 * Lists the phone's native contacts with a letter header before each group, a fast-scroll index
 * bar, a name search and a button that opens the dialer. onCreateView builds the view once, asks
 * for contact permission or starts loading contacts, then runs prepareContents and setAdapter;
 * updateStatus runs that pair again when loading finishes. addSeperator turns a flat contact list
 * into rows mixed with header strings and rebuilds sectionList and sectionListUnique. The adapter
 * and the index-bar check read those lists, so addSeperator must run before either uses them.
 * filter starts from dataList and replaces the adapter on every text change.
 */
package com.symelio.tcell.module.contacts;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.PermissionManager;
import com.symelio.tcell.module.contacts.adapter.ContactsAdapter;
import com.symelio.tcell.root.BaseFragment;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipVariables;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class ContactsFragment extends BaseFragment
        implements View.OnClickListener, SipVariables {
    private IndexFastScrollRecyclerView contactRecyclerView;
    private TextView error_msg;
    private ImageView moveToDialerPad;

    private ContactsAdapter contactAdapter;
    /**
     * sectionList holds one letter for each displayed row, headers included; sectionListUnique
     * holds each header letter once.
     */
    private ArrayList<String> sectionList, sectionListUnique;
    /**
     * The full, unfiltered rows: each header string followed by its ContactObjects.
     */
    private ArrayList<Object> dataList;


    private void initViews() {

        // contentView comes from BaseFragment and must be inflated before this runs.
        contactRecyclerView = contentView.findViewById(R.id.recyclerView);

        //set properties for index bar
        contactRecyclerView.setIndexBarColor(R.color.white);
        contactRecyclerView.setIndexBarTextColor(R.color.grey);
        contactRecyclerView.setIndexbarHighLightTextColor(R.color.black);

        contactRecyclerView.setIndexBarHighLightTextVisibility(true);

        contactRecyclerView.setIndexbarMargin(0);

        contactRecyclerView.setIndexBarTransparentValue((float) 0);

        contactRecyclerView.setIndexBarStrokeVisibility(false);

        moveToDialerPad = contentView.findViewById(R.id.moveToDialerPad);
        error_msg = contentView.findViewById(R.id.error_msg);

        EditText searchEditText = contentView.findViewById(R.id.search);
        searchEditText.setHint(R.string.cs_contacts);
        searchEditText.setImeActionLabel(getString(R.string.cs_done), EditorInfo.IME_ACTION_DONE);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change, including clearing the field, filters again from the full
                // list.
                filter(editable.toString());
            }
        });
    }

    private void listeners() {
        moveToDialerPad.setOnClickListener(this);
    }

    private void prepareContents() {
        Logger.method(this, "prepareContents()");
        // error_msg stays null until onCreateView has run initViews, so a status update that
        // arrives earlier does nothing.
        if (error_msg == null) {
            Logger.error("");
            return;
        }
        dataList = new ArrayList<>();
        // A null contact list leads to the not-found message and an empty one to the loading
        // message; only a non-empty list fills dataList.
        if (ContactsManager.getManager().getNativeContacts() != null) {
            if (ContactsManager.getManager().getNativeContacts().size() > 0) {
                error_msg.setVisibility(View.GONE);
                // The contacts are copied so that adding headers never changes the manager's own
                // list.
                ArrayList<ContactObject> contactObjects = new ArrayList<>(ContactsManager.getManager().getNativeContacts());

                dataList.addAll(contactObjects);
                dataList = addSeperator(dataList);
                // The index bar appears only when there are more than five distinct header
                // letters.
                if (sectionListUnique.size() > 5) {
                    contactRecyclerView.setIndexBarVisibility(true);
                } else {
                    contactRecyclerView.setIndexBarVisibility(false);
                }
            } else {
                if (error_msg != null) {
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setText(R.string.cds_loading);
                }
            }
        } else {
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setText(R.string.cds_contacts_not_found);
        }
    }

    private void filter(String text) {
        ArrayList<Object> tempList = new ArrayList<>();

        //looping through existing elements
        for (Object object : dataList) {

            // Header strings in dataList are skipped; a contact matches when the query is a
            // case-insensitive substring of its name, so an empty query keeps every contact.
            if (object instanceof ContactObject) {
                //if the existing elements contains the search input
                ContactObject data = (ContactObject) object;
                if (data.getName().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    tempList.add(object);
                }
            }
        }
        // Headers and sections are rebuilt for the filtered result, so sectionListUnique now
        // counts only the letters of the matches.
        tempList = addSeperator(tempList);
        contactAdapter = new ContactsAdapter(tempList, getContext(), sectionList);
        contactRecyclerView.setAdapter(contactAdapter);
        if (sectionListUnique.size() > 5) {
            contactRecyclerView.setIndexBarVisibility(true);
        } else {
            contactRecyclerView.setIndexBarVisibility(false);
        }
    }

    /**
     * The input must hold only ContactObjects, because the loop casts every element; an empty list
     * gives empty rows and sections.
     */
    private ArrayList<Object> addSeperator(ArrayList<Object> list) {

        ArrayList<Object> tempList = new ArrayList<>();
        sectionList = new ArrayList<>();
        sectionListUnique = new ArrayList<>();
        String section = "";
        for (ContactObject contact : (ArrayList<ContactObject>) (ArrayList<?>) list) {
            // A new header starts when a name's first letter differs, ignoring case, from the
            // current one. For Alex, anna, Bob this gives rows A, Alex, anna, B, Bob, sectionList
            // A, A, A, B, B and sectionListUnique A, B. Nothing is sorted here, so a letter that
            // comes back later gets a second header.
            if (section.trim().isEmpty() || !section.equalsIgnoreCase(contact.getName().substring(0, 1))) {
                section = contact.getName().substring(0, 1);
                tempList.add(section);
                tempList.add(contact);
                // The letter is added twice, once for the header row and once for the contact row,
                // so sectionList stays the same length as the rows.
                sectionList.add(section);
                sectionList.add(section);
                sectionListUnique.add(section);
            } else {
                tempList.add(contact);
                sectionList.add(section);
            }
        }
        return tempList;
    }

    private void setAdapter() {
        Logger.method(this, "setAdapter()");
        // The view may not exist yet when updateStatus calls this.
        if (contactRecyclerView == null) {
            Logger.error("Contacts Fragment :: contact recycler view is invalid");
            return;
        }
        // The layout manager is set up once; later refreshes set a new adapter built from the new
        // list and its sections.
        if (contactAdapter == null) {
            contactRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            contactRecyclerView.setItemAnimator(new DefaultItemAnimator());
            contactAdapter = new ContactsAdapter(dataList, getContext(), sectionList);
            contactRecyclerView.setAdapter(contactAdapter);
        } else {
            contactAdapter = new ContactsAdapter(dataList, getContext(), sectionList);
            contactRecyclerView.setAdapter(contactAdapter);
        }
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick : " + view.getId());
        // Only the dialer button is given this listener, so any click opens the dialer.
        Intent intent = new Intent(getActivity(), DialerActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept when the view is recreated, so setup, the permission check and
        // loading happen only on the first call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_contacts, container, false);
            initViews();
            listeners();

            if (PermissionManager.getInstance().hasPermissions(getActivity(), Manifest.permission.READ_CONTACTS)) {
                Logger.method(this, "has permission");
                // Contacts are loaded only when none are held yet; a list that is already loaded
                // is reused.
                if (ContactsManager.getManager().getNativeContacts() == null) {
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setText(getString(R.string.cds_loading));
                    ContactsManager.getManager().loadPhoneContacts(getActivity());
                }
            } else {
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(getString(R.string.cds_loading));
                PermissionManager.getInstance().askPermissions(getActivity());
            }
            prepareContents();
            setAdapter();
        }

        return contentView;
    }

    /**
     * Action 0 rebuilds the rows and the adapter from the current contacts, -1 shows the not-found
     * message, and any other value is ignored.
     */
    public void updateStatus(int action) {
        Logger.method(this, "updateStatus :: " + action);
        switch (action) {
            case 0:
                if (error_msg != null) {
                    error_msg.setVisibility(View.GONE);
                }
                prepareContents();
                setAdapter();
                break;
            case -1:
                if (error_msg != null) {
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setText(getString(R.string.cds_contacts_not_found));
                }
                break;
            default:
                break;
        }
    }
}
