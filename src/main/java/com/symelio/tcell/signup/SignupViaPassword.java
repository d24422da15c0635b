/*
 * Logs in with a phone number and password. The country is fixed to TJ with prefix 992, and the
 * entered values are saved to preferences before a login request is sent. onSuccess stores the
 * returned UserInfo and sends the user to one of three screens by its flags: DashboardActivity
 * with regStatus 5, SignupStatusActivity with 3, or SignupActivity with 1. Each of these starts a
 * fresh task, and this screen is then finished.
 */
package com.symelio.tcell.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.root.DashboardActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

public class SignupViaPassword extends BaseActivity implements View.OnClickListener, ConnectionListener, AppVariable {

    /**
     * Number field without the country prefix, and password field.
     */
    private EditText registeredNumber, password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_via_password);
        initViews();
    }

    private void initViews() {
        Logger.method(this, "initViews");
        registeredNumber = findViewById(R.id.registeredNumber);
        password = findViewById(R.id.password);
        findViewById(R.id.btnRegister).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick:" + v.getId());
        switch (v.getId()) {
            case R.id.btnRegister:
                // The password must be longer than 6 characters, so "abcdef" (6) is rejected and
                // "abcdefg" (7) is accepted; break leaves the switch before the number is checked.
                if (password.getText().toString().isEmpty() || password.getText().toString().length() <= 6) {
                    PopupControl.getInstance().displayMessage(this, 0, getString(R.string.scp_please_enter_new_pass), null);
                    break;
                }
                if (!registeredNumber.getText().toString().isEmpty()) {
                    // Unlike the home screen, country code and prefix here are fixed values and
                    // not chosen by the user.
                    PreferenceManager.getManager().addPreference("isoCountryCode", "TJ");
                    PreferenceManager.getManager().addPreference("enteredNumber", registeredNumber.getText().toString());
                    // E.g. "901234567" becomes "992901234567".
                    String enterednumber = "992" + registeredNumber.getText().toString();
                    PreferenceManager.getManager().addPreference("phoneno", enterednumber);
                    LoaderManager.showLoader(this);
                    RequestParam requestParam = MyRequestParam.myParam();
                    requestParam.addParam("phoneno", enterednumber);
                    requestParam.addParam("password", password.getText().toString());
                    requestParam.addParam("deviceToken", PreferenceManager.getManager().getString("deviceToken"));
                    // The reply is delivered to this activity's onSuccess or onFailure.
                    MnoNetwork.send(requestParam, RequestID.ServiceLoginWithPassword, 20000, "authorization", this);
                } else {
                    PopupControl.getInstance().displayMessage(this, 0, getString(R.string.rs_enter_valid_number), null, null, null);

                }
                break;
            default:
                break;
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
    public void onSuccess(Object response, int ServiceIdentifier) {
        Logger.method(this, "onSuccess :: " + ServiceIdentifier);
        LoaderManager.dismiss();
        Object responseValue = MnoNetwork.network().processServerResponse(response, this, ServiceIdentifier);

        if (responseValue != null) {
            Logger.data("ServiceSignupWithNumberCompleted :: result :: " + responseValue);
            UserInfo userInfo = (UserInfo) responseValue;
            // The user data is stored before routing, so the next screen can read it.
            AppDataManager.getManager().updateUserInfo(userInfo);
            AppDataManager.getManager().updateManager();


            // A Tcell or verified user goes straight to the dashboard; "isTcellNo" is written only
            // when isTcell is true.
            if (userInfo.isTcell() || userInfo.isVerified()) {
                if (userInfo.isTcell())
                    PreferenceManager.getManager().addPreference("isTcellNo", userInfo.isTcell());
                PreferenceManager.getManager().addPreference("regStatus", 5);
                Intent intent = new Intent(this, DashboardActivity.class);
                // CLEAR_TASK with NEW_TASK empties the current task, so Back from the dashboard
                // does not return to the signup screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (userInfo.isDocSubmitted()) {
                PreferenceManager.getManager().addPreference("regStatus", 3);
                Intent intent = new Intent(this, SignupStatusActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // No documents yet sends the user back into the registration form.
                PreferenceManager.getManager().addPreference("regStatus", 1);
                Intent intent = new Intent(this, SignupActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // Reached in all three branches, but only when the server response was processed into
            // a non-null value.
            finish();
        }
    }
}
