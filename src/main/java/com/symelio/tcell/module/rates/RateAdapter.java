/*
 * Binds a list of RateInfo items to list rows, showing each item's name in an inflated row layout.
 * Recycled rows keep their ViewHolder in the view tag, so only new rows inflate the layout and
 * look up the text view.
 */
package com.symelio.tcell.module.rates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.model.rates.RateInfo;

import java.util.ArrayList;

public class RateAdapter extends ArrayAdapter {

    private ArrayList<RateInfo> list;

    public RateAdapter(Context context, ArrayList<RateInfo> list) {
        // No items are passed to the superclass, so the count and the rows come only from the list
        // field.
        super(context, 0);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle.
        if (convertView==null) {
            // init new view
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_popup_item,
                    parent, false);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }
        else {    // reuse views
            holder = (ViewHolder) convertView.getTag();
        }

        RateInfo rateInfo = list.get(position);
        holder.nameView.setText(rateInfo.getName());

        return convertView;
    }

    public class ViewHolder {
        public TextView nameView;
    }
}
