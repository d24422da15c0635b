/*
 * Hosts the dial pad and places a call to the number typed on it. onCreate sets the layout and
 * attaches a DialPadControls instance to the pad view with this activity as its listener. The pad
 * reports its buttons through onButtonClicked, where the button code and the entered number choose
 * how the call is made.
 */
package com.symelio.tcell.module.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.symelio.tcell.R;
import com.symelio.tcell.control.DialPadControls;
import com.symelio.tcell.control.DialpadListener;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;

public class DialerActivity extends BaseActivity implements View.OnClickListener, AppVariable, DialpadListener {

    private View contentView;

    private void initViews() {
        ImageView backButton = findViewById(R.id.btnBack);
        contentView = findViewById(R.id.dialPadControl);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialer);
        initViews();
        // initViews must run first so that contentView points at the pad view.
        new DialPadControls(this, contentView, false).addListener(this);
    }

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick:" + view.getId());
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Left empty; only onButtonClicked leads to calls.
     */
    @Override
    public void onNumberClicked(String num) {

    }

    @Override
    public void onButtonClicked(String num, String from) {
        Logger.method(this, "onButtonClicked");
        // Code "14" calls with the third makeCall flag false and "13" with it true. Both show a
        // prompt to enter a number when nothing was typed, and any other code is only logged.
        switch (num) {
            case "14":
                if (!from.isEmpty()) {
                    Logger.message("Dialer :: Making Pstn call to :: " + from);
                    AppHelper.getHelper().makeCall(DialerActivity.this, from,
                            false, false);
                } else {
                    PopupControl.getInstance().displayMessage(DialerActivity.this, 0,
                            getString(R.string.ds_enter_number), null, null, null);
                }
                break;
            case "13":
                if (!from.isEmpty()) {
                    Logger.message("Dialer :: Making App call to :: " + from);
                    AppHelper.getHelper().makeCall(DialerActivity.this, from,
                            true, false);
                } else {
                    PopupControl.getInstance().displayMessage(DialerActivity.this, 0,
                            getString(R.string.ds_enter_number), null, null, null);
                }
                break;
            default:
                Logger.error("Dialer :: invalid call type ::: " + num);
        }
    }
}
