/*
 * List adapter that shows menu options, each as an icon and a name taken from a MenuOption in the
 * supplied list. It reuses row views through a ViewHolder stored in each view's tag.
 */
package com.symelio.tcell.root;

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
import com.symelio.tcell.model.common.MenuOption;

import java.util.ArrayList;

public class HomeAdapter extends ArrayAdapter {

    private ArrayList<MenuOption> options;

    public HomeAdapter(@NonNull Context context, ArrayList<MenuOption> options) {
        // The superclass gets no items, so the options list, which must be non-null, is the only
        // data source; getCount and getView both read it.
        super(context, 0);
        this.options=options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        MenuOption option;

        // A new row is inflated and its two views are looked up only when no recycled view is
        // offered; recycled rows reuse the holder from their tag.
        if(convertView==null){
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.list_home_option,parent,false);

            holder=new ViewHolder();
            holder.icon=convertView.findViewById(R.id.icon);
            holder.name=convertView.findViewById(R.id.name);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Icon and name are set on every call, so a recycled row never keeps another position's
        // content.
        option=options.get(position);
        holder.icon.setImageResource(option.getIcon());
        holder.name.setText(option.getName());

        return convertView;
    }

    public class ViewHolder{
        public TextView name;
        public ImageView icon;
    }
}
