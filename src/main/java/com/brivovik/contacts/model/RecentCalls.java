/*
 * Represents one call-log entry and, through historyList, further entries held under it, and can
 * be passed between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. After reading, it looks up the matching PhoneNumber
 * by E.164 through ContactsManager, because that reference is not written to the parcel.
 * newRecentCall builds a copy whose history list leaves out the entry itself.
 */
package com.brivovik.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivovik.contacts.manager.ContactsManager;

import java.util.ArrayList;

public class RecentCalls implements Parcelable {
	
	public int recentId;	
	
	public double timestamp;
	
	public double duration;
	
	public double groupId;
	
	public String e164;
	public String actualNumber;
	public String dateTime;	
	
	public String remoteCallId; 
	
	public int callType;
	public boolean isVoipCall;
	
	public String callerId;
	
	public boolean isPatchLine;
	
	/**
	 * Starts at 1 so a new entry counts its own call; addCallCount adds one per further call.
	 */
	public int callCount=1;
	
	public PhoneNumber phoneNumber;
	
	/**
	 * Entries can nest; the list is written and read recursively through writeTypedList and
	 * CREATOR.
	 */
	public ArrayList<RecentCalls> historyList;
	
	public RecentCalls() {
		historyList = new ArrayList<RecentCalls>();
		// Defaults to ContactsManager's current time; the Parcel constructor and newRecentCall
		// then overwrite it.
		this.setTimestamp(ContactsManager.getCurrentTime());
	}
	
	public RecentCalls(Parcel in) {
		historyList = new ArrayList<RecentCalls>();
		
		this.setRecentId(in.readInt());
		this.setTimestamp(in.readDouble());
		this.setDuration(in.readDouble());
		this.setGroupId(in.readDouble());
		
		this.setE164(in.readString());
		this.setActualNumber(in.readString());
		this.setDateTime(in.readString());
		
		this.setRemoteCallId(in.readString());;
		
		this.setCallType(in.readInt());;
		// Booleans travel as ints; only 1 sets the flag, and any other value leaves it false.
		if (in.readInt() == 1) {
			this.setIsVoipCall(true);
		}
		
		if (in.readInt() == 1) {
			this.setIsPatchLine(true);
		}
		
		this.setCallerId(in.readString());
		
		// Each nested entry is rebuilt through CREATOR, so it runs this constructor and resolves
		// its own phone number.
		in.readTypedList(historyList, CREATOR);
		
		this.resolvePhoneNumber();
	}

	public static final Parcelable.Creator<RecentCalls> CREATOR= new Parcelable.Creator<RecentCalls>() {
 
		@Override
		public RecentCalls createFromParcel(Parcel source) {
			return new RecentCalls(source);
		}

		@Override
		public RecentCalls[] newArray(int size) {
			return new RecentCalls[size];
		}
	};
	
	/**
	 * Looks up only when no PhoneNumber is set, so one given through setPhoneNumber is kept;
	 * whatever the lookup returns is stored as is.
	 */
	public final void resolvePhoneNumber() {
		if (this.getPhoneNumber() == null) {
			PhoneNumber phoneNumber = ContactsManager.getManager().getPhoneNumberByE164(this.getE164());
			this.setPhoneNumber(phoneNumber);
		}
	}

	public void addCallCount() {
		this.callCount++;
	}

	public void addRecentCall(RecentCalls recent_call) {
		this.historyList.add(recent_call);
	}
	
