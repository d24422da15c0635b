/*
 * Carries an id string, an int status and a long time, which are written to and read from a Parcel
 * in that order. The only declared constructor is private and reads a Parcel, so code outside the
 * class gets instances from CREATOR.createFromParcel.
 */
package com.symelio.tcell.model.sms;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsStatus implements Parcelable {
    private String id;
    private int status;
    private long time;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Uses writeInt and writeLong, so the constructor must call readInt and readLong at the
        // same positions or the values shift.
        dest.writeInt(status);
        dest.writeLong(time);
    }

    private SmsStatus(Parcel in) {
        id = in.readString();
        status = in.readInt();
        time = in.readLong();
    }

    public static final Creator<SmsStatus> CREATOR = new Creator<SmsStatus>() {
        @Override
        public SmsStatus createFromParcel(Parcel in) {
            return new SmsStatus(in);
        }

        @Override
        public SmsStatus[] newArray(int size) {
            return new SmsStatus[size];
        }
    };
}
