/*
 * Holds a package name and a validity as two strings, and flattens them into an Android Parcel so
 * the object can be passed between components. CREATOR rebuilds an instance by calling the Parcel
 * constructor, which reads the strings in the same order that writeToParcel wrote them.
 */
package com.symelio.tcell.model.activepackage;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivePackage implements Parcelable {
    public String packageName;
    public String packageValidity;

    /**
     * Reads packageName before packageValidity, matching writeToParcel; swapping either side would
     * put each value into the other field.
     */
    public ActivePackage(Parcel in) {
        packageName = in.readString();
        packageValidity = in.readString();
    }

    public static final Creator<ActivePackage> CREATOR = new Creator<ActivePackage>() {
        @Override
        public ActivePackage createFromParcel(Parcel in) {
            return new ActivePackage(in);
        }

        @Override
        public ActivePackage[] newArray(int size) {
            return new ActivePackage[size];
        }
    };

    public String getPackageName() {
        return packageName;
    }

    public String getPackageValidity() {
        return packageValidity;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageValidity(String packageValidity) {
        this.packageValidity = packageValidity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(packageValidity);
    }

    public ActivePackage() {
    }
}
