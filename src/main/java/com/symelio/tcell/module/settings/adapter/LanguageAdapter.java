/*
 * Shows a list of language names with a mark beside the selected one. getCount and getView read
 * the public languages list, and getView compares each position with selectedIndex to decide
 * whether that row's mark is visible.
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
import com.symelio.tcell.model.common.MyLanguage;

import java.util.ArrayList;

@SuppressWarnings ("rawtypes")
public class LanguageAdapter extends ArrayAdapter {

    public ArrayList<MyLanguage> languages;
    // Starts at 0, so the first row is marked until setSelectedIndex is called; an index outside
    // the list marks no row.
    public int selectedIndex;

    public LanguageAdapter(Context context, ArrayList<MyLanguage> resource) {
        super(context, 0);
        languages = resource;
    }

    public class LanguageViewHolder {

        public TextView name;
        public ImageView selectedIcon;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        LanguageViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_language_select_cell, parent, false);
            viewHolder = new LanguageViewHolder();
            viewHolder.name = view.findViewById(R.id.name);
            viewHolder.selectedIcon = view.findViewById(R.id.langSelected);
            view.setTag(viewHolder);
        } else {
            viewHolder = (LanguageViewHolder) view.getTag();
        }

        MyLanguage language = languages.get(position);

        viewHolder.name.setText(language.getName());

        // The mark is hidden explicitly on the other rows because a recycled view may still show
        // it from the row it held before.
        if (position == selectedIndex) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedIcon.setVisibility(View.GONE);
        }

        return view;
    }

    // Only stores the index; rows already on screen keep their old mark until the list redraws
    // them, for example after notifyDataSetChanged.
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
