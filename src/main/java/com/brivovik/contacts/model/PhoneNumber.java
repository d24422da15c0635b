/*
 * Holds one phone number of a contact: the number as given, its E.164 form, an int type, whether
 * it is registered, and its favourite placement, with an untyped reference back to the owning
 * contact object.
 */
package com.brivovik.contacts.model;

public class PhoneNumber {
	
	public Object contactObject;
	public long contactId;
	public String actualNumber;
	public String e164;
	public int type;
	public boolean registered;

	/**
	 * -1 is the unset value for the favourite position, while favouriteId has no such value and
	 * starts at 0.
	 */
	public int favouriteOrder = -1;
	public int favouriteId;
	
	/**
	 * contactId starts at -1 rather than 0 as its unset value, and registered starts false.
	 */
	public PhoneNumber(){
		registered = false;
		contactId = -1;
	}

	public String getActualNumber() {
		return actualNumber;
	}
	
	public long getContactId() {
		return contactId;
	}

	public Object getContactObject() {
		return contactObject;
	}
	
	public String getE164() {
		return e164;
	}
	
	public int getFavouriteId() {
		return favouriteId;
	}

	public int getFavouriteOrder() {
		return favouriteOrder;
	}
	
	public int getType() {
		return type;
	}
	
	public boolean isRegistered() {
		return registered;
	}

	public void setActualNumber(String actual_number) {
		this.actualNumber = actual_number;
	}
	
	public void setContactId(long contact_id) {
		this.contactId = contact_id;
	}

	public void setContactObject(Object contact) {
		this.contactObject = contact;
	}
	
	public void setE164(String e164) {
		this.e164 = e164;
	}
	
	public void setFavouriteId(int favourite_id) {
		this.favouriteId = favourite_id;
	}	
	
	public void setFavouriteOrder(int favourite_order) {
		this.favouriteOrder = favourite_order;
	}	
	
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public void setType(int type) {
		this.type = type;
	}

}
