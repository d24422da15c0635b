/*
 * Collects a password-present flag, a banner string, a banner list, an int smsRateSync and a
 * string-to-string map of SMS rates.
 */
package com.symelio.tcell.model.user;

import java.util.ArrayList;
import java.util.Map;

public class DeviceSync {
    private boolean isPasswordPresent;
    private String banner;
    private ArrayList<String>bannerList;
    private int smsRateSync;
    private Map<String,String> smsRates;

    public String getBanner() {
        return banner;
    }
    public ArrayList<String> getBannerList() {
        return bannerList;
    }

    public int getSmsRateSync() {
        return smsRateSync;
    }

    /**
     * Returns the stored map itself, not a copy; it is null until setSmsRates runs.
     */
    public Map<String, String> getSmsRates() {
        return smsRates;
    }

    public boolean isPasswordPresent() {
        return isPasswordPresent;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
    /**
     * Keeps the caller's list, not a copy, so later edits to that list show up here.
     */
    public void setBannerList(ArrayList<String> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Writes the isPasswordPresent field; this flag is separate from the flag of the same name in
     * UserInfo.
     */
    public void setPasswordPresent(boolean passwordPresent) {
        isPasswordPresent = passwordPresent;
    }

    public void setSmsRateSync(int smsRateSync) {
        this.smsRateSync = smsRateSync;
    }

    public void setSmsRates(Map<String, String> smsRates) {
        this.smsRates = smsRates;
    }
}
