/*
 * Renders a list of Rates as popup rows, each with a name label and a cost formatted by the shared
 * AppDataManager. Row views are recycled by keeping a holder in each view's tag.
 */
package com.symelio.tcell.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.model.rates.Rates;

import java.util.ArrayList;

public class RatePopupAdapter extends ArrayAdapter {

    public ArrayList<Rates> rates;

    /**
     * The base adapter gets no items; the count and the rows come from this list, which must not
     * be null because getCount calls size() on it directly.
     */
    public RatePopupAdapter(Context context, ArrayList<com.symelio.tcell.model.rates.Rates> rates) {
        super(context, 0);
        this.rates = rates;
    }

    @Override
    public int getCount() {
        return rates.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view = convertView;
        RateViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rate_popup, parent, false);
            holder = new RateViewHolder();
            holder.label = view.findViewById(R.id.lbl);
            holder.amount = view.findViewById(R.id.amount);
            view.setTag(holder);
        } else {
            holder = (RateViewHolder) view.getTag();
        }
        // This local shadows the field, which is why the list is reached through this.rates.
        Rates rates = this.rates.get(position);
        holder.label.setText(rates.getName());
        // The cost's text form comes entirely from AppDataManager.formattedCost, so the currency
        // display follows that manager.
        holder.amount.setText(AppDataManager.getManager().formattedCost(rates.getRate()));
        return view;
    }

    public class RateViewHolder {
        public TextView label, amount;
    }

}
