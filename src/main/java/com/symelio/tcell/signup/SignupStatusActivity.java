/*
 * Registration status screen that asks the server whether the account, identified by the stored
 * "userId", has been verified. The request is sent from the status button, or right away in
 * onCreate when the "verifiedAccountNotified" preference is true. A verified reply saves the
 * currency, refreshes AppDataManager, sets "regStatus" to 4 and replaces this screen with
 * ChooseNumberActivity; an unverified one shows a popup. The static isActive flag records whether
 * the screen is in the foreground.
 */
package com.symelio.tcell.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.user.UserInfo;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.number.ChooseNumberActivity;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

public class SignupStatusActivity extends BaseActivity implements View.OnClickListener, ConnectionListener {

    /**
     * Static, so it can be read without an instance; true from onResume until onPause.
     */
    public static boolean isActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_status);
        // Hides the back button on this screen.
        findViewById(R.id.btnBack).setVisibility(View.GONE);
        TextView title = findViewById(R.id.screenTitle);
        title.setText(R.string.sa_registration);
        Button status = findViewById(R.id.btnStatus);
        status.setOnClickListener(this);
        // Triggers the status check once without a tap; onClick does not look at the view it gets.
        if (PreferenceManager.getManager().getBoolean("verifiedAccountNotified")) {
            onClick(status);
        }
    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick");
        LoaderManager.showLoader(this);
        RequestParam requestParam = MyRequestParam.myParam();
        requestParam.addParam("userId", PreferenceManager.getManager().getString("userId"));
        MnoNetwork.send(requestParam, RequestID.ServiceVerificationStatus, 20000, "authorization", this);
    }

    @Override
    public void onSuccess(Object response, int ServiceIdentifier) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();
        Object responseObj = MnoNetwork.network().processServerResponse(response, this, ServiceIdentifier);
        if (responseObj != null) {
            UserInfo info = (UserInfo) responseObj;
            // An unverified account leaves regStatus and the screen unchanged, and the user can
            // tap the button again.
            if (info.isVerified()) {
                PreferenceManager manager = PreferenceManager.getManager();
                manager.addPreference("currency", info.getCurrency());
                AppDataManager.getManager().updateManager();
                // Among the regStatus values written by these signup screens (1, 3, 4 and 5), this
                // screen writes 4.
                manager.addPreference("regStatus", 4);
                startActivity(new Intent(this, ChooseNumberActivity.class));
                // Finishing removes this screen from the back stack once the user moves on.
                finish();
            } else {
                String error = AppHelper.getStaticString(R.string.ssa_your_account_is_not_verified);
                PopupControl.getInstance().displayMessage(this, 0, error, null);
            }
        }
    }

    @Override
    public void onFailure(String error_msg, int exceptionCode, int ServiceIdentifier) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();
        // An empty message falls back to the generic error string.
        if (!error_msg.isEmpty()) {
            PopupControl.getInstance().displayMessage(this, 0, error_msg, null);
        } else {
            String message = AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team);
            PopupControl.getInstance().displayMessage(this, 0, message, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }
}
