/*
 * Signup screen where the user picks a country prefix and enters a phone number, then starts
 * signup-with-number and moves to OTP verification when it succeeds. onCreate clears the stored
 * user id, wires the views, loads the country list, restores a previously entered number and then
 * selects the default country through onItemSelected. onItemSelected is the only writer of
 * selectedCountry, which the register click reads to build the full number. Server replies come
 * back through onSuccess and onFailure, which both dismiss the loader shown before the request.
 */
package com.symelio.tcell.signup;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.control.ListPopupControl;
import com.symelio.tcell.control.ListPopupListener;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.country.Country;
import com.symelio.tcell.model.user.UserInfo;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;

public class SignupHomeActivity extends BaseActivity implements AppVariable, View.OnClickListener, ConnectionListener, ListPopupListener {

    /**
     * Holds only the local part of the number; the country prefix is added when the request is
     * built.
     */
    private EditText registeredNumber;
    /**
     * Shows the selected prefix as "+992" style text and doubles as the tap target that opens the
     * country list popup.
     */
    private TextView prefixnumber;


    /**
     * Set only in onItemSelected, either from the popup or from setupCountry.
     */
    private Country selectedCountry;
    /**
     * Replaced in updateCountryAdapter; the popup shows it, and onItemSelected indexes into it
     * when given a null item.
     */
    private ArrayList<Country> countries = new ArrayList<>();

    private void initViews() {
        Logger.method(this, "initViews");
        registeredNumber = findViewById(R.id.registeredNumber);
        prefixnumber = findViewById(R.id.prefixnumber);
        prefixnumber.setOnClickListener(this);

        findViewById(R.id.btnRegister).setOnClickListener(this);
        findViewById(R.id.btnLoginWithPassword).setOnClickListener(this);

        TextView btnRecover = findViewById(R.id.btnRecover);
        // ORs in the underline flag so the view's existing paint flags are kept.
        btnRecover.setPaintFlags(btnRecover.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnRecover.setOnClickListener(this);

    }

    // Selects the default country (Tajikistan)
    private void setupCountry() {
        // Built by hand instead of taken from countries, and passed as a non-null item so
        // onItemSelected never reads the list at position 0.
        Country country = new Country();
        country.setName("Tajikistan");
        country.setCode("TJ");
        country.setPrefix(992);
        onItemSelected(country, 0);
    }


    /**
     * Loads the country list, puts the last entered number back into the field when a country code
     * was saved earlier, and always finishes by selecting the default country.
     */
    private void updateCountryAdapter() {
        Logger.method(this, "updateCountryAdapter");
        countries = AppHelper.getHelper().getCountries(this);
        String isoCode = PreferenceManager.getManager().getString("isoCountryCode");
        // Only the presence of the saved code is checked; the restored text comes from the
        // separate "enteredNumber" preference.
        if (isoCode == null) {
            Logger.message("Signup Home :: iso country code is not found");
        } else {
            registeredNumber.setText(PreferenceManager.getManager().getString("enteredNumber"));

        }

        // Runs unconditionally, so the default country replaces any earlier selection each time
        // the screen is created.
        setupCountry();
    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick:" + v.getId());
        switch (v.getId()) {
            case R.id.prefixnumber:
                ListPopupControl.showPopup(this, getString(R.string.rs_select_your_country), countries, this);
                break;
            case R.id.btnRegister:
                // Fallback in case no country has been selected yet; onCreate normally sets one
                // through updateCountryAdapter.
                if (selectedCountry == null) {
                    setupCountry();
                }
                // Only emptiness is checked; the digits are not validated before sending.
                if (!registeredNumber.getText().toString().isEmpty()) {
                    PreferenceManager.getManager().addPreference("isoCountryCode", selectedCountry.getCode());
                    PreferenceManager.getManager().addPreference("enteredNumber", registeredNumber.getText().toString());
                    // An int prefix joined to the text gives the number without a plus sign, e.g.
                    // 992 and "901234567" become "992901234567".
                    String enterednumber = selectedCountry.getPrefix() + registeredNumber.getText().toString();
                    PreferenceManager.getManager().addPreference("phoneno", enterednumber);
                    LoaderManager.showLoader(this);
                    RequestParam requestParam = MyRequestParam.myParam();
                    requestParam.addParam("phoneno", enterednumber);
                    requestParam.addParam("deviceToken", PreferenceManager.getManager().getString("deviceToken"));
                    // The reply is delivered to this activity's onSuccess or onFailure.
                    MnoNetwork.send(requestParam, RequestID.ServiceSignupWithNumber, 20000, "authorization", this);
                } else {
                    PopupControl.getInstance().displayMessage(this, 0, getString(R.string.rs_enter_valid_number), null, null, null);

                }

                break;
            case R.id.btnLoginWithPassword:
                startActivity(new Intent(this, SignupViaPassword.class));
                break;
            case R.id.btnRecover:
                startActivity(new Intent(this, RecoverAccountActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        AppDataManager.getManager().setUserId(null);

        initViews();
        updateCountryAdapter();
    }

    @Override
    public void onItemSelected(Object item, int position) {
        Logger.method(this, "onItemSelected");
        if (item == null) {
            selectedCountry = (Country) countries.get(position);
        } else {
            selectedCountry = (Country) item;
        }
        // Logged before the UI and stored preferences are updated.
        Logger.data("Selected country ;: " + selectedCountry.getName() + "    code :: " + selectedCountry.getCode());
        prefixnumber.setText("+" + selectedCountry.getPrefix());
        PreferenceManager.getManager().addPreference("country", selectedCountry.getName());
        AppDataManager.getManager().setIsoCountryCode(selectedCountry.getCode());
    }

    @Override
    public void onSuccess(Object response, int ServiceIdentifier) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();
        // Only a non-null result continues; it is cast to UserInfo.
        Object responseValue = MnoNetwork.network().processServerResponse(response, this, ServiceIdentifier);

        if (responseValue != null) {
            UserInfo userInfo = (UserInfo) responseValue;
            AppDataManager.getManager().setRegisteredNo(userInfo.getPhoneNumber());
            // Replaces the "phoneno" saved at click time with the number the server returned.
            PreferenceManager.getManager().addPreference("phoneno", AppDataManager.getManager().getRegisteredNo());
            Intent otpscreen = new Intent(SignupHomeActivity.this, OtpVerificationScreen.class);
            startActivity(otpscreen);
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
}
