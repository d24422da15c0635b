/*
 * Holds a number with its type, date, flag and a Boolean status, and makes it Parcelable.
 * writeToParcel writes all five values as strings, and the Parcel constructor reads them back in
 * the same order, turning status from text back into a Boolean.
 */
package com.symelio.tcell.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberInfo implements Parcelable {
    private String flag;
    private String number;
    private String type;
    private String date;
    private Boolean status;


    public String getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }

    public String getNumber() {
        return number;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order number, type, date, flag, status, which differs from the order the
        // fields are declared; NumberInfo(Parcel) must read in this same order.
        dest.writeString(number);
        dest.writeString(type);
        dest.writeString(date);
        dest.writeString(flag);
        // String.valueOf turns a null status into "null". On the way back, Boolean.valueOf yields
        // false for that text and for anything other than a case-insensitive "true", so a null
        // status arrives as false.
        dest.writeString(String.valueOf(status));

    }

    public NumberInfo(Parcel in) {
        this.number = in.readString();
        this.type = in.readString();
        this.date = in.readString();
        this.flag = in.readString();
        this.status = Boolean.valueOf(in.readString());
    }

    public NumberInfo() {
    }

    public static final Creator<NumberInfo> CREATOR = new Creator<NumberInfo>() {
        @Override
        public NumberInfo createFromParcel(Parcel in) {
            return new NumberInfo(in);
        }

        @Override
        public NumberInfo[] newArray(int size) {
            return new NumberInfo[size];
        }
    };

}
