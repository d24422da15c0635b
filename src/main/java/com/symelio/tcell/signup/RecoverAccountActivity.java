/*
 * Collects a phone number for account recovery, with the dialling prefix taken from a country
 * list, and either sends it as a recovery check request or passes it to an OTP verification
 * screen. onCreate wires the views, then updateCountryList loads the countries, restores the last
 * entered number and preselects a country through onItemSelected, which sets selectedCountry, the
 * flag image and the prefix label. Both buttons store the ISO code, the raw number and the joined
 * prefix-plus-number in preferences before leaving. The check request answers through onSuccess or
 * onFailure. A success, or a 501 failure popup dismissed with its first button, moves on to
 * SignupActivity.
 */
package com.symelio.tcell.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.control.ListPopupControl;
import com.symelio.tcell.control.ListPopupListener;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.country.Country;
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

public class RecoverAccountActivity extends BaseActivity implements AppVariable, View.OnClickListener, ListPopupListener, ConnectionListener, PopupControlListener {

    private TextView prefixnumber;
    /**
     * Filled by updateCountryList and shown by the country popup; onItemSelected reads its choice
     * by position from this list, so the list must be loaded before any selection.
     */
    private ArrayList<Country> countries = new ArrayList<Country>();

    private ImageView flag;
    private EditText registeredNumber;

    /**
     * Set only in onItemSelected; the click handlers and didButton1Clicked read its code and
     * prefix, so it has to be set first, which onCreate does through setupCountry.
     */
    private Country selectedCountry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.getHelper().updateLanguage(this);
        setContentView(R.layout.activity_recover_account);

        registeredNumber = (EditText) findViewById(R.id.registeredNumber);
        flag = (ImageView) findViewById(R.id.flag);
        flag.setOnClickListener(this);

        prefixnumber = (TextView) findViewById(R.id.prefixnumber);
        prefixnumber.setOnClickListener(this);

        Button btnSend = (Button) findViewById(R.id.btnSend);
        Button btnVerifyRegisteredNumber = (Button) findViewById(R.id.verifyWithCode);
        btnSend.setOnClickListener(this);
        btnVerifyRegisteredNumber.setOnClickListener(this);

