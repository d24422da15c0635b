/*
 * Shows a support menu whose rows come from a fixed list of string resource ids, used both as
 * adapter data and to pick the action on click. The activity registers itself as current with
 * ViMoNetApplication in onCreate and again in onResume, and the back button finishes it.
 */
package com.symelio.tcell.module.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.module.settings.adapter.SupportAdapter;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;

import java.util.ArrayList;

public class SupportActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Order here sets row order; onItemClick reads list.get(pos) to find the tapped entry.
     */
    private ArrayList<Integer> list = new ArrayList<Integer>() {{
        add(R.string.sup_online_chat);
        add(R.string.sup_freecall);
        add(R.string.sup_email);
    }};

    @Override
    public void onClick(View view) {
        // Only the back button has this listener, so any click here closes the screen.
        Logger.method(this, "onClick :: " + view.getId());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_support);
        ViMoNetApplication.getApplication().setCurrentActivity(this);

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        ((TextView) findViewById(R.id.screenTitle)).setText(R.string.ss_support);

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new SupportAdapter(this, list));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        Logger.method(this, "onItemClick");

        // Dispatches on the resource id; the default branch catches sup_email and opens
        // FeedbackActivity.
        switch (list.get(pos)) {
            case R.string.sup_freecall:
                // Places a call through AppHelper with both flags false.
                AppHelper.getHelper().makeCall(this, "000000000000", false, false);
                break;

            case R.string.sup_online_chat:
                // Opens another installed app by its package name.
                AppHelper.getHelper().openInstalledApp(this, "tj.tcell.chat");
                break;

            default:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.method(this, "onResume");
        // Registering again on resume makes this activity current after returning from the call,
        // app or feedback screen it launched.
        ViMoNetApplication.getApplication().setCurrentActivity(this);
    }
}
