/*
 * Lets an existing user recover their account by choosing a country, entering the registered
 * number and an OTP, and sending a ServiceCompleteRecovery request. updateCountryList preselects
 * the stored or default country through onItemSelected, which is also the callback for the country
 * popup, and it sets selectedCountry, which onClick needs. On a successful response the user data
 * goes to AppDataManager, and "regStatus" 5 and "userId" are saved. SplashScreen reads those two
 * on the next launch to go straight to the dashboard. The dashboard then opens on a cleared task.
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

import java.util.ArrayList;

public class ExistingUserOTPVerificationScreen extends BaseActivity implements AppVariable,
        View.OnClickListener,
        ListPopupListener,
        ConnectionListener {

    /**
     * Set only in onItemSelected. It stays null if no country code in the list matched.
     */
    private Country selectedCountry;
    private ImageView flag;
    private EditText registeredNumber, otpField;
    private TextView prefixnumber;
    /**
     * onItemSelected indexes this list by the popup position, so it must be the same list shown in
     * the popup.
     */
    private ArrayList<Country> countries = new ArrayList<>();

    /**
     * Method to load the country list and select the stored or default country
     */
    private void updateCountryList() {
        Logger.method(this, "updateCountryList");
        countries = AppHelper.getHelper().getCountries(this);
        String isoCountryCode = PreferenceManager.getManager().getString
                ("isoCountryCode");
        // With no stored ISO code the country defaults to "TJ" and the number field stays empty.
        // With a stored code, the previously entered number is restored as well.
        if (isoCountryCode == null) {
            isoCountryCode = "TJ";
        } else {
            registeredNumber.setText(PreferenceManager.getManager().getString("enteredNumber"));
        }

        for (int index = 0; index < countries.size(); index++) {
            Country country = countries.get(index);
            // Matching ignores case and stops at the first match. If nothing matches, the flag and
            // prefix are left as inflated.
            if (country.getCode().equalsIgnoreCase(isoCountryCode)) {
                // onItemSelected ignores the object and re-reads countries.get(index), so the
                // index is what counts.
                onItemSelected(country, index);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick");
        if (v.getId() == R.id.btnSend) {
            // Both fields must be non-empty. The else branch shows the same phone-number prompt
            // even when only the OTP is missing.
            if (!registeredNumber.getText().toString().isEmpty()
                    && !otpField.getText().toString().isEmpty()) {

                // The country and number are saved before the request, so the next visit prefills
                // them even if recovery fails.
                PreferenceManager.getManager().addPreference("isoCountryCode",
                        selectedCountry.getCode());
                PreferenceManager.getManager().addPreference("enteredNumber",
                        registeredNumber.getText().toString());
                // The number is built as prefix plus digits with no "+", e.g. prefix "44" and
                // entry "12345" give "4412345".
                String phoneNo = selectedCountry.getPrefix() + registeredNumber.getText().toString();
                PreferenceManager.getManager().addPreference("phoneno",
                        phoneNo);

                LoaderManager.showLoader(this);
                RequestParam parm = MyRequestParam.myParam();
                parm.addParam("phoneno", phoneNo);
                parm.addParam("otp", otpField.getText().toString());

                MnoNetwork.send(parm,
                        RequestID.ServiceCompleteRecovery,
                        20000,
                        "authorization",
                        this);
            } else {
                PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().
                        getString(R.string.rs_please_enter_your_registered_phonenumber), null);
            }
        } else if (v.getId() == R.id.flag || v.getId() == R.id.prefixnumber) {
            // The choice comes back through onItemSelected as an index into countries.
            ListPopupControl.showPopup(this, getString(R.string.rs_select_your_country), countries, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language must be applied before setContentView so the inflated texts use it.
        AppHelper.getHelper().updateLanguage(this);
        setContentView(R.layout.activity_existing_user_otpverification_screen);
        registeredNumber = findViewById(R.id.registeredNumber);
        otpField = findViewById(R.id.otpField);

        flag = findViewById(R.id.flag);
        flag.setOnClickListener(this);

        prefixnumber = findViewById(R.id.prefixnumber);
        prefixnumber.setOnClickListener(this);

        Button btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);
        // Must run after the views are found, because it writes registeredNumber, flag and
        // prefixnumber.
        updateCountryList();
    }

    @Override
    public void onFailure(String error, int requestCode, int responseCode) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();
        // A non-empty server error is shown as is. An empty one is replaced by the generic error
        // string.
        if (!error.isEmpty()) {
            PopupControl.getInstance().displayMessage(this, 0, error, null);
        } else {
            PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().
                    getString(R.string.ne_something_went_wrong_please_contact_our_team), null);
        }
    }

    @Override
    public void onItemSelected(Object object, int position) {
        Logger.method(this, "onItemSelected");
        selectedCountry = countries.get(position);
        Logger.data("Selected country ;: " + selectedCountry.getName() + "    code :: " + selectedCountry.getCode());
        // The flag drawable is looked up by name as "_" plus the lowercased code, e.g. "TJ"
        // becomes "_tj".
        int resourceId = AppHelper.getResourceId(this,
                "_" + selectedCountry.getCode().toLowerCase());
        Logger.message("Signup Home :: resource id " + resourceId);
        flag.setImageResource(resourceId);

        // The "+" is only for display. The request at 235 uses the bare prefix.
        String prefix = "+" + selectedCountry.getPrefix();
        prefixnumber.setText(prefix);
        PreferenceManager.getManager().addPreference("country",
                selectedCountry.getName());
        AppDataManager.getManager().setIsoCountryCode(selectedCountry.getCode());
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();
        // When this returns null, nothing more happens here. The loader has already been
        // dismissed.
        Object object = MnoNetwork.network().processServerResponse(response, this, requestCode);
        if (object != null) {
            Logger.data("ServiceRecoverAccount :: result :: " + object);
            UserInfo info = (UserInfo) object;
            // The user data is stored before the check below, so it is kept even when the number
            // is rejected.
            AppDataManager.getManager().setRegisteredNo(info.getPhoneNumber());
            AppDataManager.getManager().updateUserInfo(info);
            AppDataManager.getManager().updateManager();
            // A number that is neither tcell nor verified only produces a message, and the user
            // stays on this screen.
            if (!info.isTcell() && !info.isVerified()) {
                PopupControl.getInstance().displayMessage(this, 0,
                        AppHelper.getHelper().getString(R.string.evs_not_tcell_number), null);
            } else {
                // "isTcellNo" is written only when true. A false value is never stored here.
                if (info.isTcell()) {
                    PreferenceManager.getManager().addPreference("isTcellNo",
                            info.isTcell());
                }

                PreferenceManager.getManager().addPreference("phoneno",
                        AppDataManager.getManager().getRegisteredNo());
                PreferenceManager.getManager().addPreference("regStatus",
                        5);
                PreferenceManager.getManager().addPreference("userId",
                        info.getUserId());

                Intent in = new Intent(this, DashboardActivity.class);
                // Clearing the task keeps Back from the dashboard away from the recovery and
                // earlier screens.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        }
    }
}
