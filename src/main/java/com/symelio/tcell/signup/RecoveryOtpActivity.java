/*
 * Sends a one-time code typed by the user, together with the registered number held by
 * AppDataManager, and routes the user by the account state in the reply. onSuccess stores the
 * returned UserInfo, writes a regStatus preference and opens the dashboard, a status screen or the
 * data input screen, clearing the task each time. Leaving by back takes two steps: the first press
 * only asks for confirmation, guarded by allowBack.
 */
package com.symelio.tcell.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.user.UserInfo;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.popup.PopupControlListener;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.root.DashboardActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

public class RecoveryOtpActivity extends BaseActivity implements AppVariable, View.OnClickListener, PopupControlListener, ConnectionListener {

    private EditText otpField;
    /**
     * False until the first back press; once set it stays set, so the next back press, from the
     * key or from the popup's first button, closes the screen.
     */
    private boolean allowBack;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recovery_otp);
        otpField = (EditText) findViewById(R.id.otpField);

        Button btnEdit = (Button) findViewById(R.id.btnSend);
        btnEdit.setOnClickListener(this);
    }

    @Override
    public void didButton1Clicked() {
        Logger.method(this, "didButton1Clicked");
        // allowBack is already true while the popup is up, so this call reaches
        // super.onBackPressed and leaves.
        onBackPressed();
    }

    @Override
    public void didButton2Clicked() {

    }

    @Override
    public void onBackPressed() {
        if (allowBack) {
            super.onBackPressed();
        } else {
            allowBack = true;
            // The flag is set before the popup shows, so choosing the second button, which does
            // nothing, still lets the next back press leave without asking.
            PopupControl.getInstance().displayMessage(this, 0, getString(R.string.ros_are_you_sure_you_want_to_change_your_number), getString(R.string.ros_yes), getString(R.string.ros_no), this);
        }
    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick");
        // Only btnSend is given this listener, so every click submits; the OTP text is sent as
        // typed, even when empty.
        LoaderManager.showLoader(this);

        RequestParam requestParam = MyRequestParam.myParam();
        requestParam.addParam("otp", otpField.getText().toString());
        requestParam.addParam("phoneno", AppDataManager.getManager().getRegisteredNo());
        MnoNetwork.send(requestParam, RequestID.ServiceRecoverOtp, 20000, "authorization", this);
    }

    @Override
    public void onSuccess(Object responseObject, int requestType) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();

        Object result = MnoNetwork.network().processServerResponse(responseObject, this, requestType);

        if (result != null) {

            // The cast assumes this request's reply is processed into a UserInfo.
            UserInfo userInfo = (UserInfo) result;
            AppDataManager.getManager().updateUserInfo(userInfo);
            AppDataManager.getManager().updateManager();

            // regStatus records where the user was sent: 5 for the dashboard, 3 for documents
            // under review, 1 for the data input form.
            if (userInfo.isTcell() || userInfo.isVerified()) {
                if (userInfo.isTcell()) {
                    // isTcellNo is written only when true; a false value leaves any earlier stored
                    // value in place.
                    PreferenceManager.getManager().addPreference("isTcellNo", userInfo.isTcell());
                }
                PreferenceManager.getManager().addPreference("regStatus", 5);
                Intent intent = new Intent(this, DashboardActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so back from the next screen
                // cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                if (userInfo.isDocSubmitted()) {
                    // Screen to show signup is submit and under verification.
                    PreferenceManager.getManager().addPreference("regStatus", 3);
                    Intent intent = new Intent(this, SignupStatusActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // Input Screen to submit the Documents.
                    PreferenceManager.getManager().addPreference("regStatus", 1);
                    Intent intent = new Intent(this, SignupActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }

            finish();
        }

    }

    @Override
    public void onFailure(String message, int error, int requestType) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();

        // An empty message falls back to the generic error text.
        if (!message.isEmpty()) {
            PopupControl.getInstance().displayMessage(this, 0, message, null);
        } else {
            PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team), null);
        }
    }

}
