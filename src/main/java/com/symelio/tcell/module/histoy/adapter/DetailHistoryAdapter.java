/*
 * Feeds a list view with rows for a set of recent calls, each showing the call type icon and
 * label, the date with the time below it, and the call length. The rows come only from the calls
 * field, because the ArrayAdapter base is given no items. getCount and getView both read that
 * list, and filterList swaps it for another and asks the view to redraw.
 */
package com.symelio.tcell.module.histoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.sip.SipHandler;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.contacts.model.RecentCalls;

import java.util.ArrayList;

public class DetailHistoryAdapter extends ArrayAdapter {
    /**
     * Can be null, in which case getCount reports zero rows; filterList replaces the reference
     * rather than copying items into it.
     */
    public ArrayList<RecentCalls> calls;

    public DetailHistoryAdapter(ArrayList<RecentCalls> calls, Context context) {
        super(context, 0);
        this.calls = calls;
    }

    public void filterList(ArrayList<RecentCalls> filteredList) {
        calls = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (calls != null) {
            return calls.size();
        }

        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        CallsViewHolder holder;

        // A row view is inflated and its holder stored as the tag only when no recycled view is
        // passed in. A recycled view already carries its holder, so the findViewById lookups run
        // once per view.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_detail_history_item, parent, false);
            holder = new CallsViewHolder(view);

            view.setTag(holder);
        }
        else {
            holder = (DetailHistoryAdapter.CallsViewHolder) view.getTag();
        }

        RecentCalls calls = this.calls.get(position);
        holder.callTypeIcon.setImageResource(SipHandler.getSipHandler()
                .getCallType(calls.getCallType()));
        holder.callTypeText.setText(SipHandler.getSipHandler()
                .getCallTypeMessage(calls.getCallType()));

        String date = AppHelper.getHelper().getFormattedDate(calls.getTimestamp());
        String time = AppHelper.getHelper().getFormattedTime(calls.getTimestamp());
        // Date and time share one text view, split by a line break.
        date += "\n" + time;
        holder.timeText.setText(date);

        int duration = (int) calls.getDuration();
        // The duration is treated as milliseconds, cut to whole seconds, then split into minutes
        // and leftover seconds. For example, 125000 gives 125 seconds, mins 2 and secs 5, shown
        // with call_min; 45000 gives mins 0 and uses call_seconds with 45.
        int seconds = duration / 1000;

        int mins = seconds / 60;
        int secs = seconds - mins * 60;
        String strDuration = (mins > 0)
                ? getContext().getString(R.string.call_min, mins, secs)
                : getContext().getString(R.string.call_seconds, secs);

        holder.durationText.setText(strDuration);
        return view;
    }

    public class CallsViewHolder {
        /** The call type icon, namely Incoming, outgoing, missed */
        public ImageView callTypeIcon;
        /** The call type description, namely Incoming, outgoing, missed */
        public TextView callTypeText;
        /** The time of call */
        public TextView timeText;
        /** The label of call duration */
        public TextView durationText;

        public CallsViewHolder(@NonNull View itemView) {
            callTypeIcon = itemView.findViewById(R.id.callType);
            callTypeText = itemView.findViewById(R.id.lblCallType);
            timeText = itemView.findViewById(R.id.timeofcall);
            durationText = itemView.findViewById(R.id.duration);
        }
    }
}
