/*
 * Fills a list with invite choices, each row showing an icon and a name taken from an
 * InviteOption. Rows come from the public options list, not from ArrayAdapter's own storage, so
 * getCount and getView both read that list. Changes to the list reach the screen only after the
 * list view is told its data changed.
 */
package com.symelio.tcell.module.settings.adapter;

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
import com.symelio.tcell.model.common.InviteOption;

import java.util.ArrayList;

@SuppressWarnings ("rawtypes")
public class InviteAdapter extends ArrayAdapter {

    public ArrayList<InviteOption> options;

    public InviteAdapter(Context context, ArrayList<InviteOption> resource) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0);
        options = resource;
    }

    public class InviteViewHolder {

        public ImageView icon;
        public TextView name;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        InviteViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_invite_item, parent, false);
            viewHolder = new InviteViewHolder();
            viewHolder.icon = view.findViewById(R.id.icon);
            viewHolder.name = view.findViewById(R.id.name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (InviteViewHolder) view.getTag();
        }

        InviteOption item = options.get(position);

        // Both icon and name are set on every call, so a recycled row never keeps a value from the
        // option it showed before.
        viewHolder.icon.setImageResource(item.getIcon());
        viewHolder.name.setText(item.getName());

        return view;
    }

}
