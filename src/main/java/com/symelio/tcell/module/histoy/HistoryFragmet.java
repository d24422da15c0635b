/*
 * Shows the recent-call list in a ListView with a search box, an edit toggle and a dialer
 * shortcut, and places a call when a row is tapped. dataList holds every recent call loaded from
 * ContactsManager. shownList tracks which list the HistoryAdapter currently shows, so a tapped
 * position indexes the same rows the user sees. filter narrows shownList by number as the search
 * text changes, while updateStatus reloads dataList and shows it in full. The view is built only
 * once per fragment instance and then reused, but updateStatus runs on every onCreateView.
 */
package com.symelio.tcell.module.histoy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.symelio.tcell.R;
import com.symelio.tcell.module.contacts.DialerActivity;
import com.symelio.tcell.module.histoy.adapter.HistoryAdapter;
import com.symelio.tcell.root.BaseFragment;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.RecentCalls;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipManager;

import java.util.ArrayList;

public class HistoryFragmet extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private HistoryAdapter historyAdapter;
    private ArrayList<RecentCalls> dataList;
    private ArrayList<RecentCalls> shownList;
    private ImageView btnRight;
    private ListView historyRecyclerView;
    private TextView error_msg;
    /**
     * Set by updateStatus and cleared in onPause; onResume reloads only while it is still set.
     */
    private boolean needRefresh;

    /**
     * Matches the search text anywhere in the E.164 number, ignoring case; an empty string matches
     * every call, so clearing the box restores the full list.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<RecentCalls> filteredNames = new ArrayList<>();
        //looping through existing elements
        for (RecentCalls s : dataList) {
            //if the existing elements contains the search input
            if (s.getE164().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filteredNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        shownList = filteredNames;
        historyAdapter.filterList(filteredNames);
    }

    /**
     * contentView comes from BaseFragment and must already be inflated when this runs.
     */
    private void initViews() {
        btnRight = contentView.findViewById(R.id.btnRight);
        btnRight.setOnClickListener(this);
        historyRecyclerView = contentView.findViewById(R.id.recyclerView);
        historyRecyclerView.setOnItemClickListener(this);
        EditText hintText = contentView.findViewById(R.id.search);
        hintText.setHint(R.string.latest_activity);
        hintText.setImeActionLabel(getString(R.string.la_done), EditorInfo.IME_ACTION_DONE);
        // Filtering runs after every edit of the search text; only afterTextChanged does any work.
        hintText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        ImageView moveToDialerPad = contentView.findViewById(R.id.moveToDialerPad);
        moveToDialerPad.setOnClickListener(this);

        error_msg = contentView.findViewById(R.id.error_msg);
    }

    /**
     * Builds a new dataList on each call, so shownList and the adapter keep the old list until
     * something reassigns them. The error message shows when the manager returns null or an empty
     * list and is hidden otherwise.
     */
    private void prepareContents() {
        Logger.method(this, "prepaerContents()");
        dataList = new ArrayList<>();
        ArrayList<RecentCalls> recentCallsArrayList = ContactsManager.getManager().getRecentCalls();
        if (recentCallsArrayList != null) {
            Logger.message("History :: recentcalls size :: " + recentCallsArrayList.size());
            if (recentCallsArrayList.size() > 0) {
                error_msg.setVisibility(View.GONE);
                dataList.addAll(recentCallsArrayList);
            } else {
                error_msg.setVisibility(View.VISIBLE);
            }
        } else {
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter() {
        Logger.method(this, "setAdapter()");
        historyAdapter = new HistoryAdapter(getActivity(), dataList);
        // shownList starts as the full list, which matches what the adapter now shows.
        shownList = dataList;
        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick : " + view.getId());
        switch (view.getId()) {
            case R.id.btnRight:
                // The button's tag is the edit-mode flag: null means normal mode and an empty
                // string means edit mode. Each tap flips it, swaps the icon and passes the new
                // mode to the adapter before redrawing.
                if (btnRight.getTag() == null) {
                    btnRight.setTag("");
                    btnRight.setImageResource(R.drawable.btn_done);
                } else {
                    btnRight.setTag(null);
                    btnRight.setImageResource(R.drawable.btn_edit);
                }
                historyAdapter.setEditable(btnRight.getTag() != null);
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.moveToDialerPad:
                Intent dialpadIntent = new Intent(getActivity(), DialerActivity.class);
                startActivity(dialpadIntent);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across view recreation, so views, data and adapter are set up only
        // on the first call; later calls only refresh through updateStatus.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_history, container, false);
            initViews();
            prepareContents();
            setAdapter();
        }
        updateStatus();
        return contentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is looked up in shownList, the list currently shown by the adapter.
        RecentCalls recentCalls = shownList.get(position);
        boolean isVideoCall = SipManager.isVideoCall(recentCalls.getCallType());
        // A video call is also passed as free: isVideoCall true makes isFreeCall true; otherwise
        // the free-call check decides.
        boolean isFreeCall = !isVideoCall ? SipManager.isFreeCall(recentCalls.getCallType()) : isVideoCall;
        Logger.error("isFreeCall :: "+isFreeCall);
        // E.164 values starting with 83 are dialled as stored; any other gets a "+" prefix.
        String number = recentCalls.getE164().startsWith("83") ? recentCalls.getE164() : "+" + recentCalls.getE164();
        AppHelper.getHelper().makeCall(getActivity(), number, isFreeCall, isVideoCall);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onCreateView's updateStatus sets the flag, so the first resume reloads. After this
        // reset, a later resume reloads nothing unless updateStatus runs again in between.
        needRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            updateStatus();
        }
    }

    /**
     * Public so that other code can refresh the list. It drops any search filter by pointing
     * shownList and the adapter at the freshly loaded full list. Before setAdapter has run, the
     * adapter is null and only the data is reloaded.
     */
    public void updateStatus() {
        Logger.method(this, "updateStatus");
        needRefresh = true;
        prepareContents();
        if (historyAdapter != null) {
            shownList = dataList;
            historyAdapter.filterList(dataList);
            historyAdapter.notifyDataSetChanged();
        }
    }
}
