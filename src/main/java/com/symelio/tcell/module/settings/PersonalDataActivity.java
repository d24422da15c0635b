/*
 * Edits the user's profile: first name, last name and email are kept in preferences, and a
 * secondary phone number can be added once through a server request followed by code verification
 * in SecondaryNoOtpActivity. Picking a country from the flag or the prefix fills selectedCountry,
 * which supplies the dialling prefix and ISO code for that number. onCreate restores the saved
 * fields and the avatar image. onResume then either shows a known number read-only through
 * updateNo or preselects a country and asks the server for the profile. onSuccess tells the
 * profile fetch, which stores and shows the secondary number, apart from the add-number request,
 * which opens the code screen.
 */
package com.symelio.tcell.module.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;

/**
 *
 * Handle case for Perosnal info screen
 *
 */
public class PersonalDataActivity extends BaseActivity implements AppVariable, View.OnClickListener, ListPopupListener, ConnectionListener {

    /**
     * The same image name goes to the camera start, the avatar refresh and the permission
     * handling, so all three refer to one stored image.
     */
    private final String IMG_NAME = "profileImageUri";

    private ImageView avatar, flag;
    private TextView prefixnumber;

    private EditText name, surname, email, number;

    /**
     * Starts empty and is filled only by setCountryAdapter; onItemSelected indexes it by position,
     * so the popup must be built from this same list.
     */
    private ArrayList<Country> countries = new ArrayList<>();
    /**
     * Null until a country is picked or preselected; while it is null, btnSave sends no add-number
     * request and onResume fetches no profile.
     */
    private Country selectedCountry;

