/*
 * Sends the device sync, balance fetch and set-password requests and handles all of their answers
 * as one shared listener. onSuccess tells the answers apart by request id: the set-password id
 * shows a confirmation, and id 16 reports the balance. Any other id is read as a device sync
 * result, which updates SMS rates and banners or asks the user for a password. onFailure with
 * error code 3100 clears local data and opens signup, and other failures retry the device sync
 * after 20 seconds and report balance failures.
 */
package com.symelio.tcell.manager;

import android.content.Intent;
import android.os.Handler;

import com.symelio.tcell.R;
import com.symelio.tcell.db.DatabaseManager;
import com.symelio.tcell.listeners.LoadBalanceListener;
import com.symelio.tcell.model.user.DeviceSync;
import com.symelio.tcell.model.user.UserInfo;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.popup.PopupPassword;
import com.symelio.tcell.popup.PopupPasswordListener;
import com.symelio.tcell.signup.SignupHomeActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.db.DatabaseHandler;
import com.brivovik.contacts.manager.ContactPreferences;
import com.brivovik.network.NetworkManager;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;
import com.brivovik.sipmno.SipManager;

import java.util.ArrayList;

public class DeviceSyncManager implements ConnectionListener, AppVariable {

    private static final DeviceSyncManager ourInstance = new DeviceSyncManager();
    /**
     * Holds the caller of the latest loadBalance; a new call replaces it, and it is cleared only
     * after a successful balance answer.
     */
    private LoadBalanceListener loadBalanceListener;
    /**
     * Replaced from each device sync answer that reports a password; read through getBannerList.
     */
    private ArrayList<String> bannerList = new ArrayList<>();

    private DeviceSyncManager() {
    }

    public static DeviceSyncManager getInstance() {
        return ourInstance;
    }

    public ArrayList<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void loadBalance(LoadBalanceListener listener) {
        Logger.method(this, "loadBalance");
        loadBalanceListener = listener;
        RequestParam param = MyRequestParam.myParam();
        param.addParam("deviceToken", PreferenceManager.getManager().getString("deviceToken"));
        param.addParam("userId", AppDataManager.getManager().getUserId());
        param.addParam("phoneNumber", PreferenceManager.getManager().getString("phoneno"));
        MnoNetwork.send(param, RequestID.ServiceFetchBalance, default_timeout_extended, this);

    }

    @Override
    public void onFailure(String s, int errorCode, int reqId) {
        Logger.method(this, "onFailure");
        Logger.error("Device sync :: error :: " + s);
        LoaderManager.dismiss();
        // Code 3100 wipes sockets, database tables, the SIP service and both preference stores;
        // the device token is read first and written back so it survives the wipe.
        if (errorCode == 3100) {
            NetworkManager.getManager().destroyAllSocketConnections();
            DatabaseHandler.dbHandler().clearTables();
            SipManager.stopSipService();
            String deviceToken = PreferenceManager.getManager().getString("deviceToken");
            PreferenceManager.getManager().clearPreferences();
            ContactPreferences.getPreference().clearPreferences();
            PreferenceManager.getManager().addPreference("deviceToken", deviceToken);
            // Without a current activity the signup screen cannot be opened, and only an error is
            // logged.
            if (ViMoNetApplication.getApplication().getCurrentActivity() != null) {
                ViMoNetApplication.getApplication().getCurrentActivity().startActivity(new Intent(ViMoNetApplication.getApplication().getCurrentActivity(), SignupHomeActivity.class));
                ViMoNetApplication.getApplication().getCurrentActivity().finish();
            } else {
                Logger.error("Settings :: Logout :: Unable to start registration activity");
            }
        } else {
            // The retry is posted for every failure but calls syncDevice only when the failed
            // request was the device sync, so failed balance or password requests are not resent;
            // new Handler() posts to the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (reqId == RequestID.ServiceDeviceSync.myReqId()) {
                        syncDevice();
                    }
                }
            }, 20000L);

            // Only the failure of request id 16 is reported to the balance listener, which is kept
            // afterwards.
            if (reqId == 16) {
                if (loadBalanceListener != null) {
                    loadBalanceListener.onBalanceLoadFailed(s);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object o, int i) {
        Logger.method(this, "onSuccess");
        // A null result from processServerResponse skips all handling below, though the loader is
        // still dismissed.
        o = MnoNetwork.network().processServerResponse(o, this, i);
        LoaderManager.dismiss();
        if (o != null) {
            if (i == RequestID.ServiceSetPasssword.myReqId()) {
                PopupControl.getInstance().displayMessage(ViMoNetApplication.getApplication().getCurrentActivity(), 0, AppHelper.getStaticString(R.string.password_changed), null);
            } else if (i == 16) {
                Logger.message("Device sync :: on fetch balance success response");
                if (loadBalanceListener != null) {
                    loadBalanceListener.onBalanceLoaded();
                }
                Intent intent = new Intent("home");
                intent.putExtra("balance", true);
                ViMoNetApplication.getApplication().sendBroadcast(intent);
                loadBalanceListener = null;
            } else {
                Logger.message("Device sync :: on Device sync success response");
                // Any id other than the two above is taken as a device sync answer and cast to
                // DeviceSync.
                DeviceSync deviceSync = (DeviceSync) o;
                if (deviceSync.isPasswordPresent()) {
                    // Stored SMS rates are replaced only when the received smsRateSync is higher
                    // than the saved one: saved 3 and received 4 reloads the table, while received
                    // 3 does not.
                    if (deviceSync.getSmsRateSync() > PreferenceManager.getManager().getInt("smsRateSync")) {
                        DatabaseManager.dbHandler().clearSmsRates();
                        DatabaseManager.dbHandler().addSmsRates(deviceSync.getSmsRates());
                        PreferenceManager.getManager().addPreference("smsRateSync", deviceSync.getSmsRateSync());
                    }
                    setBannerList(deviceSync.getBannerList());
                    // The home screen is told about a new banner only when the answer carries one.
                    if (deviceSync.getBanner() != null) {
                        PreferenceManager.getManager().addPreference("banner", deviceSync.getBanner());
                        Intent intent = new Intent("home");
                        intent.putExtra("banner", true);
                        ViMoNetApplication.getApplication().sendBroadcast(intent);
                    }
                } else {
                    // Without a password the user is asked for one; the entered value is sent as a
                    // set-password request, whose answer returns to onSuccess and shows the
                    // confirmation.
                    PopupPassword.getInstance().showPasswordPopup(ViMoNetApplication.getApplication().getCurrentActivity(), null, new PopupPasswordListener() {
                        @Override
                        public void onButtonPressed(String password, UserInfo info) {
                            LoaderManager.showLoader(ViMoNetApplication.getApplication().getCurrentActivity());
                            RequestParam param = MyRequestParam.myParam();
                            param.addParam("phoneno", AppDataManager.getManager().getRegisteredNo());
                            param.addParam("userId", AppDataManager.getManager().getUserId());
                            param.addParam("password", password);
                            MnoNetwork.send(param, RequestID.ServiceSetPasssword, 20000, "authorization", DeviceSyncManager.this);
                        }
                    });
                }
            }
        }
    }

    public void syncDevice() {
        Logger.method(this, "syncDevice");
        RequestParam param = MyRequestParam.myParam();
        param.addParam("deviceToken", PreferenceManager.getManager().getString("deviceToken"));
        param.addParam("userId", AppDataManager.getManager().getUserId());
        MnoNetwork.send(param, RequestID.ServiceDeviceSync, default_timeout_extended, this);
    }
}
