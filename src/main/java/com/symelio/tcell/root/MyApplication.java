/*
 * Sets up process-wide state at app start. After the base class's onCreate, it replaces the
 * StrictMode VM policy and sets the inherited key and preference-name fields. It then applies the
 * language and configures SIP, the contact country code, and the network and contact managers.
 */
package com.symelio.tcell.root;

import android.os.StrictMode;

import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.sip.SipHandler;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.contacts.model.ContactConfig;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;

public class MyApplication extends ViMoNetApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // An empty builder yields a VM policy with no checks enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Logger.error("inside :: myApp");
        vimoKey = "VIMO_KEY_PLACEHOLDER";
        preferenceName = "vimomno";
        AppHelper.getHelper().updateLanguage(this);
        SipHandler.getSipHandler().doSipConfiguration();
        ContactConfig.getInstance().setIsoCountryCode("TJ");

        AppDataManager.getManager().configureNetworkManager(this);
        AppDataManager.getManager().configureContactManager(this);
    }
}