    /**
     * Loads the country list and preselects the first country whose code matches the saved
     * "isoCountryCode" preference, ignoring case, with "TJ" as the default. If no code matches,
     * nothing is selected and selectedCountry keeps its previous value.
     */
    private void setCountryAdapter() {
        Logger.method(this, "setCountryAdapter");

        countries = AppHelper.getHelper().getCountries(this);

        String isoCode = PreferenceManager.getManager().getString("isoCountryCode");
        if (isoCode == null) {
            isoCode = "TJ";
        }

        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            if (country.getCode().equalsIgnoreCase(isoCode)) {
                // Reuses the popup callback, so a preselection updates the flag, the prefix and
                // the stored country exactly as a manual pick does.
                onItemSelected(country, i);
                break;
            }
        }
    }

    /**
     * Expects a number that starts with "+". It derives the ISO code and the dialling prefix from
     * the number itself, shows the matching flag and prefix, puts the rest of the number into the
     * field and locks all three views.
     */
    private void updateNo(String phoneNumber) {
        Logger.method(this, "updateNo :: " + phoneNumber);

        String countryCode = ContactsManager.getManager().getIsoCode(phoneNumber); // get the country code of specific number

        // The flag drawable is looked up by name: an underscore followed by the lowercase ISO
        // code, e.g. "_gb" for "GB".
        int resId = AppHelper.getResourceId(this, "_" + countryCode.toLowerCase());
        flag.setImageResource(resId);

        String code = "+" + ContactsManager.getManager().getCountryCode(phoneNumber); // get the country prefix code of specific number
        prefixnumber.setText(code);

        // The "+" and prefix text are removed from the number, e.g. "+44" taken from
        // "+447700900123" leaves "7700900123" in the field.
        phoneNumber = phoneNumber.replace(code, "");
        number.setText(phoneNumber);

        // Disabling the flag and the prefix also stops them from opening the country popup.
        flag.setEnabled(false);
        prefixnumber.setEnabled(false);
        number.setEnabled(false);
    }

    // ============================================ Super ============================================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.method(this, "onActivityResult :: requestCode :: " + requestCode);

        // Only the camera result is handled: on success the avatar is reloaded from the stored
        // image, and other request codes are ignored.
        if (requestCode == CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                AppHelper.getHelper().updateImage(this, avatar, IMG_NAME);
            } else {
                Logger.error("Profile :: Something went wrong.. can not take photo");
            }
        }
    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick");

        switch (v.getId()) {
            case R.id.avatar:
                AppHelper.getHelper().startCamera(this, IMG_NAME);
                break;

            case R.id.btnBack:
                finish(); // finish current activity/screen
                break;

            case R.id.prefixnumber:
            case R.id.flag: // do the same for both of them
                // The chosen country comes back through onItemSelected.
                ListPopupControl.showPopup(this, getString(R.string.rs_select_your_country), countries, this);
                break;

            case R.id.btnSave:
                boolean finish = false; // finish activity or not

                // When all four fields are empty, nothing is saved and the screen stays open.
                if (name.getText().toString().isEmpty() && surname.getText().toString().isEmpty() && email.getText().toString().isEmpty()
                        && number.getText().toString().isEmpty()) { // do nothing if all text fields are empty
                    Logger.message("All the fields are empty");
                    break;
                }

                // Each non-empty field overwrites its preference; an empty field leaves the value
                // stored earlier in place.
                if (!name.getText().toString().isEmpty()) {
                    PreferenceManager.getManager().addPreference("firstName", name.getText().toString()); // remember the name
                    finish = true;
                }

                if (!surname.getText().toString().isEmpty()) {
                    PreferenceManager.getManager().addPreference("lastName", surname.getText().toString()); // remember the last name
                    finish = true;
                }

                if (!email.getText().toString().isEmpty()) {
                    PreferenceManager.getManager().addPreference("email", email.getText().toString()); // remember the email
                    finish = true;
                }

                // A stored "secondaryNo" means a number was already added, so the add-number
                // request is sent only while that preference is absent.
                String secondaryNumber = PreferenceManager.getManager().getString("secondaryNo");
                if (secondaryNumber == null) { // add secondar number should be allowed only once
                    // Without a country or a typed number the request is skipped, and the screen
                    // closes only if a name or email was saved.
                    if (selectedCountry == null || number.getText().toString().isEmpty()) {
                        Logger.error("Personal Data :: Country not yet selected");

                    } else {
                        LoaderManager.showLoader(this);

                        RequestParam param = MyRequestParam.myParam();
                        param.addParam("secondaryIsoCode", selectedCountry.getCode());
                        // The full number is the country prefix followed by the typed digits,
                        // without "+", e.g. prefix "44" and "7700900123" give "447700900123".
                        param.addParam("phoneNumber", selectedCountry.getPrefix() + number.getText().toString());

                        MnoNetwork.send(param, RequestID.ServiceAddSecondaryNo, this);
                        // Once the request is sent, the screen stays open even if names were
                        // saved, because onSuccess still needs selectedCountry and the typed
                        // number to open the code screen.
                        finish = false; // stay until the server answers
                    }

                } else {
                    Logger.error("Personal Data :: Secondary number is already added");
                }

                if (finish) { // if there is at least one field filled
                    finish(); // finish current activty/screen
                }

                break;

            default:
                break;
        }
    }

    // called when activity is first created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);

        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        TextView screenTitle = (TextView) findViewById(R.id.screenTitle);
        screenTitle.setText(R.string.ss_personal_data);

        avatar = (ImageView) findViewById(R.id.avatar);
        avatar.setOnClickListener(this);

        name = (EditText) findViewById(R.id.name);
        surname = (EditText) findViewById(R.id.surname);
        number = (EditText) findViewById(R.id.number);
        email = (EditText) findViewById(R.id.email);

        flag = (ImageView) findViewById(R.id.flag);
        flag.setOnClickListener(this);

        prefixnumber = (TextView) findViewById(R.id.prefixnumber);
        prefixnumber.setOnClickListener(this);

        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        // Last name and email are restored only when a first name has been saved.
        String nameData =  PreferenceManager.getManager().getString("firstName");
        if (nameData != null) {
            name.setText(PreferenceManager.getManager().getString("firstName"));
            surname.setText(PreferenceManager.getManager().getString("lastName"));
            email.setText(PreferenceManager.getManager().getString("email"));
        }

        // show the user's own number when it is not a TCell number
        if (!PreferenceManager.getManager().getBoolean("isTcellNo")) {
            String phoneNumber = PreferenceManager.getManager().getString("number");
            if (phoneNumber != null) {
                updateNo("+" + phoneNumber);
            }
        }

        // Shows any avatar image stored earlier.
        AppHelper.getHelper().updateImage(this, avatar, IMG_NAME);
    }

    // ============================================= Network ==============================================
    @Override
    public void onFailure(String failMessage, int requestId, int errorCode) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();

        // Error code 27 just closes the loader; other failures show the server text, or a generic
        // message when that text is empty.
        if (errorCode != 27) { // no popup for error code 27
            if (!failMessage.isEmpty()) {
                PopupControl.getInstance().displayMessage(this, 0, failMessage, null, null, null);
            } else {
                PopupControl.getInstance().displayMessage(this, 0,
                        AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team), null, null, null);
            }
        }
    }

    // ============================================= LISTENER =============================================
    // country picked from the list popup
    @Override
    public void onItemSelected(Object item, int position) {
        Logger.method(this, "onItemSelected");

        // The country is taken from countries by position, and the item argument is ignored.
        selectedCountry = countries.get(position);
        Logger.data("Personal Data :: Selected country ;: " + selectedCountry.getName() + "    code :: " + selectedCountry.getCode());

        int resId = AppHelper.getResourceId(this, "_" + selectedCountry.getCode().toLowerCase());
        Logger.message("Personal Data :: resource id " + resId);

        flag.setImageResource(resId);

        String code = "+" + selectedCountry.getPrefix();
        prefixnumber.setText(code);

        // The pick is stored at once, as the "country" name preference and as the app-wide ISO
        // code, before the user taps save.
        PreferenceManager.getManager().addPreference("country", selectedCountry.getName());
        AppDataManager.getManager().setIsoCountryCode(selectedCountry.getCode());
    }

    // ======================================== Permission Request ========================================
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results go to the same helper that starts the camera, with the same image
        // name.
        AppHelper.getHelper().onRequestPermissionsResult(this, IMG_NAME, requestCode, grantResults);
    }

    // ============================================ Super ============================================
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the code screen; a number already in the
        // field, typed or shown by updateNo, skips all lookups.
        if (number.getText().length() == 0) {
            // For isTcellNo users a saved secondary number is shown read-only; without one, a
            // country is preselected so that a new number can be typed.
            if (PreferenceManager.getManager().getBoolean("isTcellNo")) { // TCell users may add a secondary number
                String phoneNumber = PreferenceManager.getManager().getString("secondaryNo"); // previously saved secondary number

                if ((phoneNumber != null)) {
                    updateNo("+" + phoneNumber);

                } else {
                    setCountryAdapter(); // preselect the saved (or default) country
                }
            }

            // The profile request is sent without the loader, and only when a country is selected
            // but no number is in the field yet.
            if (selectedCountry != null && number.getText().toString().isEmpty()) { // no secondary number known yet, ask the server
                MnoNetwork.send(RequestParam.myRequest(), RequestID.ServiceFetchProfile, this);
            }

        } else {
            Logger.message("Personal :: User entered number :: " + number.getText().toString());
        }
    }

    @Override
    public void onSuccess(Object responseData, int requestId) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();

        // parse the server response
        Object data = MnoNetwork.network().processServerResponse(responseData, this, requestId);
        if (data != null) {
            // Replies are split by request id: the profile fetch returns the secondary number as a
            // string, and any other id is handled as the add-number reply.
            if (requestId == RequestID.ServiceFetchProfile.myReqId()) {
                Logger.data("Profile :: ServiceFetchProfile :: " + data);
                // Stored without "+", which updateNo gets prepended here.
                PreferenceManager.getManager().addPreference("secondaryNo", (String) data); // remember the 2ndary number info
                updateNo("+" + data);

            } else {
                Logger.data("Profile :: ServiceAddSecondaryNo :: " + data);

                // The local number shadows the field, which is read through this.number; it is
                // rebuilt exactly like the sent phoneNumber parameter, so the code screen verifies
                // the requested number, and selectedCountry must still be set.
                String number = selectedCountry.getPrefix() + this.number.getText().toString();
                Intent intent = new Intent(this, SecondaryNoOtpActivity.class);
                intent.putExtra("number", number);
                startActivity(intent);
            }
        }
    }

}
