/*
 * Lets the user set a new password: it checks the length and that the confirmation matches, sends
 * only the new password as a change-password request, and shows the server's reply. On success the
 * popup's first button closes the screen. Failures show the server message or a generic text.
 */
package com.symelio.tcell.signup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.popup.PopupControlListener;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

/**
 * It does not implement PopupControlListener itself, so onSuccess supplies an anonymous one.
 */
public class SignupChangePassword extends BaseActivity implements View.OnClickListener, ConnectionListener {
    private EditText newPass;
    private EditText confirmPass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_change_password);
        initViews();
    }

    private void initViews() {
        TextView root_title = (TextView) findViewById(R.id.screenTitle);
        root_title.setText(R.string.scp_change_pass);

        newPass = (EditText) findViewById(R.id.newPass);
        confirmPass = (EditText) findViewById(R.id.confirmNewPass);

        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);


        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                // Any length from 0 to 6 is rejected: "abcdef" fails and "abcdefg" passes; no rule
                // on the characters is checked here.
                if (newPass.getText().toString().isEmpty() || newPass.getText().toString().length() <= 6) {
                    PopupControl.getInstance().displayMessage(this, 0, getString(R.string.scp_please_enter_new_pass), null);
                } else if (!confirmPass.getText().toString().equals(newPass.getText().toString())) {
                    PopupControl.getInstance().displayMessage(this, 0, getString(R.string.scp_confirm_pass_not_matching), null);
                } else {
                    LoaderManager.showLoader(this);
                    RequestParam requestParam = MyRequestParam.myParam();
                    requestParam.addParam("newPassword", newPass.getText().toString());
                    // Only the new password is sent; the confirmation is used only for the local
                    // check.
                    MnoNetwork.send(requestParam, RequestID.ServiceChangePassword, 20000, "authorization", this);

                }
                break;
        }
    }

    @Override
    public void onSuccess(Object responseObject, int requestType) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();

        // The cast assumes this reply is processed into a String, which becomes the popup text; a
        // null result shows nothing and keeps the screen open.
        String result = (String) MnoNetwork.network().processServerResponse(responseObject, this, requestType);
        Logger.message("ServiceSignup :: result :: " + result);

        if (result != null) {
            // The anonymous listener's first button finishes the activity; its second does
            // nothing.
            PopupControl.getInstance().displayMessage(this, 0, result, new PopupControlListener() {
                @Override
                public void didButton1Clicked() {
                    finish();
                }

                @Override
                public void didButton2Clicked() {

                }
            });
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
