/*
 * Collects the data input form for account recovery: first name, surname, the registered number,
 * an ID, a contact number and up to ten call-history numbers, and submits it as a recover-account
 * request. initViews fills the registered number from the phoneno preference. When the screen is
 * opened with a non-empty msg extra, it shows that text and refills the fields saved on the
 * previous submit. onClick checks the required fields and that at least four call-history fields
 * are filled, saves every field to temp preferences, then sends the request. The reply comes back
 * to onSuccess or onFailure, and a success popup closes the screen through didButton1Clicked.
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
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.popup.PopupControlListener;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;

public class SignupActivity extends BaseActivity implements AppVariable, View.OnClickListener, ConnectionListener, PopupControlListener {


    private EditText name;
    private EditText surname;
    private EditText regNumber;
    private EditText myId;
    private EditText conNumber;
    /**
     * num1 to num10 hold the call-history numbers; their text is saved under tempNum1 to tempNum10
     * on submit and restored from those keys.
     */
    private EditText num1;
    private EditText num2;
    private EditText num3;
    private EditText num4;
    private EditText num5;
    private EditText num6;
    private EditText num7;
    private EditText num9;
    private EditText num8;
    private EditText num10;
    /**
     * Shows the msg extra passed in by RecoverAccountActivity.
     */
    private TextView error_msg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.getHelper().updateLanguage(this);
        setContentView(R.layout.activity_signup);

        AppHelper.hideKeyboard(this);
        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        // The back button is hidden and this screen sets no listener on it.
        btnBack.setVisibility(View.GONE);
        initViews();
    }

    private void initViews() {
        TextView root_title = (TextView) findViewById(R.id.screenTitle);
        root_title.setText(R.string.sa_data_input);

        //Initialise the Edit text fields
        name = (EditText) findViewById(R.id.name);
        surname = (EditText) findViewById(R.id.surname);
        regNumber = (EditText) findViewById(R.id.number);
        myId = (EditText) findViewById(R.id.idNumber);
        conNumber = (EditText) findViewById(R.id.contactNum);
        num1 = (EditText) findViewById(R.id.num1);
        num2 = (EditText) findViewById(R.id.num2);
        num3 = (EditText) findViewById(R.id.num3);
        num4 = (EditText) findViewById(R.id.num4);
        num5 = (EditText) findViewById(R.id.num5);
        num6 = (EditText) findViewById(R.id.num6);
        num7 = (EditText) findViewById(R.id.num7);
        num8 = (EditText) findViewById(R.id.num8);
        num9 = (EditText) findViewById(R.id.num9);
        num10 = (EditText) findViewById(R.id.num10);
        error_msg = (TextView) findViewById(R.id.error_msg);

        // A present but empty msg still makes error_msg visible with no text, yet refills nothing;
        // only a non-empty one restores the fields saved by onClick.
        if (getIntent().getStringExtra("msg") != null) {
            error_msg.setText(getIntent().getStringExtra("msg"));
            error_msg.setVisibility(View.VISIBLE);
            if (!getIntent().getStringExtra("msg").isEmpty()) {
                PreferenceManager manager = PreferenceManager.getManager();
                // Keys here match those written in onClick; tempPhoneno is written there but not
                // read here, since regNumber is set from phoneno below.
                name.setText(manager.getString("tempName"));
                surname.setText(manager.getString("tempSurName"));
                myId.setText(manager.getString("tempIDno"));
                num1.setText(manager.getString("tempNum1"));
                num2.setText(manager.getString("tempNum2"));
                num3.setText(manager.getString("tempNum3"));
                num4.setText(manager.getString("tempNum4"));
                num5.setText(manager.getString("tempNum5"));
                num6.setText(manager.getString("tempNum6"));
                num7.setText(manager.getString("tempNum7"));
                num8.setText(manager.getString("tempNum8"));
                num9.setText(manager.getString("tempNum9"));
                num10.setText(manager.getString("tempNum10"));
                conNumber.setText(manager.getString("tempAlternateNum"));


            }

        }

        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        // Set after the restore, so the registered number always comes from the phoneno
        // preference: "992900123456" is shown as "+992900123456".
        String phoneno = "+" + PreferenceManager.getManager().getString("phoneno");

        regNumber.setText(phoneno);

        AppHelper.hideKeyboard(this);
    }

    @Override
    public void didButton1Clicked() {
        finish();
    }

    @Override
    public void didButton2Clicked() {

    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick");
        int id = v.getId();
        switch (id) {

            case R.id.btnSubmit:
                // Blank call-history fields are skipped and the rest keep their field order, so
                // filling num2, num5, num7 and num10 gives a list of four in that order.
                ArrayList<String> callHistory = new ArrayList<>();
                if(!num1.getText().toString().isEmpty()){
                    callHistory.add(num1.getText().toString());
                }
                if(!num2.getText().toString().isEmpty()){
                    callHistory.add(num2.getText().toString());
                }
                if(!num3.getText().toString().isEmpty()){
                    callHistory.add(num3.getText().toString());
                }
                if(!num4.getText().toString().isEmpty()){
                    callHistory.add(num4.getText().toString());
                }
                if(!num5.getText().toString().isEmpty()){
                    callHistory.add(num5.getText().toString());
                }
                if(!num6.getText().toString().isEmpty()){
                    callHistory.add(num6.getText().toString());
                }
                if(!num7.getText().toString().isEmpty()){
                    callHistory.add(num7.getText().toString());
                }
                if(!num8.getText().toString().isEmpty()){
                    callHistory.add(num8.getText().toString());
                }
                if(!num9.getText().toString().isEmpty()){
                    callHistory.add(num9.getText().toString());
                }
                if(!num10.getText().toString().isEmpty()){
                    callHistory.add(num10.getText().toString());
                }

                    // All five text fields must be non-empty and at least four call-history fields
                    // filled; with only three, the required-field popup shows and nothing is saved
                    // or sent.
                    if (!name.getText().toString().isEmpty() &&
                            !surname.getText().toString().isEmpty() &&
                            !regNumber.getText().toString().isEmpty() &&
                            !myId.getText().toString().isEmpty() &&
                            !conNumber.getText().toString().isEmpty()&&
                            (callHistory.size()>=4)) {

                    // Every field is saved, blanks included, so initViews can refill each box in
                    // place the next time this screen opens with a non-empty msg extra.
                    PreferenceManager manager = PreferenceManager.getManager();
                    manager.addPreference("tempName", name.getText().toString());
                    manager.addPreference("tempSurName", surname.getText().toString());
                    manager.addPreference("tempPhoneno", regNumber.getText().toString());
                    manager.addPreference("tempIDno", myId.getText().toString());
                    manager.addPreference("tempNum1", num1.getText().toString());
                    manager.addPreference("tempNum2", num2.getText().toString());
                    manager.addPreference("tempNum3", num3.getText().toString());
                    manager.addPreference("tempNum4", num4.getText().toString());
                    manager.addPreference("tempNum5", num5.getText().toString());
                    manager.addPreference("tempNum6", num6.getText().toString());
                    manager.addPreference("tempNum7", num7.getText().toString());
                    manager.addPreference("tempNum8", num8.getText().toString());
                    manager.addPreference("tempNum9", num9.getText().toString());
                    manager.addPreference("tempNum10", num10.getText().toString());
                    manager.addPreference("tempAlternateNum", conNumber.getText().toString());

                    LoaderManager.showLoader(this);
                    RequestParam requestParam = MyRequestParam.myParam();
                    requestParam.addParam("firstName", name.getText().toString());
                    requestParam.addParam("lastName", surname.getText().toString());
                    // The plus sign is stripped from the number, ID and contact number:
                    // "+992900123456" is sent as "992900123456"; other characters pass unchanged.
                    requestParam.addParam("phoneno", regNumber.getText().toString().replace("+", ""));
                    requestParam.addParam("documentId", myId.getText().toString().replace("+", ""));
                    requestParam.addParam("alternateNumber", conNumber.getText().toString().replace("+", ""));
                    // The list itself is added as the value, not a joined string.
                    requestParam.addParam("callHistory", callHistory);
                    // The device token is read from preferences as stored; this screen does not
                    // check it.
                    requestParam.addParam("deviceToken", PreferenceManager.getManager().getString("deviceToken"));
                    MnoNetwork.send(requestParam, RequestID.ServiceRecoverAccount, 20000, "authorization", this);
                } else {
                    // This overload passes null for both button labels and the listener, so
                    // nothing in this activity runs when the popup closes.
                    PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(R.string.sa_please_enter_all_required_field), null, null, null);
                }
                break;
            case R.id.btnBack:
                finish();
                break;
        }


    }

    @Override
    public void onSuccess(Object responseObject, int requestType) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();
        Object result = MnoNetwork.network().processServerResponse(responseObject, this, requestType);
        Logger.message("ServiceSignup :: result :: " + result);

        if (result != null) {
                // This activity is the listener, so the popup's first button runs
                // didButton1Clicked and finishes the screen; a null result shows nothing.
                PopupControl.getInstance().displayMessage(this, 0, getString(R.string.sa_form_submitted_succes), this);
        }

    }

    @Override
    public void onFailure(String message, int error, int requestType) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();

        // 201 only logs, so the user sees no popup; 202 shows the server message; anything else
        // shows the message or, if it is empty, the generic error text.
        if (error == 201) {
            Logger.error("SignupActivity :: ID verification is pending");
        } else if (error == 202) {
            Logger.error("SignupActivity :: User is already registered and verified successfully");
            PopupControl.getInstance().displayMessage(this, 0, message, null);
        } else {
            Logger.error("SignupActivity :: Error :: " + message);
            if (!message.isEmpty()) {
                PopupControl.getInstance().displayMessage(this, 0, message, null);
            } else {
                PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team), null);
            }
        }
    }
}
