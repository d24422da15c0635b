/*
 * Main screen that hosts four cached fragments behind a bottom navigation bar and wires up
 * background services when it is created. onCreate asks for permissions, starts SIP, registers the
 * stored device token, loads contacts and balance, and builds two broadcast receivers. Those
 * receivers are registered in onResume and unregistered in onPause, so broadcasts reach the home,
 * history and contacts fragments only while the screen is in front. Launch intents and later
 * intents both pass through filterIntentProcess, which switches tabs by selecting a navigation
 * item; selection then runs the shared listener that swaps fragments. The badge on the fourth tab
 * is created lazily and refreshed from two stored counters.
 */
package com.symelio.tcell.root;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.ContactSyncManager;
import com.symelio.tcell.manager.DeviceSyncManager;
import com.symelio.tcell.manager.PermissionManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.module.call.OnGoingCallActivity;
import com.symelio.tcell.module.contacts.ContactsFragment;
import com.symelio.tcell.module.histoy.HistoryFragmet;
import com.symelio.tcell.module.settings.SettingsFragment;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.notification.AppNotificationManger;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.sip.SipHandler;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactsListener;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactConfig;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.VCallSession;

import java.util.Locale;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class DashboardActivity extends BaseActivity implements AppVariable, ConnectionListener {

    private BottomNavigationView bottomNavigationView;

    private HomeScreen homeScreen;
    private HistoryFragmet historyScreen;
    private ContactsFragment contactsFragment;
    private SettingsFragment settingsFragment;

    private Badge badge;
    private BroadcastReceiver myReceiver;
    private BroadcastReceiver contactReceiver;
    /**
     * Holds the id of the tab chosen before the current selection, starting at -1 so the first
     * selection never matches the history tab.
     */
    private int previousSelectedMenu=-1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dasboard);

        //check for the permissions from the user if not provided
        PermissionManager.getInstance().askPermissions(this);

        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        bottomNavigationView.clearAnimation();
        bottomNavigationView.clearDisappearingChildren();

        // Registered before any code that selects an item, so setSelectedItemId calls from
        // filterIntentProcess run this listener and load the matching fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        ContactConfig.getInstance().setIsoCountryCode("TJ");
        SipHandler.getSipHandler().startSipWithConfiguration(null);

        // The registration request is sent only when a token is stored; the reply arrives in
        // onSuccess or onFailure with a 20000 timeout value.
        String token=PreferenceManager.getManager().getString("deviceToken");
        if(token!=null) {
            RequestParam param = MyRequestParam.myParam();
            param.addParam("deviceToken", PreferenceManager.getManager().getString("deviceToken"));
            param.addParam("userId", AppDataManager.getManager().getUserId());
            MnoNetwork.send(param, RequestID.RegisterDeviceToken, 20000, "clientedge", this);
        }

        // The home fragment is loaded directly here without selecting a navigation item, so the
        // listener and its balance refresh do not run for this first load.
        homeScreen=new HomeScreen();
        loadFragment(homeScreen);

        if(PermissionManager.getInstance().hasPermissions(this,Manifest.permission.READ_CONTACTS)){
            Logger.method(this,"has permission");
            ContactsManager.getManager().loadPhoneContacts(this);
        }

        // Flags are tested in a fixed order (balance, banner, then offer or news counts), so one
        // intent that sets several flags triggers only the first matching action.
        myReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.method(this,"Dashboard :: Broadcast :: onReceive :: "+intent.getAction());
                Logger.data("balance :: "+intent.getBooleanExtra("balance",false));
                if(intent.getBooleanExtra("balance",false)){
                    Logger.message("Dashboard :: Balance :: Home Screen :: "+homeScreen);
                    //update balance
                    if(homeScreen!=null)
                    homeScreen.updateBalance();

                }else if(intent.getBooleanExtra("banner",false)){
                    if(homeScreen!=null)
                    homeScreen.showBanner();
                }else if(intent.getBooleanExtra("offerBroadcastCount",false)||
                        intent.getBooleanExtra("newsBroadcastCount",false)){
                    Logger.message("Received broadcast for offer/news broadcast");
                    updateBadgeCount();
                }
            }
        };

        // Captured because inside the anonymous receiver and listener below, this refers to those
        // objects rather than the activity.
        DashboardActivity activity=this;

        contactReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.method(this,"Dashboard :: Broadcast :: Contact :: onReceive :: "+intent.getAction());
                boolean isContactReceived=intent.getBooleanExtra("contact",false);
                Logger.data("Contact :: "+isContactReceived);
                if(isContactReceived){
                    //which event comes from backend from contact sync
                    int loadStatus=intent.getIntExtra("loadStatus", 2);

                    // Status 0 or 3 starts a backend contact sync.
                    if(loadStatus==0||loadStatus==3){
                        //need to sync the contacts to backend
                        ContactSyncManager.syncManager().startContactSync();
                    }

                    //contacts sync finished
                    if(loadStatus==10){
                        //load contacts from database
                        ContactsManager.getManager().loadPhoneContactsFromDatabase(activity, new ContactsListener() {
                            @Override
                            public void didFinishContactLoading() {
                                // The finish callback is moved onto the UI thread before it
                                // touches the fragment.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //need to update ui if it is visible.
                                        if(contactsFragment!=null){
                                            contactsFragment.updateStatus(0);
                                        }
                                    }
                                });
                            }
                        });
                    }

                    //steps running into the contacts sync
                    if(contactsFragment!=null){
                        contactsFragment.updateStatus(loadStatus);
                    }
                }
            }
        };

        // Builds the badge for the first time; onResume refreshes it again on every return to the
        // screen.
        updateBadgeCount();

        DeviceSyncManager.getInstance().syncDevice();
        DeviceSyncManager.getInstance().loadBalance(null);

        //process any intent
        filterIntentProcess(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.method(this,"onNewIntent");
        filterIntentProcess(intent);
    }

    /**
     * Reads the string extra "action": "missedCall" opens the history tab only when the boolean
     * extra "missdedCall" is true, "broadcast" opens the settings tab, and a null intent, missing
     * action or unknown value does nothing.
     */
    private void filterIntentProcess(Intent intent){
        Logger.method(this,"filterIntentProcess");
        if(intent!=null){
            String action=intent.getStringExtra("action");
            if(action!=null){
                switch (action){
                    case "missedCall":
                        if(intent.getBooleanExtra("missdedCall",false)){
                            showRecentCall();
                        }
                        break;

                    case "broadcast":
                        bottomNavigationView.setSelectedItemId(R.id.navigation_settings);
                        break;

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //reload phone contacts once a permission result arrives
        Logger.method(this,"onRequestPermissionsResult : "+grantResults.length);
        // Any non-empty result reloads contacts and restarts SIP, whether or not the permissions
        // were granted.
        if(grantResults.length>0){
            ContactsManager.getManager().loadPhoneContacts(this);

            SipHandler.getSipHandler().startSipWithConfiguration(null);

            //check for the xiaomi devices
            String deviceModel=Build.MODEL;
            Logger.message("Dashboard :: Build MODEL ::::: "+deviceModel.toLowerCase(Locale.ENGLISH) +"");
            // The model string is lowercased with the English locale so the substring test does
            // not depend on the device language.
            if(deviceModel.toLowerCase(Locale.ENGLISH).contains("xiaomi")){
                PopupControl.getInstance().displayMessage(this, R.string.alert,AppHelper.getHelper().getString(R.string.if_you_dont_see_incoming_call_screen_please_go_to_settings),null);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receivers listen for the actions "home" and "contactReceiver"; they are registered
        // here and removed in onPause, so each resume and pause pair adds and removes them once.
        registerReceiver(myReceiver,new IntentFilter("home"));
        registerReceiver(contactReceiver,new IntentFilter("contactReceiver"));
        updateBadgeCount();
        if(historyScreen!=null)
            historyScreen.updateStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkIncomingCallAvailability();
    }

    /**
     * Opens the ongoing call screen when the current SIP session holds a call that has not been
     * answered; it returns early with a log when there is no session and does nothing when the
     * session has no call.
     */
    private void checkIncomingCallAvailability(){
        Logger.method(this,"checkIncomingCallAvailability");
        VCallSession session= SipManager.getManager().getCurrentCallSession();
        if(session==null){
            Logger.error("Dashboard :: InCall :: Availability :: No call session");
            return;
        }
        if(session.getCurrentCall()!=null) {
            if(!session.getCurrentCall().isCallAnswered()) {
                Logger.message("Dashboard :: InCall :: Availability :: InCall notification available");
                Intent intent = new Intent();
                intent.setClass(this, OnGoingCallActivity.class);
                intent.setAction(OnGoingCallActivity.class.getName());
                // FLAG_ACTIVITY_NEW_TASK starts the call screen in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

    }

    private void updateBadgeCount(){
        Logger.method(this,"updateBadgeCount");
        //badge on the fourth navigation item
        if(badge==null){
            // The badge is bound to the view at index 3 inside the navigation menu view, which is
            // the fourth tab, and is built only once.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            int menuPosition=3;
            View v = menuView.getChildAt(menuPosition);
            badge=new QBadgeView(this).bindTarget(v);
            badge.setBadgeGravity(Gravity.TOP|Gravity.END);
            badge.setGravityOffset(15,5,true);
        }

        // The badge shows the sum of the two stored counters; for example 2 offers and 3 news
        // items display 5.
        int count=PreferenceManager.getManager().getInt("offerBroadcastCount");
        count+=PreferenceManager.getManager().getInt("newsBroadcastCount");
        badge.setBadgeNumber(count);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered, so each call is wrapped and
        // the error is only logged.
        try {
            unregisterReceiver(myReceiver);
        }catch(Exception e){
            //ignore
            Logger.error("Dashboard receiver :: error :: "+e.getMessage());
        }

        try {
            unregisterReceiver(contactReceiver);
        }catch(Exception e){
            //ignore
            Logger.error("Dashboard contact receiver :: error :: "+e.getMessage());
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // The check uses the previous tab before it is overwritten, so any selection made
            // after leaving history cancels the missed call notification.
            if(previousSelectedMenu==R.id.navigation_history){
                Logger.message("Dashboard :: Need to cancel the missed call notification");
                AppNotificationManger.getInstance().cancelMissedCallNotification();
            }
            previousSelectedMenu=item.getItemId();
            // Fragments are created on first selection and reused afterwards; an id other than
            // dial, history or settings loads the home screen and also refreshes the balance.
            switch (item.getItemId()) {
                case R.id.navigation_dial:
                    if (contactsFragment == null) {
                        contactsFragment = new ContactsFragment();
                    }
                    return loadFragment(contactsFragment);

                case R.id.navigation_history:
                    if (historyScreen == null) {
                        historyScreen = new HistoryFragmet();
                    }
                    return loadFragment(historyScreen);

                case R.id.navigation_settings:
                    if (settingsFragment == null) {
                        settingsFragment = new SettingsFragment();
                    }
                    return loadFragment(settingsFragment);
                default:
                    Logger.message("Dashboard :: Home Screen :: Default");
                    if (homeScreen == null) {
                        homeScreen = new HomeScreen();
                    }
                    DeviceSyncManager.getInstance().loadBalance(null);
                    return loadFragment(homeScreen);
            }
        }
    };

    /**
     * Replaces the fragment container with the given fragment.
     * @param fragment fragment to show
     * @return true if the fragment was loaded
     */
    private boolean loadFragment(Fragment fragment) {
        Logger.method(this," loadFragment");
        // Replaces whatever is in the container and returns true so the bottom bar marks the item
        // as selected; a null fragment returns false and leaves the selection unchanged.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Object response, int requestId) {
        Logger.method(this,"onSuccess : "+requestId);

        // Only the device token request is acted on; its success stores the "deviceTokenUpdated"
        // flag.
        if(requestId== RequestID.RegisterDeviceToken.myReqId()){
            PreferenceManager.getManager().addPreference("deviceTokenUpdated",true);
        }
    }

    @Override
    public void onFailure(String error, int requestId, int errorCode) {
        Logger.method(this,"onFailure : "+errorCode);
    }
    private void showRecentCall(){
        Logger.method(this,"showRecentCall");
        AppNotificationManger.getInstance().cancelMissedCallNotification();
        // Selecting the history item runs the navigation listener, which loads the history
        // fragment.
        bottomNavigationView.setSelectedItemId(R.id.navigation_history);
    }
}
