/*
 * Shows a dialer keypad as a RecyclerView grid of image cells: 12 cells when compact, 15
 * otherwise. Each cell's image is a drawable looked up by the name "dial_" plus its position plus
 * one. Each holder passes taps and long presses to the optional listeners set through the two
 * setters, together with the adapter position and the current compact flag. Listener fields are
 * read when the click happens, so a listener set after binding still receives events.
 */
package com.symelio.tcell.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelio.tcell.R;
import com.symelio.tcell.utils.AppHelper;

public class DialerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every item count and every bind, and passed to listeners, so its value at that
     * moment decides the layout.
     */
    public boolean compact;
    public Context context;
    public DialerAdapter.ItemClickListener clickListener;
    public DialerAdapter.OnItemLongClickListener longClickListener;

    public DialerAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;

    }

    @Override
    public int getItemCount() {
        // Compact mode maps positions 0–11 to dial_1..dial_12; full mode adds three more cells,
        // positions 12–14.
        if (compact) {
            return 12;
        } else {
            return 15;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means every cell uses the same layout and holder, which the cast in
        // onBindViewHolder relies on.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DialerViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialer_item, parent, false);
            viewHolder = new DialerViewHolder(view);
        return viewHolder;
    }

    public void setClickListener(DialerAdapter.ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setLongClickListener(DialerAdapter.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, boolean compact);
    }

    public interface OnItemLongClickListener {
        void onItemLongClicked(View view, int position, boolean compact);
    }


    public class DialerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public ImageView icon;

        public DialerViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.dialerPadView);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored; getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while an item is being removed.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition(), compact);
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if (longClickListener != null) {
                longClickListener.onItemLongClicked(view, getAdapterPosition(), compact);
            }
            // Returning true consumes the long press even with no listener, so no ordinary click
            // follows it.
            return true;
        }

        public void bind(int position) {

            // In full mode the 13th cell (position 12) is left blank: transparent background and
            // no image, so no dial_13 is requested.
            if (position == 12 && !compact) {
                icon.setBackgroundResource(R.color.transparent);
                icon.setImageBitmap(null);
            } else {

                // Only the last full-mode cell gets 50 px of padding on every side; compact mode
                // never reaches position 14.
                if (position == 14) {
                    icon.setPadding(50, 50, 50, 50);
                }

                if (compact) {

                    if (position < 12) {
                        // For example, position 0 loads "dial_1" and position 11 loads "dial_12".
                        icon.setImageResource(AppHelper.getResourceId(context, "dial_"+(position + 1)));

                    }

                } else {
                    // Reached for positions 0–11, 13 and 14, giving dial_1..dial_12, dial_14 and
                    // dial_15.
                    icon.setImageResource(AppHelper.getResourceId(context, "dial_"+(position + 1)));

                }
            }


        }
    }

}
