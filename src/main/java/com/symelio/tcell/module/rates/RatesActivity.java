/*
 * Shows a screen listing rates fetched from the server, and on a row tap shows that rate's details
 * in a popup. onCreate wires the back button and list, then loadRates shows a loader and sends the
 * request with this activity as the ConnectionListener. Both callbacks dismiss the loader;
 * onSuccess casts the processed response to a list of RateInfo, keeps it in rateList and wraps
 * that same list in a RateAdapter. onItemItemClick then reads rateList at the tapped position, so
 * it relies on onSuccess having run first.
 */
package com.symelio.tcell.module.rates;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.control.RatePopupControl;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.model.rates.RateInfo;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;

public class RatesActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ConnectionListener {

    private ListView options;
    /**
     * Null until a successful response; the adapter holds this same list, so a row position
     * indexes it directly.
     */
    private ArrayList<RateInfo> rateList;

    // show loader and fetch rates from server
    private void loadRates() {
        Logger.method(this, "loadRates");
        LoaderManager.showLoader(this);
        RequestParam param = MyRequestParam.myParam();
        MnoNetwork.send(param, RequestID.ServiceFetchRates, this);
    }

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick");
        // Only the back button registers this listener, so any click closes the screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rates);

        ImageView backBtn = findViewById(R.id.btnBack);
        backBtn.setOnClickListener(this);

        TextView headLabel = findViewById(R.id.screenTitle);
        headLabel.setText(R.string.ss_rates);

        options = findViewById(R.id.options);
        options.setOnItemClickListener(this);

        // Runs last, after the list view and its listener exist, so a response can always find
        // them.
        loadRates();
    }

    @Override
    public void onFailure(String message, int requestId, int errType) {
        Logger.method(this, "onFailure");
        // dismiss loader
        LoaderManager.dismiss();

        // display error message
        if (!message.isEmpty()) {
            // The server's text is shown when present; an empty message falls back to the generic
            // error string.
            PopupControl.getInstance().displayMessage(this, 0, message, null);
        }
        else {
            PopupControl.getInstance().displayMessage(this, 0, getString(R.string.ne_something_went_wrong_please_contact_our_team), null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.method(this, "onItemClick");
        RateInfo rateInfo = rateList.get(position);
        Logger.message("Rates :: selected rate :: "+rateInfo.getName());
        // The popup gets the name and rates of the tapped item.
        RatePopupControl.showPopup(this, rateInfo.getName(), rateInfo.getRates());
    }

    @Override
    public void onSuccess(Object object, int requestId) {
        Logger.method(this, "onSuccess");
        // dismiss loader
        LoaderManager.dismiss();

        // parse data from response
        Object response = MnoNetwork.network().processServerResponse(object, this, requestId);

        // When processing yields null, no adapter is set and the list keeps whatever it showed
        // before.
        if (response != null) {
            // Unchecked cast: the response for this request must be an ArrayList, or this line
            // throws ClassCastException.
            rateList = (ArrayList<RateInfo>) response;

            RateAdapter rateAdapter = new RateAdapter(this, rateList);
            options.setAdapter(rateAdapter);
        }
    }
}
