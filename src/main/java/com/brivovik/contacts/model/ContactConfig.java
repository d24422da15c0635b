/*
 * Holds process-wide contact settings in one instance created when the class loads: an Android
 * Context, an app name, a fallback display name, an ISO country code and an int-to-int number type
 * map. setContext must be called before setNoName, because setNoName resolves a string resource
 * through the stored Context.
 */
package com.brivovik.contacts.model;

import android.content.Context;
import android.util.SparseIntArray;

public class ContactConfig {
	public Context context = null;
	public String appName = null;
	public String noName = null;
	public String isoCountryCode = null;
	
	public SparseIntArray numberTypes;
	
	public static final ContactConfig instance = new ContactConfig(); 
	
	
	private ContactConfig(){
		numberTypes = new SparseIntArray();
	}
	
	public static ContactConfig getInstance(){
		return instance;
	}

	public void addNumberType(int key, int value) {
		numberTypes.append(key, value);
	}

	public String getAppName() {
		return appName;
	}

	public Context getContext() {
		return context;
	}

	public String getIsoCountryCode() {
		return isoCountryCode;
	}

	public String getNoName() {
		return noName;
	}
	
	/**
	 * SparseIntArray.get returns 0 for a key that was never added, so an unknown key yields 0
	 * rather than an error.
	 */
	public int getNumberType(int key){
		return numberTypes.get(key);
	}

	public void setAppName(String app_name) {
		this.appName = app_name;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setIsoCountryCode(String isoCountryCode) {
		this.isoCountryCode = isoCountryCode;
	}

	public void setNoName(int res) {
		this.noName = getContext().getString(res);
	}

}
