/*
 * Feeds a ListView with one row per MyNumber in the list it is given. Rows come from the
 * list_choose_number layout. The row count is taken from that list, not from the base class's own
 * storage.
 */
package com.symelio.tcell.number;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.model.choosenumber.MyNumber;

import java.util.ArrayList;

public class ChooseNumberAdapter extends ArrayAdapter {

    private ArrayList<MyNumber> dataList;
    private Activity activity;

    /**
     * The superclass gets resource 0 and no items, so getCount and getView here decide the rows.
     */
    public ChooseNumberAdapter(Activity context, ArrayList<MyNumber> dataList) {
        super(context,0);
        this.dataList=dataList;
        this.activity=context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        if (dataList !=null){
            return dataList.size();
        }
        return 0;
    }

    @Override
    public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A recycled row is reused as it is; otherwise one is inflated with attachToRoot false,
        // because the ListView attaches it itself.
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_choose_number, parent, false);
        }

        return convertView;
    }
}
