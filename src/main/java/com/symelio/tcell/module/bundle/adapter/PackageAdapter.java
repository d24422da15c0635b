/*
 * Turns a list of Objects into RecyclerView rows, drawing each Packages entry from the bundle_item
 * layout with its title in the settingtype text view. getItemViewType tags Packages entries as
 * VIEW_TYPE_BUNDLE and anything else as VIEW_TYPE_NONE. onCreateViewHolder inflates a
 * PackageViewHolder only for the bundle type, and onBindViewHolder checks the holder's type again
 * before casting and filling it.
 */
package com.symelio.tcell.module.bundle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelio.tcell.R;
import com.symelio.tcell.model.bundle.Packages;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_BUNDLE = 1, VIEW_TYPE_NONE = 0;
    private Activity activity;
    /**
     * The caller's list itself is stored, not a copy, so later changes to it appear once the
     * adapter is notified.
     */
    private ArrayList<Object> packages;
    public PackageAdapter(Activity activity, ArrayList<Object> packages){
        this.packages = packages;
        this.activity = activity;
    }
    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Guards the lookup on an empty list; with entries present, any non-Packages object falls
        // through to VIEW_TYPE_NONE.
        if (getItemCount() > 0) {
            Object o = packages.get(position);
            if (o instanceof Packages){
                return VIEW_TYPE_BUNDLE;
            }
        }
        return VIEW_TYPE_NONE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's own type keeps the cast to PackageViewHolder consistent with
        // what onCreateViewHolder built for it.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case VIEW_TYPE_BUNDLE:
                PackageViewHolder viewHolder = (PackageViewHolder) holder;
                Packages pkg = (Packages) packages.get(position);
                viewHolder.titleView.setText(pkg.getTitle());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        View v = null;
        switch (type) {
            case VIEW_TYPE_BUNDLE:
                // attachToRoot is false because RecyclerView attaches rows itself; parent is still
                // passed so the item layout's params apply.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bundle_item, parent, false);
                holder = new PackageViewHolder(v);
                break;
        }
        return holder;
    }
    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public PackageViewHolder(View view) {
            super(view);
            // Looking the title view up once here lets each bind set its text without searching
            // the row again.
            titleView = (TextView) view.findViewById(R.id.settingtype);
        }
    }
}
