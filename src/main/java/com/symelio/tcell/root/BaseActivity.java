/*
 * Base screen for the app's activities. On create it applies the saved language, and on start and
 * resume it registers itself as the application's current activity. It starts or stops SIP on
 * start and stop depending on AppHelper's background flag, dismisses any popup on pause, and shows
 * the returned reason after results for request codes 101 and 102.
 */
package com.symelio.tcell.root;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.sip.SipHandler;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipManager;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //change language if any
        AppHelper.getHelper().updateLanguage(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        ViMoNetApplication.getApplication().setCurrentActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ViMoNetApplication.getApplication().setCurrentActivity(this);
        // SIP is restarted, with a null configuration, only when the background flag reads true
        // and the manager's status reads 0.
        if(AppHelper.getAppBackgroundStatus()){
            if(SipManager.getManager().getCurrentStatus()==0){
                SipHandler.getSipHandler().startSipWithConfiguration(null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PopupControl.getInstance().dissmissPopup();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counterpart of the onStart check: when the flag reads false and no call is active, the
        // SIP service is stopped, so a running call keeps its connection.
        if(!AppHelper.getAppBackgroundStatus()){
            Logger.method(this,"Base :: Looks like app went to background.");
            if(!SipManager.getManager().anyActiveCall()){
                //no active call available.
                Logger.message("Base :: There is no calls. App is going to terminate sip connection");
                SipManager.stopSipService();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //show the reason returned for the permission request codes
        if (requestCode == 101 || requestCode == 102) {
            Logger.method(this,"onActivityResult :: requestCode :: "+requestCode);
            // Only a RESULT_OK answer carrying a non-null "reason" extra produces a popup; any
            // other result is only logged.
            if(resultCode== Activity.RESULT_OK){
                String reason = data.getStringExtra("reason");
                if(reason!=null){
                    PopupControl.getInstance().displayMessage(this, 0, reason, null);
                }
            }
        }
    }
}
