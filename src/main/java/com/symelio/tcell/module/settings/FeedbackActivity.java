/*
 * Sends the user's feedback text, together with an email address, to the server, but first checks
 * the text for command keywords that change stored settings instead. On a Send click the checks
 * run in a fixed order: empty text, a "devComponent" prefix, "clearsip", a "tcp:" entry and a
 * "tls:" entry. Each matched command updates preferences, shows a toast and returns, so it never
 * reaches the email check or the send. Otherwise the email is validated and cached, a loader is
 * shown and FeedbackManager sends the text; onCompleted later dismisses the loader and either
 * closes the screen or shows the error.
 */
package com.symelio.tcell.module.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.FeedbackManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.symelio.tcell.utils.FeedbackListener;
import com.brivovik.contacts.manager.ContactPreferences;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.SipVariables;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, AppVariable, FeedbackListener, SipVariables {

    /**
     * Assigned in onCreate; onClick reads both, which is fine because the click listeners are also
     * set in onCreate.
     */
    public EditText email, feedbackContent;

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick :: "+view.getId());

        // Both the back button and the send button register this listener.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.btnSend:
                // validation
                if (feedbackContent.getText()==null || feedbackContent.getText().toString().trim().length()<=0) {
                    AppHelper.showToast(R.string.fs_enter_feedback);
                }
                else {
                    // check if the message has switch setup info
                    if (feedbackContent.getText().toString().trim().startsWith("devComponent")) {
                        // Only the exact text "devComponent=true", in any case, sets true; any
                        // other text with the prefix, such as "devComponent=yes", sets false. The
                        // prefix test itself is case-sensitive.
                        if (feedbackContent.getText().toString().trim().equalsIgnoreCase("devComponent=true")) {
                            PreferenceManager.getManager().addPreference("isDevComponent", true);
                            AppHelper.showToast("You are now dev. App will be connecting only to dev components");
                        }
                        else {
                            PreferenceManager.getManager().addPreference("isDevComponent", false);
                            AppHelper.showToast("You are now live. App will be connecting only to live components");
                        }
                        return;
                    }

                    // Must be the whole trimmed text, in any case.
                    if (feedbackContent.getText().toString().trim().equalsIgnoreCase("clearsip")) {
                        // clear all sip related preferences
                        ContactPreferences preference = ContactPreferences.getPreference();
                        // Three groups of keys are removed: the temporary switch keys, the IoError
                        // keys and the main switch keys.
                        preference.removePreference("vimoSwitchTempDomain");
                        preference.removePreference("vimoSwitchTempIp");
                        preference.removePreference("vimoSwitchTempPort");
                        preference.removePreference("vimoSwitchTempTlsEnabled");

                        preference.removePreference("vimoSwitchIoErrorIp");
                        preference.removePreference("vimoSwitchIoErrorDomain");
                        preference.removePreference("vimoSwitchIoErrorPort");
                        preference.removePreference("vimoSwitchIoErrorPass");
                        preference.removePreference("vimoSwitchIoTlsEnabled");

                        preference.removePreference("vimoSwitchIp");
                        preference.removePreference("vimoSwitchDomain");
                        preference.removePreference("vimoSwitchPort");
                        preference.removePreference("vimoSwitchPassword");
                        preference.removePreference("vimoSwitchTlsEnabled");

                        // Unlike the tcp and tls commands, this one does not stop the SIP service.
                        AppHelper.showToast("Cleared all sip preferences. Please kill the app and start again");
                        return;
                    }

                    if (feedbackContent.getText().toString().trim().startsWith("tcp:")) {
                        // it is tcp module
                        ContactPreferences preference = ContactPreferences.getPreference();
                        // The temporary keys are cleared before either branch runs, so a stale
                        // domain or TLS flag from an earlier tls entry never survives; the on
                        // branch then writes only the ip and the port.
                        preference.removePreference("vimoSwitchTempDomain");
                        preference.removePreference("vimoSwitchTempIp");
                        preference.removePreference("vimoSwitchTempPort");
                        preference.removePreference("vimoSwitchTempTlsEnabled");

                        // Expected layout is one item per line, for example "tcp:on\nHOST\n5060":
                        // three lines, the host on the second and port 5060 on the third.
                        String[] content = feedbackContent.getText().toString().split("\n");
                        Logger.data("Feedback :: content :: "+content.length);
                        // should be in the order 1 line for ip, 1 line for port
                        if (content.length > 2 && content[0].equalsIgnoreCase("tcp:on") && parsePort(content[2]) != null) {
                            // add into preference
                            Logger.message("Feedback :: Added tcp network info");

                            preference.addPreference("vimoSwitchTempIp", content[1].trim());
                            // A non-numeric port line is handled by the else branch, like
                            // "tcp:off".
                            preference.addPreference("vimoSwitchTempPort", Integer.parseInt(content[2].trim()));

                            AppHelper.showToast("Your sip preference has been added for TCP.");
                        }
                        else {
                            // remove from preference
                            Logger.message("Feedback :: Removed tcp network info");

                            preference.removePreference("vimoSwitchTempIp");
                            preference.removePreference("vimoSwitchTempPort");

                            AppHelper.showToast("Your sip preference has been removed for TCP.");
                        }
                        // stop sip service
                        SipManager.stopSipService();
                        return;
                    }

                    if (feedbackContent.getText().toString().startsWith("tls:")) {
                        // it is tls module
                        ContactPreferences preference = ContactPreferences.getPreference();
                        preference.removePreference("vimoSwitchTempDomain");
                        preference.removePreference("vimoSwitchTempIp");
                        preference.removePreference("vimoSwitchTempPort");
                        preference.removePreference("vimoSwitchTempTlsEnabled");

                        String[] content = feedbackContent.getText().toString().split("\n");

                        // Needs at least four lines, for example "tls:on\nDOMAIN\nHOST\n5061",
                        // which stores the domain, the host, port 5061 and the TLS flag set to
                        // true.
                        if (content.length > 3 && content[0].equalsIgnoreCase("tls:on") && parsePort(content[3]) != null) {
                            Logger.data("TLS enabled :: "+feedbackContent.getText().toString());
                            Logger.message("User is trying to add test TLS switch info");

                            // lines: domain, ip, port
                            preference.addPreference("vimoSwitchTempDomain", content[1].trim());
                            preference.addPreference("vimoSwitchTempIp", content[2].trim());
                            preference.addPreference("vimoSwitchTempPort", Integer.parseInt(content[3].trim()));
                            preference.addPreference("vimoSwitchTempTlsEnabled", true);

                            AppHelper.showToast("Your sip preference has been added for TLS.");
                        }
                        else {
                            // switch info stays removed
                            Logger.data("TLS disabled :: "+feedbackContent.getText().toString());
                            Logger.message("User tried to remove test TLS switch info");

                            AppHelper.showToast("Your sip preference has been removed for TLS.");
                        }

                        // stop sip service
                        SipManager.stopSipService();
                        return;
                    }

                    // validation for email address
                    if (!AppHelper.isValidEmailAddress(email.getText().toString())) return;

                    // hide keyboard
                    AppHelper.hideKeyboard(this);

                    // cache the email address
                    PreferenceManager.getManager().addPreference("email", email.getText().toString());

                    // show loader
                    LoaderManager.showLoader(this);
                    // sending feedback
                    FeedbackManager manager = new FeedbackManager(this);
                    // This activity is passed as the FeedbackListener, so the result arrives in
                    // onCompleted, which dismisses the loader shown above.
                    manager.send(feedbackContent.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onCompleted(String errorMsg) {
        Logger.method(this, "onCompleted : "+errorMsg);
        // dismiss loading
        LoaderManager.dismiss();

        // A null errorMsg means the feedback was accepted.
        if (errorMsg == null) {
            // feedback submitted success
            finish();
            AppHelper.showToast(R.string.fs_feedback_submitted);
        } else {
            // show error message
            AppHelper.showToast(errorMsg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Registered again in onResume, so the screen becomes the current activity each time the
        // user returns to it.
        ViMoNetApplication.getApplication().setCurrentActivity(this);

        ImageView backBtn = findViewById(R.id.btnBack);
        backBtn.setOnClickListener(this);

        TextView headLabel = findViewById(R.id.screenTitle);
        headLabel.setText(R.string.ss_support);

        email = findViewById(R.id.email);
        feedbackContent = findViewById(R.id.feedback);

        Button btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);

        // if an email is cached, load it into the edit text
        if (PreferenceManager.getManager().getString("email")!=null) {
            email.setText(PreferenceManager.getManager().getString("email"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.method(this, "onResume");
        ViMoNetApplication.getApplication().setCurrentActivity(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Returns null instead of throwing for text that is not an int. For example, " 5060 " gives
     * 5060, while "50a0" or a value outside the int range gives null.
     */
    private static Integer parsePort(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
