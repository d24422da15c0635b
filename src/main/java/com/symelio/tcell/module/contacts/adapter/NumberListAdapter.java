/*
 * Lists a contact's phone numbers one per row, and opens SmsActivity for a row's number when its
 * message button is tapped. The numbers list is held here, and getCount and getView read it
 * directly, so the ArrayAdapter base is built with no layout resource. Each row's holder is stored
 * as the row view's tag and reused. The PhoneNumber bound to a row is stored as the tag of its
 * number TextView, and the holder's click handler reads that tag.
 */
package com.symelio.tcell.module.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.module.sms.SmsActivity;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.network.helper.Logger;

import java.util.ArrayList;

public class NumberListAdapter extends ArrayAdapter {

    private Context context;
    private ArrayList<PhoneNumber> numbers;

    public NumberListAdapter(Context context, ArrayList<PhoneNumber> numbers) {
        super(context, 0);
        this.numbers = numbers;
        this.context = context;

    }

    /**
     * Keeps the new list reference and redraws; a null list shows zero rows, because getCount
     * returns 0 for it.
     */
    public void filterList(ArrayList<PhoneNumber> filterdNames) {
        this.numbers = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (numbers != null) {
            return numbers.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        NumberViewHolder viewHolder;
        // A new row inflates the layout and gets a fresh holder; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_number_view_item, parent, false);
            viewHolder = new NumberViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NumberViewHolder) convertView.getTag();
        }

        PhoneNumber phoneNumber = numbers.get(position);
        // Setting the tag on every bind keeps the click handler pointed at this row's number after
        // the view is recycled.
        viewHolder.number.setTag(phoneNumber);
        viewHolder.number.setText(phoneNumber.getActualNumber());
        return convertView;
    }
    class NumberViewHolder implements View.OnClickListener {
        private TextView number;

        NumberViewHolder(@NonNull View itemView) {
            number = itemView.findViewById(R.id.number);
                ImageView messageButton = itemView.findViewById(R.id.btnMessage);
                messageButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Logger.method(this, "onClick");
            // A number view with no tag only logs an error; otherwise the E.164 form, not the
            // display form, goes to the SMS screen.
            if (number.getTag()!=null){
                PhoneNumber phoneNumber = (PhoneNumber) number.getTag();
                Intent intent = new Intent(context, SmsActivity.class);
                intent.putExtra("phoneNumber",phoneNumber.getE164());
                context.startActivity(intent);
            } else {
                Logger.error("Number :: Adapter :: Phone number is not available");
            }

        }
    }
}
