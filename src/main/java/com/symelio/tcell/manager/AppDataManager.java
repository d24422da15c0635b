/*
 * Holds app-wide session data in one instance that is built eagerly. At construction it loads the
 * registered number, user id, plan, referral id, token and ISO country code from
 * PreferenceManager, and the screen size from the current activity. updateUserInfo writes non-null
 * server values to these fields and to preferences, while updateManager reloads them and resets
 * the balance and contact-sync flags. The configure methods push settings into the contact and
 * network libraries' own singletons, using whatever state this object holds when they are called.
 * Static helpers toggle window flags, and small helpers show toasts, format costs and describe the
 * active network.
 */
package com.symelio.tcell.manager;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.Toast;

import com.symelio.tcell.R;
import com.symelio.tcell.model.common.MyLanguage;
import com.symelio.tcell.model.user.UserInfo;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.log.ContactsLog;
import com.brivovik.contacts.log.ContactsLogListener;
import com.brivovik.contacts.model.ContactConfig;
import com.brivovik.network.NetworkManager;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.manager.DsDomainManager;
import com.brivovik.sipmno.SipVariables;

import java.util.ArrayList;
import java.util.List;

/**
 * The single instance is reached through getManager, and the private constructor keeps other code
 * from creating another one.
 */
public class AppDataManager implements AppVariable, SipVariables
{
    /**
     * Fixed set of three languages built in the constructor. getAvailableLanguages hands out this
     * same list, so changes made by callers also change it here.
     */
    private ArrayList<MyLanguage> availableLanguages;
    private MyLanguage mySelectedLanguage;
    private String registeredNo;
    private int countryCode;
    private String isoCountryCode;
    /**
     * Pixel size of the default display, written only by updateManager.
     */
    private int height;
    private int width;
    private String userId;
    private String planId;
    private String referralId;
    private String token;
    private int selectedIndex = 0;
    /**
     * updateManager sets both flags back to false on every call, and only their setters turn them
     * on.
     */
    private boolean loadBalanceStatus;
    private boolean contactSyncStatus;


    /**
     * Runs during class initialization, so PreferenceManager and the ViMoNet application must be
     * usable the first time anything touches this class, including the static addFlags and
     * clearFlag. The language list is built before updateManager runs.
     */
    private AppDataManager()
    {
        availableLanguages = new ArrayList<>();
        availableLanguages.add(new MyLanguage("en", R.string.ls_english));
        availableLanguages.add(new MyLanguage("ru", R.string.ls_russian));
        availableLanguages.add(new MyLanguage("tg", R.string.ls_tajik));
        updateManager();
    }

