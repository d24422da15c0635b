/*
 * Renders a mixed-type list as icon-and-text popup rows, choosing the row's content by each item's
 * runtime type: transfer option, list option, phone number, country or string resource id. Row
 * views are recycled: a holder is stored in the view's tag on first inflation and reused
 * afterwards. Because one view can show items of different types over time, each branch resets the
 * icon visibility and text gravity that it depends on. The base ArrayAdapter is given no items;
 * the count and the rows come from this class's own list.
 */
package com.symelio.tcell.control.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.model.common.ListPopupOption;
import com.symelio.tcell.model.country.Country;
import com.symelio.tcell.model.payment.TransferOption;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.contacts.model.PhoneNumber;

import java.util.ArrayList;

public class PopupAdapter extends ArrayAdapter {

    /**
     * May mix item types; a null list is reported as zero rows.
     */
    public ArrayList items = null;

    public PopupAdapter(Context context, ArrayList items) {
        // Layout resource 0 and no objects are passed, since getView and getCount are overridden
        // and the base list is never used.
        super(context, 0);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view = convertView;
        Object obj = items.get(position);
        PopupViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_popup_item, parent, false);
            holder = new PopupViewHolder();
            holder.icon = view.findViewById(R.id.icon);
            // Only a fresh view whose first item is an Integer has its icon hidden here; the
            // Integer branch below never touches visibility, so a recycled view keeps whatever its
            // previous item set.
            if (obj instanceof Integer) {
                holder.icon.setVisibility(View.GONE);
            }
            holder.name = view.findViewById(R.id.name);
            // The layout's own gravity is saved so that list-option and country rows can undo the
            // centring that other types apply to a reused view.
            holder.nameGravity = holder.name.getGravity();
            view.setTag(holder);
        } else {
            holder = (PopupViewHolder) view.getTag();
        }

        if (obj instanceof TransferOption) {
            TransferOption item = (TransferOption) obj;
            holder.icon.setImageResource(item.getIcon());
            holder.name.setText(item.getName());
            // The icon image is assigned but then hidden, so transfer options show only centred
            // text.
            holder.icon.setVisibility(View.GONE);
            holder.name.setGravity(Gravity.CENTER);
        } else if (obj instanceof ListPopupOption) {
            ListPopupOption item = (ListPopupOption) obj;
            holder.icon.setVisibility(View.VISIBLE);
            holder.name.setGravity(holder.nameGravity);
            holder.icon.setImageResource(item.getIcon());
            holder.name.setText(item.getName());
        } else if (obj instanceof PhoneNumber) {
            PhoneNumber item = (PhoneNumber) obj;
            holder.icon.setVisibility(View.GONE);
            holder.name.setText(item.getActualNumber());
        } else if (obj instanceof com.symelio.tcell.model.country.Country) {
            com.symelio.tcell.model.country.Country country = (Country) obj;
            // The flag drawable name is "_" plus the lower-cased country code, for example code
            // "GB" gives "_gb".
            int imgRes = AppHelper.getResourceId(getContext(), "_" + country.getCode().toLowerCase());
            holder.icon.setImageResource(imgRes);
            holder.name.setText(country.getName());
            holder.icon.setVisibility(View.VISIBLE);
            holder.name.setGravity(holder.nameGravity);

        }else if (obj instanceof Integer) {
            Integer item = (Integer) obj;
            // the value is a string resource id
            holder.name.setText(Integer.valueOf(item+""));
            holder.name.setGravity(Gravity.CENTER);
        }
        // An item of any other type leaves the row showing the layout's default text or whatever a
        // recycled view last displayed.
        return view;
    }

    /**
     * One instance per row view, kept in the view's tag.
     */
    public class PopupViewHolder {
        public ImageView icon;
        public TextView name;
        public int nameGravity;
    }

}
