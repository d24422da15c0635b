/*
 * Shows the splash layout, then after two seconds opens the screen that matches the stored
 * registration progress and closes itself. Before inflating, it applies the saved "selectedLang"
 * locale to the base resources. The delayed Runnable reads the "regStatus" and "userId"
 * preferences, which the signup screens write, and picks the next activity from them. onDestroy
 * removes the pending Runnable, so leaving the splash early never launches a screen afterwards.
 */
package com.symelio.tcell.root;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.module.settings.LanguageSelectionActivity;
import com.symelio.tcell.number.ChooseNumberActivity;
import com.symelio.tcell.signup.SignupActivity;
import com.symelio.tcell.signup.SignupStatusActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;

import java.util.Locale;

/**
 * This class will handle pre login functionalities
 */
public class SplashScreen extends BaseActivity implements AppVariable {

    /**
     * Kept so the anonymous Runnable can build Intents from the activity, because inside it `this`
     * is the Runnable.
     */
    private Context myCtx = this;

    /**
     * Created without a Looper, so it binds to the thread that builds the activity, and the posted
     * Runnable runs there.
     */
    private final Handler myHandler = new Handler();

    /**
     * Held in a field so onDestroy can remove exactly this pending callback.
     */
    private Runnable myRunnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lang = PreferenceManager.getManager().getString("selectedLang");
        // With no saved language the device locale is left untouched.
        if (lang != null) {
            Locale myLocale = new Locale(PreferenceManager.getManager().getString("selectedLang"));
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            // This runs before setContentView so the layout inflates with strings for the chosen
            // locale.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

        setContentView(R.layout.activity_splash_screen);
        AppHelper.getHelper().updateCountryList(this);
        //check registered or not
        myRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                Intent in;
                // Routing: 5 with a stored userId goes to the dashboard, 0 to language selection,
                // 1 to signup, 3 to approval status and 4 to number purchase. Any other value
                // falls through to signup, including 5 when userId is null.
                int regStatus = PreferenceManager.getManager().getInt("regStatus");
                if (regStatus == 5 && PreferenceManager.getManager().getString("userId") != null) {
                    Logger.message("Splash :: User ID is available in this phone");
                    in = new Intent(myCtx, DashboardActivity.class);
                } else if (regStatus == 0) {
                    Logger.message("Splash :: Showing home screen for registration process");
                    in = new Intent(myCtx, LanguageSelectionActivity.class);
                } else if (regStatus == 1) {
                    Logger.message("Splash :: User verified their non-tcell number. Need complete the registration");
                    in = new Intent(myCtx, SignupActivity.class);
                } else if (regStatus == 3) {
                    Logger.message("Splash :: Showing approval status screen");
                    in = new Intent(myCtx, SignupStatusActivity.class);
                } else if (regStatus == 4) {
                    Logger.message("Splash :: ID approval status is done. Need to buy tcell number");
                    in = new Intent(myCtx, ChooseNumberActivity.class);
                } else {
                    Logger.message("Splash :: Need to complete registration");
                    in = new Intent(myCtx, SignupActivity.class);
                }
                startActivity(in);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        };
        myHandler.postDelayed(myRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        // Cancels the delayed routing if the activity is destroyed within the 2000 ms window.
        myHandler.removeCallbacks(myRunnable);
        super.onDestroy();
    }
}
