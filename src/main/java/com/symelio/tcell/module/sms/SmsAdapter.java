/*
 * Renders the SMS list for SmsActivity: each row shows date and time, the formatted cost, the
 * message text and a status icon. The list reference can be swapped through updateMessages, and
 * getCount and getView always read the current reference, so the activity swaps the list and then
 * calls notifyDataSetChanged.
 */
package com.symelio.tcell.module.sms;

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
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.model.sms.SmsMessage;
import com.symelio.tcell.utils.AppHelper;

import java.util.ArrayList;

@SuppressWarnings ("rawtypes")
public class SmsAdapter extends ArrayAdapter {

    private ArrayList<SmsMessage> smsMessages;

    public SmsAdapter(Context context, ArrayList<SmsMessage> resource) {
        super(context, 0);
        smsMessages = resource;
    }

    public class SmsViewHolder {

        public TextView dateTime;
        public TextView cost;
        public TextView message;
        public ImageView statusIcon;

    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception, so the adapter can be shown before
        // any messages are set.
        if (smsMessages != null) {
            return smsMessages.size();
        }

        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        SmsViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_sms_item, parent, false);
            viewHolder = new SmsViewHolder();
            viewHolder.dateTime = view.findViewById(R.id.dateTime);
            viewHolder.cost = view.findViewById(R.id.cost);
            viewHolder.message = view.findViewById(R.id.message);
            viewHolder.statusIcon = view.findViewById(R.id.msgStatus);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SmsViewHolder) view.getTag();
        }

        SmsMessage item = smsMessages.get(position);

        // Date and time both come from the same timestamp and are separated by four spaces.
        String mTime =
                AppHelper.getHelper().getFormattedDate(item.getTimestamp()) + "    " + AppHelper.getHelper().getFormattedTime(item.getTimestamp());
        viewHolder.dateTime.setText(mTime);

        viewHolder.cost.setText(AppDataManager.getManager().formattedCost(item.getCost()));
        viewHolder.message.setText(item.getMessage());

        // Only a status of exactly 200 shows the icon; every other value hides it, which also
        // clears an icon left over in a recycled row.
        if (item.getStatus() == 200) {
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusIcon.setVisibility(View.GONE);
        }

        return view;
    }

    // Replaces only the reference; nothing is redrawn until the caller notifies the adapter.
    public void updateMessages(ArrayList<SmsMessage> messages) {
        smsMessages = messages;
    }
}
