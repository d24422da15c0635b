package com.symelio.tcell.manager;

import android.app.Activity;

import com.symelio.tcell.R;
import com.symelio.tcell.model.settings.SettingsTitle;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.manager.DataManager;

import java.util.ArrayList;

/**
 * Singleton holding the settings menu and the dial-number rules.
 */
public class TcellDataManager implements AppVariable {

    private static final TcellDataManager ourInstance = new TcellDataManager();
    private ArrayList<SettingsTitle> settingsList;

    private TcellDataManager() {
        prepareSettingsList();
    }

    public static TcellDataManager getInstance() {
        return ourInstance;
    }

    /**
     * Rebuilt when setSettingsList has set the list to null.
     */
    public ArrayList<SettingsTitle> getSettingsList() {
        if (settingsList != null) return settingsList;
        else {
            prepareSettingsList();
            return settingsList;
        }
    }

    /**
     * Returns digits without + or 00, or shows an error popup and returns null. Examples:
     * "+992..." of 12 chars loses the plus. "00992..." of 14 chars loses the 00. "1234567" becomes
     * "992371234567". A 9-digit number gets "992". A 10-digit number starting with 83 is returned
     * unchanged. A null result throws.
     */
    public String myNumberToDial(Activity activity, String result) {

        // Length of the number given for call - country code included.
        // If given number starts with (+) then 12 <= n <= 19
        // If given number starts with (00) then 13 <= n <= 20
        // For all other cases it is (n == 7 || n == 9), or n == 10 with a leading 83
        int len;

        // Three characters or fewer are always rejected.
        if (result.length() > 3) {

            // This number bypasses every length rule.
            if (result.equals("992777115555")) {

                // don't do anything we have to dial this default number...
                return result;

            } else {

                len = result.length();
                if (result.startsWith("+")) {

                    if (len >= 12 && len <= 19) {
                        return result.replace("+", "");
                    }
                    // Setting the length variable to 0 for further processing through the default case.
                    len = 0;

                } else if (result.startsWith("00")) {

                    if (len >= 13 && len <= 20) {
                        return result.substring(2);
                    }
                    // Setting the length variable to 0 for further processing through the default case.
                    len = 0;
                }

                // Only the length is checked here; the characters are not.
                switch (len) {

                    // For local lengths of 7.
                    case 7:
                        //prepend country and city code.
                        result = "99237" + result;
                        break;

                    // For local lengths of 9.
                    case 9:
                        //prepend country code only.
                        result = "992" + result;
                        break;

                    // For Mobile number  having leading 83
                    case 10:
                        if (result.startsWith("83")) {
                            return result;
                        }
                        // For any other we will not allow to setup call. Fall through into the default.
                    default:
                        PopupControl.getInstance().displayMessage(activity, R.string.alert, activity.getString(R.string.ds_wrong_number), null, null, null);
                        return null;
                }
            }
        } else {
            PopupControl.getInstance().displayMessage(activity, 0, activity.getString(R.string.ds_wrong_number), null, null, null);
            return null;
        }
        return result;
    }

    /**
     * List order is the display order. Each call builds a new list, and the about entry carries
     * the app version.
     */
    public void prepareSettingsList() {
        Logger.method(this, "prepareSettingsList");
        settingsList = new ArrayList<>();
        settingsList.add(new SettingsTitle(R.string.ss_invite));
        settingsList.add(new SettingsTitle(R.string.ss_news));
        settingsList.add(new SettingsTitle(R.string.ss_special_offers));
        settingsList.add(new SettingsTitle(R.string.ss_change_password));
        settingsList.add(new SettingsTitle(R.string.ss_personal_data));
        settingsList.add(new SettingsTitle(R.string.ss_language));
        settingsList.add(new SettingsTitle(R.string.ss_rates));
        settingsList.add(new SettingsTitle(R.string.ss_support));
        settingsList.add(new SettingsTitle(R.string.ss_aboutus_ver, DataManager.getAppVersionNumber()));
        settingsList.add(new SettingsTitle(R.string.ss_logout));
    }

    public void setSettingsList(ArrayList<SettingsTitle> settingsList) {
        this.settingsList = settingsList;
    }
}
