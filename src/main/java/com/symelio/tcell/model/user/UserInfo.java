/*
 * Holds one user's profile and session values: strings such as token, userId, the names, email and
 * phone numbers, account strings such as planId, currency and referralId, and four booleans. Every
 * field is private and reached through a getter and setter pair; strings start null and booleans
 * start false until set.
 */
package com.symelio.tcell.model.user;

public class UserInfo {
    private String token;
    /**
     * Kept as a plain string; nothing here checks its length or content.
     */
    private String dtmfDelimiter;
    private String userId;
    private String firstName;
    private String lastName;
    /**
     * Separate from DeviceSync's flag of the same name; nothing here copies one into the other.
     */
    private boolean isPasswordPresent;
    private boolean isTcell;
    private String email;
    private boolean isVerified;
    private String planId;
    private String currency;
    private String phoneNumber;
    /**
     * secondaryNo and phoneNumber are separate strings; setting one leaves the other unchanged.
     */
    private String secondaryNo;
    private boolean docSubmitted;
    private String referralId;

    public String getCurrency() {
        return currency;
    }

    public String getDtmfDelimiter() {
        return dtmfDelimiter;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlanId() {
        return planId;
    }

    public String getSecondaryNo() {
        return secondaryNo;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDocSubmitted() {
        return docSubmitted;
    }

    /**
     * For fields already named with "is", the getter reuses the field name and the setter drops
     * the prefix, so isTcell() pairs with setTcell(boolean).
     */
    public boolean isPasswordPresent() {
        return isPasswordPresent;
    }

    public boolean isTcell() {
        return isTcell;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDocSubmitted(boolean docSubmitted) {
        this.docSubmitted = docSubmitted;
    }

    public void setDtmfDelimiter(String dtmfDelimiter) {
        this.dtmfDelimiter = dtmfDelimiter;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPasswordPresent(boolean passwordPresent) {
        isPasswordPresent = passwordPresent;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setSecondaryNo(String secondaryNo) {
        this.secondaryNo = secondaryNo;
    }

    public void setTcell(boolean tcell) {
        isTcell = tcell;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public String getReferralId() {
        return referralId;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }
}
