/*
 * Shows a fixed list of four packages in a vertical RecyclerView and opens BuyBundleScreen for the
 * tapped row, passing that row's item as the "package" extra. onCreate sets the layout, then
 * initViews wires the back button and the row-tap listener, and then prepareContents fills the
 * packages list and hands it to PackageAdapter. The tap handler reads that same list by position,
 * so the rows on screen and the extra that is sent stay matched.
 */
package com.symelio.tcell.module.bundle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelio.tcell.R;
import com.symelio.tcell.listeners.RecyclerTouchListener;
import com.symelio.tcell.model.bundle.Packages;
import com.symelio.tcell.module.bundle.adapter.PackageAdapter;
import com.symelio.tcell.root.BaseActivity;
import com.brivovik.network.helper.Logger;

import java.util.ArrayList;

public class ListPackageBundle extends BaseActivity implements View.OnClickListener{
    private RecyclerView packageList;
    /**
     * Typed as Object to match PackageAdapter's constructor; the tap handler casts each entry back
     * to Packages, so only Packages instances should be added.
     */
    private ArrayList<Object> packages;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_package_bundle);
        Logger.method(this, "onCreate");
        // initViews must run first because setAdapter uses packageList, which is only assigned
        // there.
        initViews();
        prepareContents();
    }
    private void initViews() {
        ((TextView) findViewById(R.id.screenTitle)).setText(R.string.packages);
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(this);

        packageList = (RecyclerView) findViewById(R.id.listBundle);
        packageList.addOnItemTouchListener(new RecyclerTouchListener(this, packageList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent i = new Intent(ListPackageBundle.this, BuyBundleScreen.class);
                // Position indexes the list the adapter draws, so tapping the third row (position
                // 2) sends the item titled "Package 3".
                i.putExtra("package", (Packages) packages.get(position));
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void prepareContents() {
        // A fresh list is built here rather than reused, and the adapter keeps this exact
        // reference.
        packages = new ArrayList<>();
        packages.add(new Packages("Package 1"));
        packages.add(new Packages("Package 2"));
        packages.add(new Packages("Package 3"));
        packages.add(new Packages("Package 4"));
        setAdapter();
    }

    private void setAdapter() {
        // The layout manager must be set for the RecyclerView to lay out any rows;
        // LinearLayoutManager stacks them vertically by default.
        packageList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        packageList.setItemAnimator(new DefaultItemAnimator());
        PackageAdapter adapter = new PackageAdapter(this, packages);
        packageList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Only btnBack registers this activity as its click listener, so any other id matches no
        // case and nothing happens.
        switch (view.getId()) {
            case R.id.btnBack:
               finish();
                break;
        }
    }
}
