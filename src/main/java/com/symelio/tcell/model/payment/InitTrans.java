/*
 * Carries four strings, a transaction id, domain, url and message, and makes them Parcelable.
 * writeToParcel writes them through the getters, and the private Parcel constructor reads them
 * back through the setters in the same order. CREATOR is how Android rebuilds instances, and
 * newArray only allocates an empty array.
 */
package com.symelio.tcell.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class InitTrans implements Parcelable {

    private String transactionId;
    private String domain;
    private String url;
    private String msg;

    public String getDomain() {
        return domain;
    }

    public String getMsg() {
        return msg;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUrl() {
        return url;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getTransactionId());
        parcel.writeString(getDomain());
        parcel.writeString(getUrl());
        parcel.writeString(getMsg());
    }

    public InitTrans() {
    }

    /**
     * Private, so code outside the class gets a parcel-built instance through CREATOR; the public
     * no-argument constructor leaves all four fields null.
     */
    private InitTrans(Parcel parcel) {
        setTransactionId(parcel.readString());
        setDomain(parcel.readString());
        setUrl(parcel.readString());
        setMsg(parcel.readString());
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public InitTrans[] newArray(int size) {
            return new InitTrans[size];
        }

        @Override
        public InitTrans createFromParcel(Parcel source) {
            return new InitTrans(source);
        }
    };
}