	/**
	 * index must be between 0 and the list size inclusive, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public void addRecentCallAt(RecentCalls recent_call, int index) {
		this.historyList.add(index, recent_call);
	}

	
	public String getActualNumber() {
		return actualNumber;
	}
	
	public int getCallCount() {
		return callCount;
	}
	
	public int getCallType() {
		return callType;
	}
	
	public String getCallerId() {
		return callerId;
	}
	
	public String getDateTime() {
		return dateTime;
	}
	
	public double getDuration() {
		return duration;
	}
	
	public String getE164() {
		return e164;
	}
	
	public double getGroupId() {
		return groupId;
	}
	
	public ArrayList<RecentCalls> getHistoryList() {
		return historyList;
	}
	
	public PhoneNumber getPhoneNumber() {
		return phoneNumber;
	}
	
	public int getRecentId() {
		return recentId;
	}
	
	public String getRemoteCallId() {
		return remoteCallId;
	}
	
	public double getTimestamp() {
		return timestamp;
	}
	
	public boolean isPatchLine() {
		return isPatchLine;
	}

	public boolean isVoipCall() {
		return isVoipCall;
	}
	
	public RecentCalls newRecentCall() {
		RecentCalls record = new RecentCalls();
		
		record.setRecentId(this.getRecentId());
		record.setTimestamp(this.getTimestamp());
		record.setDuration(this.getDuration());
		record.setGroupId(this.getGroupId());
		
		record.setE164(this.getE164());
		record.setActualNumber(this.getActualNumber());
		record.setDateTime(this.getDateTime());
		
		record.setRemoteCallId(this.getRemoteCallId());;
		
		record.setCallType(this.getCallType());;
		
		record.setCallCount(this.getCallCount());
		record.setIsVoipCall(this.isVoipCall());
		record.setIsPatchLine(this.isPatchLine());
		// The copy shares the same PhoneNumber object rather than a duplicate.
		record.setPhoneNumber(this.getPhoneNumber());
		record.setCallerId(this.getCallerId());
		
		// A new ArrayList keeps later edits to the copy's list off this entry's list. contains and
		// remove rely on equals, which this class does not override, so only this very object is
		// dropped, and only its first occurrence.
		ArrayList<RecentCalls> historyList = new ArrayList<RecentCalls>(this.getHistoryList());
		if (historyList.contains(this)) {
			historyList.remove(this);
		}
		
		record.setHistoryList(historyList);
		return record;
	}	
	
	public void setActualNumber(String actual_number) {
		this.actualNumber = actual_number;
	}
	
	public void setCallCount(int call_count) {
		this.callCount = call_count;
	}

	public void setCallType(int call_type) {
		this.callType = call_type;
	}
	
	public void setCallerId(String callerId) {
		this.callerId = callerId;
	}
	
	public void setDateTime(String date_time) {
		this.dateTime = date_time;
	}
	
	public void setDuration(double duration) {
		this.duration = duration;
	}
	
	public void setE164(String e164_number) {
		this.e164 = e164_number;
	}
	
	public void setGroupId(double groupId) {
		this.groupId = groupId;
	}
	
	public void setHistoryList(ArrayList<RecentCalls> record_list) {
		this.historyList = record_list;
	}
	
	public void setIsPatchLine(boolean is_patch_line) {
		this.isPatchLine = is_patch_line;
	}
	
	public void setIsVoipCall(boolean is_voip_call) {
		this.isVoipCall = is_voip_call;
	}
	
	public void setPhoneNumber(PhoneNumber phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRecentId(int recentId) {
		this.recentId = recentId;
	}
	
	public void setRemoteCallId(String remote_call_id) {
		this.remoteCallId = remote_call_id;
	}
	
	public void setTimestamp(double timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the Parcel constructor field for field, so a new field has to be
	 * added at the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.getRecentId());
		out.writeDouble(this.getTimestamp());
		out.writeDouble(this.getDuration());
		out.writeDouble(this.getGroupId());
		
		out.writeString(this.getE164());
		out.writeString(this.getActualNumber());
		
		out.writeString(this.getDateTime());
				
		out.writeString(this.getRemoteCallId());;
		
		out.writeInt(this.getCallType());;
		if (this.isVoipCall()) {
			out.writeInt(1);
		} else {
			out.writeInt(0);
		}
		
		if (this.isPatchLine()) {
			out.writeInt(1);
		} else {
			out.writeInt(0);
		}
		
		out.writeString(this.getCallerId());
		
		// Written last, to match the readTypedList call that ends the Parcel constructor.
		out.writeTypedList(historyList);		
	}
	
}
