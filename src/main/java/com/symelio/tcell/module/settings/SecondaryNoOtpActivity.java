/*
 * Verifies the secondary number with a one-time code. The launching intent carries the full number
 * in its "number" extra, and btnSend sends that number together with the typed code as a
 * ServiceVerifySecondaryNo request. When the parsed response is not null, the number is saved to
 * the "secondaryNo" preference and the screen closes; PersonalDataActivity reads that preference
 * to block a second add. A failure only shows the server message.
 */
package com.symelio.tcell.module.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

/**
 *
 * Handle case for enter OTP (One Time Pasword) screen
 *
 */
public class SecondaryNoOtpActivity extends BaseActivity implements View.OnClickListener, ConnectionListener {

    /**
     * Read only when btnSend is tapped; its text is sent as typed, with no length or empty check
     * here.
     */
    private EditText otpField;

    // ============================================ Super ============================================
    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick");

        // Clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                finish(); // finish current activity/screen
                break;

            case R.id.btnSend: // send the entered otp
                LoaderManager.showLoader(this);

                RequestParam param = MyRequestParam.myParam();
                param.addParam("otp", otpField.getText().toString());

                // The number is read from the intent on each send, so every attempt reuses the
                // same number, which the caller built without "+".
                String number = getIntent().getStringExtra("number");
                param.addParam("phoneno", number);

                MnoNetwork.send(param, RequestID.ServiceVerifySecondaryNo, this);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_no_otp);

        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        TextView screenTitle = (TextView) findViewById(R.id.screenTitle);
        screenTitle.setText(R.string.ros_otp); // is taken from strings.xml

        otpField = (EditText) findViewById(R.id.otpField);

        Button btnSend = (Button) findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);
    }

    // ============================================= Network ==============================================
    // if network request failed
    @Override
    public void onFailure(String failMessage, int requestId, int errorCode) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();

        // failMessage goes to the popup as it is, with no fallback text.
        PopupControl.getInstance().displayMessage(this, 0, failMessage, null, null, null);
    }

    // on success store the verified secondary number in preferences
    @Override
    public void onSuccess(Object responseData, int requestId) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();

        Object data = MnoNetwork.network().processServerResponse(responseData, this, requestId);
        if (data != null) {
            // The stored number is the intent extra, not anything from the response, and it is
            // saved only when the parsed data is not null; finish then closes this screen.
            PreferenceManager.getManager().addPreference("secondaryNo", getIntent().getStringExtra("number"));
            finish();
        }
    }

}