    /**
     * Sets the four flags that turn the screen on, keep it on, dismiss the keyguard and show the
     * window over the lock screen. A null activity is ignored.
     */
    public static void addFlags(final BaseActivity context) {
        if(context != null)
            context.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    /**
     * Removes the same four bits that addFlags sets, including any that were set elsewhere.
     */
    public static void clearFlag(final BaseActivity context) {
        if(context != null)
            context.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }
    /**
     * Returns false while Data Saver is on, whether or not the app is allowlisted. It returns true
     * when Data Saver is off or any other status comes back, so true means background data is
     * allowed. The annotation only quiets lint: callers must be on API 24 or higher, because
     * getRestrictBackgroundStatus does not exist below that level.
     */
    @TargetApi(24)
    public boolean checkBackgroundDataRestricted(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        switch (cm.getRestrictBackgroundStatus()) {
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED: {
                // Background data usage is blocked for this app. Wherever possible,
                // the app should also use less data in the foreground.
                Logger.message("checkBackgroundDataRestricted :: The user has enabled Data Saver for this app. Apps should make an effort to limit data usage in the foreground and gracefully handle restrictions to background data usage.");
                return false;
            }
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED: {
                // Data Saver is enabled, but the app has been allowlisted. The app should
                // still make an effort to limit background data usage, since the foreground restrictions
                // will be enabled.
                Logger.message("checkBackgroundDataRestricted :: The user has enabled Data Saver but the app is whitelisted. Apps should still make an effort to limit foreground and background data usage.");
                return false;
            }
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED: {
                Logger.message("checkBackgroundDataRestricted :: Data Saver is disabled.");
                return true;
            }
        }
        return true;
    }

    /**
     * Fills the shared ContactConfig with the context, the app name, the ISO country code held at
     * call time and labels for phone types. Set the ISO code before calling this, because a later
     * change here does not reach ContactConfig. Mobile, home, work and main get their own labels,
     * and the remaining listed types all map to the "other" string.
     */
    public void configureContactManager(Context context) {
        Logger.message("VimoDataManager :: configureContactManager");
        ContactConfig.getInstance().setContext(context);
        ContactConfig.getInstance().setAppName("sampleapp");
        ContactConfig.getInstance().setIsoCountryCode(getIsoCountryCode());
        ContactConfig.getInstance().setNoName(R.string.no_name);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, R.string.mobile);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_HOME, R.string.home);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_WORK, R.string.work);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_MAIN, R.string.main);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER, R.string.other);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM, R.string.other);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE, R.string.other);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER, R.string.other);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME, R.string.other);
        ContactConfig.getInstance().addNumberType(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK, R.string.other);
        // Routes each contacts-library log callback to the Logger method of the same kind.
        ContactsLog.setListener(new ContactsLogListener() {
            @Override
            public void data(Object o) {
                Logger.data(o);
            }

            @Override
            public void error(Object e) {
                Logger.error(e);
            }

            @Override
            public void message(String msg) {
                Logger.message(msg);
            }

            @Override
            public void method(Object o, String method) {
                Logger.method(o, method);
            }

            @Override
            public void error(String msg) {
                Logger.error(msg);
            }
        });
    }

    /**
     * Builds the table of error codes and messages and registers the data server hosts and port
     * with DsDomainManager. It then passes the table and the data-server request ids to
     * NetworkManager, so the DS settings are already in place when that final call runs.
     */
    public void configureNetworkManager(Context context)
    {
        SparseArray<String> networkError = new SparseArray<>();
        // Several codes share one message: -5002 and -5003 share one, -5004 to -5006 share
        // another, and -5007 to -5010 share a third.
        networkError.put(-5001, context.getString(R.string.ne_please_check_your_internet_connection));
        networkError.put(-5002, context.getString(R.string.ne_network_disconnected_please_try_again_later));
        networkError.put(-5003, context.getString(R.string.ne_network_disconnected_please_try_again_later));
        networkError.put(-5004, context.getString(R.string.ne_network_error_please_try_again_later));
        networkError.put(-5005, context.getString(R.string.ne_network_error_please_try_again_later));
        networkError.put(-5006, context.getString(R.string.ne_network_error_please_try_again_later));
        networkError.put(-5007, context.getString(R.string.ne_something_went_wrong_please_contact_our_team));
        networkError.put(-5008, context.getString(R.string.ne_something_went_wrong_please_contact_our_team));
        networkError.put(-5009, context.getString(R.string.ne_something_went_wrong_please_contact_our_team));
        networkError.put(-5010, context.getString(R.string.ne_something_went_wrong_please_contact_our_team));


        //custom configuration for data server
        List<Integer> dataServerReqIds = new ArrayList<>();
        // Only this one request id is placed in the data-server list.
        dataServerReqIds.add(RequestID.ServiceVimoSwitch.myReqId());

        ArrayList<String> dataServerDomainsList = new ArrayList<>();
        dataServerDomainsList.add("ds1.dataserver.example");
        dataServerDomainsList.add("ds2.dataserver.example");
        DsDomainManager.getManager().addDsDomain(dataServerDomainsList);
        DsDomainManager.getManager().setDsPortNo(3010);


        NetworkManager.getManager().configureNetworkManager(context, networkError, null, dataServerReqIds);
    }

    /**
     * Appends a space and the currency resource string to Float.toString of the cost, with no
     * rounding. For example, 10f gives "10.0 " and 2.5f gives "2.5 ", each followed by the
     * currency.
     */
    public String formattedCost(float cost)
    {
        return cost + " " + getCurrency();
    }
    public void setCurrency(String currency) {
    }

    public ArrayList<MyLanguage> getAvailableLanguages() {
        return availableLanguages;
    }

    /**
     * Checks only the active network. No network, or one that is not connected, gives "No network
     * connection". Type 1 (ConnectivityManager.TYPE_WIFI) gives "Using WIFI", and any other
     * connected type gives "Using 3G/Others". These texts are fixed English strings, not
     * resources.
     */
    public String getConnectedNetwork() {
        ConnectivityManager connManager = (ConnectivityManager) (ViMoNetApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo info = connManager.getActiveNetworkInfo();

        String networkType = "No network connection";

        if (info != null && info.isConnected()) {
            // network type is WIFI or mobile
            if (info.getType() == 1 /*WIFI*/) {
                networkType = "Using WIFI";
            } else {
                networkType = "Using 3G/Others";
            }
        }
        return networkType;
    }

    public boolean getContactSyncStatus() {
        return contactSyncStatus;
    }

    public int getCountryCode() {
        return countryCode;
    }

    /**
     * Reads the currency from the string resource through AppHelper on every call.
     */
    public String getCurrency() {
        return AppHelper.getStaticString(R.string.currency);
    }

    /**
     * Returns the instance created while the class was initialized.
     */
    public static AppDataManager getManager() {
        return instanceManager;
    }

    public int getHeight() {
        return height;
    }

    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    public boolean getLoadBalanceStatus() {
        return loadBalanceStatus;
    }

    public String getPlanId() {
        return planId;
    }

    public String getReferralId() {
        return referralId;
    }

    public String getRegisteredNo() {
        return registeredNo;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }

    public void setContactSyncStatus(boolean contactSyncStatus) {
        this.contactSyncStatus = contactSyncStatus;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setIsoCountryCode(String isoCountryCode) {
        this.isoCountryCode = isoCountryCode;
    }

    public void setLoadBalanceStatus(boolean loadBalanceStatus) {
        this.loadBalanceStatus = loadBalanceStatus;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }

    public void setRegisteredNo(String registeredNo) {
        this.registeredNo = registeredNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Both overloads show a short toast on the given context.
     */
    public void showToast(Context context, int msgId)
    {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, String msg)
    {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads the stored user fields from preferences and sets both status flags to false, so any
     * true value set earlier is lost.
     */
    public void updateManager()
    {
        //get user data from preference
        PreferenceManager preferenceManager = PreferenceManager.getManager();

        setRegisteredNo(preferenceManager.getString("phoneno"));
        setUserId(preferenceManager.getString("userId"));
        setPlanId(preferenceManager.getString("planId"));
        // The country code is fixed here at 992, whatever the preferences hold.
        setCountryCode(992);
        setIsoCountryCode(preferenceManager.getString("isoCountryCode"));
        setReferralId(preferenceManager.getString("referralId"));
        setToken(preferenceManager.getString("token"));
        setCurrency(preferenceManager.getString("currency"));
        setLoadBalanceStatus(false);

        //set display manager values
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size is read only when a current activity exists. Otherwise height and width keep
        // their old values, which are 0 on the first run.
        if(ViMoNetApplication.getApplication().getCurrentActivity() != null) {
            ViMoNetApplication.getApplication().getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;
            Logger.data("width : " + displayMetrics.widthPixels);
        }

        //contact sync
        setContactSyncStatus(false);
    }

    /**
     * Copies each non-null value from userInfo into preferences, so a null field leaves the stored
     * value unchanged. User id and token also update the in-memory fields. Names, email and
     * secondary number are only saved to preferences, and the registered number, plan, referral id
     * and ISO code are not touched. userInfo itself must not be null.
     */
    public void updateUserInfo(UserInfo userInfo) {
        PreferenceManager preferenceManager = PreferenceManager.getManager();
        if(userInfo.getUserId() != null) {
            setUserId(userInfo.getUserId());
            preferenceManager.addPreference("userId", userInfo.getUserId());
        }
        if(userInfo.getToken() != null) {
            setToken(userInfo.getToken());
            preferenceManager.addPreference("token", userInfo.getToken());
        }
        if(userInfo.getCurrency() != null) {
            setCurrency(userInfo.getCurrency());
            preferenceManager.addPreference("currency", userInfo.getCurrency());
        }
        if(userInfo.getFirstName() != null) {
            preferenceManager.addPreference("firstName", userInfo.getFirstName());
        }
        if(userInfo.getLastName() != null) {
            preferenceManager.addPreference("lastName", userInfo.getLastName());
        }
        if(userInfo.getEmail() != null) {
            preferenceManager.addPreference("email", userInfo.getEmail());
        }
        if(userInfo.getSecondaryNo() != null) {
            preferenceManager.addPreference("secondaryNo", userInfo.getSecondaryNo());
        }
    }

    /**
     * Declared last but created during class initialization, before getManager can return it, so
     * the constructor runs on whichever thread first loads the class.
     */
    private static final AppDataManager instanceManager = new AppDataManager();
}
