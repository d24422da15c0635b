/*
 * Shows a list whose rows each display one text string named by its resource id in the ids list.
 * Rows reuse recycled views through a SupportViewHolder kept in the view's tag.
 */
package com.symelio.tcell.module.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;

import java.util.ArrayList;

@SuppressWarnings ("rawtypes")
public class SupportAdapter extends ArrayAdapter {

    public ArrayList<Integer> ids;

    public SupportAdapter(Context context, ArrayList<Integer> resource) {
        super(context, 0);
        ids = resource;
    }

    public class SupportViewHolder {

        public TextView name;
    }

    @Override
    public int getCount() {
        // The count follows the ids list, which is read directly rather than through
        // ArrayAdapter's own storage.
        return ids.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        ids.get(position);
        SupportViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_common_cell, parent, false);
            viewHolder = new SupportViewHolder();
            viewHolder.name = view.findViewById(R.id.name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SupportViewHolder) view.getTag();
        }

        // Each entry is unboxed to an int and passed to setText, which treats it as a string
        // resource id and shows that string.
        int item = ids.get(position);

        viewHolder.name.setText(item);

        return view;
    }

}