        // Must run after the views are found: it writes into registeredNumber and, via
        // onItemSelected, into flag and prefixnumber.
        updateCountryList();
    }

    private void updateCountryList() {
        Logger.method(this, "updateCountryList");
        countries = AppHelper.getHelper().getCountries(this);
        // The saved number is restored only when an ISO code was saved too; both keys are written
        // together by the button handlers and didButton1Clicked.
        if (PreferenceManager.getManager().getString("isoCountryCode") != null) {
            registeredNumber.setText(PreferenceManager.getManager().getString("enteredNumber"));
        }
        setupCountry();
    }

    private void setupCountry() {
        Country country = new Country();
        country.setName("Tajikistan");
        country.setCode("TJ");
        country.setPrefix(992);

        // onItemSelected takes the second argument as an index into countries and does not read
        // the first, so the country chosen here is countries.get(200), not the object built above.
        onItemSelected(country,200);
    }

    @Override
    public void didButton1Clicked() {
        // Reached as the first button of the 501 popup shown in onFailure, which passes this
        // activity as listener; it saves the same three preferences as onClick and goes straight
        // to the data input screen.
        PreferenceManager.getManager().addPreference("isoCountryCode", selectedCountry.getCode());
        PreferenceManager.getManager().addPreference("enteredNumber", registeredNumber.getText().toString());

        // The prefix is an int, so + builds the string by concatenation: prefix 992 and input
        // "900123456" give "992900123456", with no plus sign.
        String phoneno = selectedCountry.getPrefix() + registeredNumber.getText().toString();
        PreferenceManager.getManager().addPreference("phoneno", phoneno);

        startActivity(new Intent(this,SignupActivity.class));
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
            case R.id.btnSend:
                 // An empty field shows a prompt and sends nothing; any non-empty text passes,
                 // with no length or digit check.
                 if (registeredNumber.getText().toString().isEmpty()) {
                    PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(R.string.rs_please_enter_your_registered_phonenumber), null);
                } else {
                    //Save User Entries in shared Pref
                    PreferenceManager.getManager().addPreference("isoCountryCode", selectedCountry.getCode());
                    PreferenceManager.getManager().addPreference("enteredNumber", registeredNumber.getText().toString());

                    String phoneno = selectedCountry.getPrefix() + registeredNumber.getText().toString();
                    PreferenceManager.getManager().addPreference("phoneno", phoneno);
                    // The loader stays up until onSuccess or onFailure dismisses it.
                    LoaderManager.showLoader(this);

                    RequestParam requestParam = MyRequestParam.myParam();
                    requestParam.addParam("phoneno", phoneno);
                    // 20000 is the timeout argument of the send call; the reply comes back to this
                    // activity through its ConnectionListener methods.
                    MnoNetwork.send(requestParam, RequestID.ServiceCheckRecovery, 20000, "authorization", this);
                }
                break;
            case R.id.verifyWithCode:
                 if (registeredNumber.getText().toString().isEmpty()) {
                    PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(R.string.rs_please_enter_your_registered_phonenumber), null);
                } else {
                    //Save User Entries in shared Pref
                    PreferenceManager.getManager().addPreference("isoCountryCode", selectedCountry.getCode());
                    PreferenceManager.getManager().addPreference("enteredNumber", registeredNumber.getText().toString());

                    String phoneno = selectedCountry.getPrefix() + registeredNumber.getText().toString();
                    PreferenceManager.getManager().addPreference("phoneno", phoneno);

                    // This path sends no request: it only saves the same entries as btnSend and
                    // hands over to the OTP screen, finishing this one.
                    startActivity(new Intent(this, ExistingUserOTPVerificationScreen.class));
                    finish();
                }
                break;
            case R.id.flag:
            case R.id.prefixnumber:
                // The choice comes back through onItemSelected as an index into countries.
                ListPopupControl.showPopup(this, getString(R.string.rs_select_your_country), countries, this);
                break;
        }
    }

    @Override
    public void onItemSelected(Object country, int msisdnLength) {
        Logger.method(this, "onItemSelected position : " + msisdnLength);
        // Whatever its name, the int argument is used as a position in countries; an index outside
        // the list makes get throw.
        selectedCountry = countries.get(msisdnLength);
        Logger.data("Selected country ;: " + selectedCountry.getName() + "    code :: " + selectedCountry.getCode());

        // The flag drawable is looked up by name: code "TJ" becomes "_tj".
        int id = AppHelper.getResourceId(this, "_" + selectedCountry.getCode().toLowerCase());
        Logger.message("Signup Home :: resource id " + id);

        flag.setImageResource(id);

        // Prefix 992 is shown as "+992".
        String number2 = "+" + String.valueOf(selectedCountry.getPrefix());
        prefixnumber.setText(number2);

        PreferenceManager.getManager().addPreference("country", selectedCountry.getName());
        // The country name goes to preferences and the ISO code to AppDataManager, so later
        // screens can read the choice.
        AppDataManager.getManager().setIsoCountryCode(selectedCountry.getCode());

    }

    @Override
    public void onSuccess(Object responseObject, int requestType) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();
        // The cast assumes the check-recovery reply is processed into a String; a null result
        // leaves the user here with only the loader dismissed.
        String result = (String) MnoNetwork.network().processServerResponse(responseObject, this, requestType);

        if (result != null) {

            Logger.data("ServiceRecoverAccount :: result :: " + result);
            Intent userPasswordIntent = new Intent(this, SignupActivity.class);
            // A non-empty result travels as the msg extra, which makes SignupActivity show it and
            // refill its saved form fields; an empty result opens that screen with no extra.
            if (!result.isEmpty()) {
                userPasswordIntent.putExtra("msg", result);
            }
            startActivity(userPasswordIntent);
            finish();
        }

    }

    @Override
    public void onFailure(String message, int error, int requestType) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();

        // Only error 501 passes this activity as the popup listener, so its first button runs
        // didButton1Clicked and goes to SignupActivity; other failures only show a message.
        if (error == 501) {
            PopupControl.getInstance().displayMessage(this, 0, message, this);
        }else if (!message.isEmpty()) {
            PopupControl.getInstance().displayMessage(this, 0, message, null);
        } else {
            // An empty message falls back to the generic error string.
            PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team), null);
        }

    }
}
