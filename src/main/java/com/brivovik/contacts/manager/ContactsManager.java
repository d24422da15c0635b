/*
 * Keeps an in-memory and database copy of the device phone book and a recent-calls list, and tells
 * the running app about changes by broadcast. Contacts flow from the Android contacts provider
 * through readContactFromCursor into DatabaseHandler, and readContactInfo then reloads the
 * database copy into nativeContacts and nativeContactNames. A background thread from startLoading
 * reads the database first and then runs fetchContacts. fetchContacts falls through to
 * fetchModifiedContacts when there are no new rows, and that in turn calls findRemovedContacts.
 * readContactInfo starts the number and photo reader threads, which fill in numbers and photo URIs
 * and clear their own thread fields when done. The stored "loadedContactTimestamp" preference is
 * what separates already-synced rows from modified ones.
 */
package com.brivovik.contacts.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber;
import com.brivovik.contacts.ContactVariable;
import com.brivovik.contacts.db.DatabaseHandler;
import com.brivovik.contacts.log.ContactsLog;
import com.brivovik.contacts.model.ContactConfig;
import com.brivovik.contacts.model.ContactId;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.contacts.model.RecentCalls;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One shared manager, reached through getManager, holds the cached contact lists, recent calls and
 * loader threads used by every method below.
 */
public class ContactsManager implements ContactVariable {

	public static ContactsManager instance;
	public Uri contactsUri;
	/**
	 * Both lists are null until a load runs, and are replaced whole, never edited in place, by
	 * fetchContacts on a first load and by readContactInfo.
	 */
	public ArrayList<ContactObject> nativeContacts = null;
	public ArrayList<String> nativeContactNames = null;
	public String idColumn;
	public String nameColumn;

	public ArrayList<RecentCalls> recentCalls = new ArrayList<RecentCalls>();
	/**
	 * Remote call ids seen so far, with no duplicates; isAlreadyExist checks against this list.
	 */
	public ArrayList<String> recentCallIds = new ArrayList<String>();

	/**
	 * A non-null value means a reader thread is running; readContactInfo starts a new one only
	 * while its field is null, and the reader sets it back to null at its end.
	 */
	public Thread numbersThread = null;
	public Thread photosThread = null;

	// 1 = loading
	public int loadStatus = 2;

	/**
	 * These static wrappers are what the anonymous Thread bodies call, each just forwarding to the
	 * instance method of the same purpose on the given manager.
	 */
	public static void runReadContactInfo(ContactsManager cm, Activity act, ContactsListener listener) {
		cm.readContactInfo(act, listener);
	}

	public static void runFetchContacts(ContactsManager cm, Activity act) {
		cm.fetchContacts(act);
	}

	public static void runReadNumbersFromPhonebook(ContactsManager cm, Activity act) {
		cm.readNumbersFromPhonebook(act);
	}

	public static void runReadPhotosFromPhonebook(ContactsManager cm, Activity act) {
		cm.readPhotosFromPhonebook(act);
	}

	/**
	 * Wall-clock milliseconds as a double; callers cast to long before storing it as a preference.
	 */
	public static double getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Creates the manager on first call and returns the same object afterwards, until resetManager
	 * swaps in a fresh one with empty lists and no threads.
	 */
	public static ContactsManager getManager() {
		if (instance == null) {
			instance = new ContactsManager();
		}
		return instance;
	}
	
	public static void resetManager() {
		instance = new ContactsManager();
	}

	/**
	 * Points queries at the aggregated Contacts table and its _ID and DISPLAY_NAME columns, which
	 * every phone book query here uses.
	 */
	private ContactsManager() {
		contactsUri = ContactsContract.Contacts.CONTENT_URI;
		idColumn = ContactsContract.Contacts._ID;
		nameColumn = ContactsContract.Contacts.DISPLAY_NAME;
	}

	/**
	 * The call is written to the database and its id recorded before any list work, so the stored
	 * history is updated even when the in-memory list is only reloaded. With 50 or more calls in
	 * memory, the database's removeRecentCalls is called.
	 */
	public void addRecentCall(RecentCalls call) {
		ContactsLog.method(this, "addRecentCall :: "+call.getE164());
		DatabaseHandler.dbHandler().addRecentCall(call);
		addRecentCallId(call.getRemoteCallId());

		if (recentCalls.size() >= 50) {
			DatabaseHandler.dbHandler().removeRecentCalls();
		}
		// An empty list means nothing was loaded yet, so the whole list is read from the database
		// instead of pushing this call onto it.
		if (recentCalls.size() == 0) {
			getRecentCalls();
			if (recentCalls.size() >= 50) {
				DatabaseHandler.dbHandler().removeRecentCalls();
			}
		}
		else {

			// Calls arriving without a PhoneNumber get one built from their own actual number and
			// E164, so they hold the same fields as loaded entries.
			if (call.getPhoneNumber() == null) {
				PhoneNumber phoneNumber = new PhoneNumber();
				phoneNumber.setActualNumber(call.getActualNumber());
				phoneNumber.setE164(call.getE164());
				call.setPhoneNumber(phoneNumber);
			}
			RecentCalls lastRecentCall = recentCalls.get(0);
			// A call with the same E164 and call type as the newest entry is merged into it. For
			// example, a head entry with count 1 gets addCallCount, reaching 2, and the new call
			// takes that count of 2 and replaces it at the top.
			if (call.getE164().equals(lastRecentCall.getE164()) && call.getCallType() == lastRecentCall.getCallType()) {
				ContactsLog.message("Increasing Missed Call Count");
				lastRecentCall.addCallCount();
				ContactsLog.message("Call Count : "+lastRecentCall.getCallCount());
				call.setCallCount(lastRecentCall.getCallCount());

				// The first merge seeds the new call's history with itself and the old head. Later
				// merges reuse the head's history list and put the new call at its front, so
				// history runs newest first.
				if (lastRecentCall.getHistoryList().size() == 0) {
					call.addRecentCall(call);
					call.addRecentCall(lastRecentCall);
				}
				else {
					call.setHistoryList(lastRecentCall.getHistoryList());
					call.addRecentCallAt(call, 0);
				}

				// Inserting at 0 first pushes the old head to index 1, and removing it by object
				// then leaves only the merged call at the top.
				recentCalls.add(0, call);
				recentCalls.remove(lastRecentCall);
			}
			else {
				ContactsLog.message("Adding new call into the stack");
				recentCalls.add(0, call);
			}
		}
		// Sent on every path, but only reaches receivers while the app is foreground or visible.
		sendRecentCallBroadcast();
	}

	/**
	 * Null ids are ignored and an id already in the list is not added twice.
	 */
	public void addRecentCallId(String remoteCallId) {
		if (remoteCallId != null && !recentCallIds.contains(remoteCallId)) {
			recentCallIds.add(remoteCallId);
		}
	}

	public void addRegisteredNumber(String e164) {
		/**
		 * Method will mark contacts registered on addition or update of the Phone number
		 */
		ArrayList<ContactId> contacts = DatabaseHandler.dbHandler().readAllUnregisteredContactByE164(e164);
		for (ContactId contact : contacts) {
			DatabaseHandler.dbHandler().updateRegisteredContact(contact.getContactId(), true);

			/**
			 * Need to mark number is registered with server
			 */
			DatabaseHandler.dbHandler().updateRegisteredNumber(contact.getContactId());
		}
		DatabaseHandler.dbHandler().addRegisteredNumber(e164);
	}

	/**
	 * Each number goes through addRegisteredNumber in list order; an empty list does nothing.
	 */
	public void addRegisteredNumbers(ArrayList<String> e164s) {
		for (String number : e164s) {
			addRegisteredNumber(number);
		}
	}

	/**
	 * Reads only phone book rows newer than what the database holds and stores them, then reloads
	 * the cached lists from the database.
	 */
	public final void fetchContacts(Activity act) {
		ContactsLog.method(this, "fetchContacts");

		final String[] PROJECTION = new String[] { idColumn, nameColumn, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP };

		Cursor phoneBook = null;
		try {
			long lastContactId = DatabaseHandler.dbHandler().getLastInsertedContactId();
			ContactsLog.data("Fetch Contacts - last loaded contact id "+lastContactId);

			// Rows are fetched by id greater than the last stored id, in ascending id order, so a
			// later run picks up only contacts added since.
			phoneBook = act.getContentResolver().query(contactsUri, PROJECTION, idColumn+">"+lastContactId, null, idColumn + " ASC");
			if (phoneBook != null && phoneBook.getCount() != 0) {
				ContactsLog.message("fetchContacts :: Start loading contacts");

				ArrayList<ContactObject> contacts = new ArrayList<ContactObject>();
				ArrayList<String> contactNames = new ArrayList<String>();
				while (phoneBook.moveToNext()) {

					ContactObject contact = readContactFromCursor(phoneBook, 0);
					if (contact != null) {

						contacts.add(contact);
						String name = contact.getName();
						contactNames.add(name);
					}
				}

				//sort contact alphabetical order
				if (lastContactId == -1) {
					ArrayList<String> contactNamesClone = new ArrayList<String>(contactNames);
					Collections.sort(contactNamesClone, String.CASE_INSENSITIVE_ORDER);
					nativeContacts = new ArrayList<ContactObject>();
					nativeContactNames = new ArrayList<String>();

					for (String contactName : contactNamesClone) {
						int index = contactNames.indexOf(contactName);
						nativeContacts.add(contacts.get(index));
						nativeContactNames.add(contactNames.get(index));

						contacts.remove(index);
						contactNames.remove(index);
					}
					// On a first load the sorted list is announced with status 3 before it is
					// written to the database.
					sendContactBroadcast(act, 3);
				}

				ContactsLog.message("fetchContacts :: Need to store loaded contacts into local database");

				// A first load stores the sorted nativeContacts, since the work list was emptied
				// while sorting; later loads store only the newly read rows.
				ArrayList<ContactObject> contactList = lastContactId == -1? nativeContacts : contacts;
				for (ContactObject contact : contactList) {
					DatabaseHandler.dbHandler().addContacts(contact);
				}

				//Update preference
				ContactPreferences.getPreference().addPreference("loadedContactTimestamp", (long) getCurrentTime());
				ContactsLog.message("fetchContacts :: End loading contacts");

				
				phoneBook.close();
				
				//Load contact from database
				readContactInfo(act, null);
				// nativeContacts is taken as already set by the readContactInfo call just above;
				// an empty result is announced with status 0.
				if (nativeContacts.size() == 0) {
					sendContactBroadcast(act, 0);
				}

			}
			else {
				ContactsLog.error("fetchContacts :: No contacts available to read");
				if (phoneBook != null) {
					phoneBook.close();
				}
				// With no new rows, modified contacts are checked only if an earlier sync stored a
				// timestamp.
				long loadedContactTime = ContactPreferences.getPreference().getLong("loadedContactTimestamp");
				if (loadedContactTime > 0) {
					fetchModifiedContacts(act);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			ContactsLog.error("fetchContacts :: Contact has to be loaded. But error occurred to fetch contacts");
		}
	}

	/**
	 * Re-reads contacts updated since the last sync and updates them in the database, then checks
	 * for deleted ones.
	 */
	public final void fetchModifiedContacts(Activity act) {
		ContactsLog.method(this, "fetchModifiedContacts");

		final String[] PROJECTION = new String[] { idColumn, nameColumn, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP };

		Cursor phoneBook = null;
		try {
			// Sorting by update time, newest first, means the first row older than the stored
			// timestamp ends the scan.
			phoneBook = act.getContentResolver().query(contactsUri, PROJECTION, null, null, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP+" DESC");
			if (phoneBook != null && phoneBook.getCount() != 0) {
				ContactsLog.message("fetchModifiedContacts :: Start loading modified contacts");

				long loadedContactTime = ContactPreferences.getPreference().getLong("loadedContactTimestamp");
				while (phoneBook.moveToNext()) {

					// A null here means this row was last updated before the previous sync, and so
					// are all rows after it, hence the break below.
					ContactObject contact = readContactFromCursor(phoneBook, loadedContactTime);
					if (contact != null) {

						//Add/Update contact into database
						DatabaseHandler.dbHandler().updateContactInfo(contact);
					}
					else {
						ContactsLog.message("fetchModifiedContacts :: No more modified contacts");
						break;
					}
				}

				phoneBook.close();

				//Update preference
				ContactPreferences.getPreference().addPreference("loadedContactTimestamp", (long) getCurrentTime());

				//Load contact from database
				readContactInfo(act, null);

				ContactsLog.message("fetchModifiedContacts :: End loading modified contacts");
				if (nativeContacts.size() == 0) {
					sendContactBroadcast(act, 0);
				}
			}
			else {
				ContactsLog.error("fetchModifiedContacts :: No contacts available to read");
				if (phoneBook != null) {
					phoneBook.close();
				}
			}
		}
		catch (Exception e) {
			ContactsLog.error("fetchModifiedContacts :: Contact has to be loaded. But error occurred to load modified contacts");
		}

		long loadedContactTime = ContactPreferences.getPreference().getLong("loadedContactTimestamp");
		// The removal check runs only once the current time passes the stored sync time by more
		// than 10 ms.
		if (getCurrentTime() > loadedContactTime+10) {
			findRemovedContacts(act);
		}
	}

	/**
	 * Marks database contacts that no longer exist in the phone book as removed, then reloads the
	 * cached lists.
	 */
	public final void findRemovedContacts(Activity act) {
		ContactsLog.method(this, "findRemovedContacts");
		final ContentResolver resolver = act.getContentResolver();
		final String[] PROJECTION = new String[] { idColumn };

		Cursor phoneBook = null;
		try {

			phoneBook = resolver.query(contactsUri, PROJECTION, null, null, idColumn + " ASC");
			if (phoneBook != null && phoneBook.getCount() != 0) {
				ContactsLog.message("findRemovedContacts :: Start checking removed contacts");

				ArrayList<String> contactIds = new ArrayList<String>();
				while (phoneBook.moveToNext()) {
					String id = phoneBook.getString(phoneBook.getColumnIndex(idColumn));
					contactIds.add(id);
				}
				phoneBook.close();

				//Finding removed contacts
				ArrayList<String> unavailableContactIds = DatabaseHandler.dbHandler().readAllContactIds();
				for (String id : contactIds) {
					unavailableContactIds.remove(id);
				}

				ContactsLog.message("findRemovedContacts :: End checking removed contacts");

				//Removing contacts
				if (unavailableContactIds.size() > 0) {

					for (String id : unavailableContactIds) {
						// Removed contacts are flagged with the IS_REMOVED status column rather
						// than deleted, and the ids are parsed back to long for that call.
						DatabaseHandler.dbHandler().updateColumnStatus(Long.valueOf(id), "IS_REMOVED");
					}
					ContactsLog.message("findRemovedContacts :: Removed contacts from local database");
					
					//Update preference
					ContactPreferences.getPreference().addPreference("loadedContactTimestamp", (long) getCurrentTime());

					//Load contact from database
					readContactInfo(act, null);

					if (nativeContacts.size() == 0) {
						sendContactBroadcast(act, 0);
					}
				}
			}
			else {
				ContactsLog.error("findRemovedContacts :: No contacts to check");
				if (phoneBook != null) {
					phoneBook.close();
				}
			}
		}
		catch (Exception e) {
			ContactsLog.error("findRemovedContacts :: Something went wrong :: "+e.getMessage());
		}
	}

	public ContactObject getContactByContactId(long id) {
		return DatabaseHandler.dbHandler().readContactByContactId(id);
	}

	/**
	 * Database lookup by E164 string; an empty or null number is logged but the lookup still runs.
	 */
	public ContactObject getContactByE164(String phoneNumber) {
		if (phoneNumber == null || phoneNumber.length() == 0) {
			ContactsLog.error("getContact :: Invalid e164 number");
		}

		return DatabaseHandler.dbHandler().readContactByE164(phoneNumber);
	}

	public ContactObject getContactByName(String contactName) {
		if (contactName == null || contactName.length() == 0) {
			ContactsLog.error("readContactByName :: Invalid contact name");
		}
		return DatabaseHandler.dbHandler().readContactByName(contactName);
	}

	/**
	 * Resolves a phone number to a phone book contact through PhoneLookup, taking the first match
	 * only. A null result means no match or a null cursor.
	 */
	public ContactObject getContactInfoByE164(Activity act, String phoneNumber) {
		ContactsLog.method(this, "getContactInfoByE164 :: phone book");

		String id = null;
		Cursor cur = act.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,Uri.encode(phoneNumber)),new String[] { PhoneLookup._ID }, null, null, null);
		if (cur != null) {
			if (cur.moveToNext()) {
				id = cur.getString(cur.getColumnIndexOrThrow(PhoneLookup._ID));
			}
			cur.close();
		}

		ContactObject contactObject = null;
		if (id != null) {
			// This overload reads the contact from the phone book and also adds it to the
			// database.
			contactObject = getContactByContactId(act, Long.valueOf(id));
		}
		return contactObject;
	}
	
	public ArrayList<PhoneNumber> getContactNumbers(long contactId) {
		return DatabaseHandler.dbHandler().readContactNumbers(contactId);
	}
	
	/**
	 * Prefixes "+" so the digits are parsed as an international number, and returns the country
	 * calling code as text, or an empty string when parsing fails.
	 */
	public String getCountryCode(String number) {
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		Phonenumber.PhoneNumber phoneNumber;
		String code = "";
		try {
			phoneNumber = phoneUtil.parse("+" + number, ContactConfig.getInstance().getIsoCountryCode());
			int countryCode = phoneNumber.getCountryCode();
			code = "" + countryCode;
		}
		catch (NumberParseException e) {
			ContactsLog.error("getCountryCode :: e :: " + e);
		}
		return code;
	}
	
	/**
	 * Returns the number in libphonenumber's international format, using the configured ISO
	 * country for numbers without a country code. The number is returned unchanged if parsing or
	 * formatting fails.
	 */
	public String getFormattedNumber(String number) {
		if (number == null) return null;
		
		String phoneNumber = null;
		try {
			Phonenumber.PhoneNumber phNumber;
			// A leading "00" international prefix is rewritten as "+", so "0044..." is parsed as
			// "+44..."; a bare "00" of length 2 goes to the plain parse instead.
			if (number.startsWith("00") && number.length() > 2) {
				String segment = number.substring(2, number.length());
				phNumber = PhoneNumberUtil.getInstance().parse("+" + segment, ContactConfig.getInstance().getIsoCountryCode());
			}
			else {
				phNumber = PhoneNumberUtil.getInstance().parse(number, ContactConfig.getInstance().getIsoCountryCode());
			}
			phoneNumber = PhoneNumberUtil.getInstance().format(phNumber, PhoneNumberFormat.INTERNATIONAL);
		}
		catch (NumberParseException e) {
			ContactsLog.error("getFormattedNumber :: e :: " + e.getLocalizedMessage());
		}
		catch (Exception e) {
			ContactsLog.error("getFormattedNumber Exception :: " + e.getLocalizedMessage());
		}
		if (phoneNumber != null) {
			return phoneNumber;
		}
		return number;
	}
	
	/**
	 * Parses with an empty default region, so a region can be found only for numbers carrying
	 * their own "+" country code; otherwise, or on failure, the configured ISO country code is
	 * returned.
	 */
	public String getIsoCode(String number) {
		String isoCode = ContactConfig.getInstance().getIsoCountryCode();
		PhoneNumberUtil phoneUtil = null;
		try {
			phoneUtil = PhoneNumberUtil.getInstance();
			Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, "");
			
			String iso = phoneUtil.getRegionCodeForNumber(phoneNumber);
			if (iso != null && iso.trim().length() != 0) {
				isoCode = iso;
			}
		}
		catch (NumberParseException e) {
			ContactsLog.error("formatNumber :: e :: " + e);
		}
		return isoCode;		
	}
	
	public ArrayList<String> getNamesForNativeContacts() {
		return nativeContactNames;
	}
	
	/**
	 * Same fallback as getFormattedNumber, but in national format and without the "00" rewrite.
	 */
	public String getNationalFormatNumber(String number) {
		String phoneNumber = null;
		try {
			Phonenumber.PhoneNumber phNumber = PhoneNumberUtil.getInstance().parse(number, ContactConfig.getInstance().getIsoCountryCode());
			phoneNumber = PhoneNumberUtil.getInstance().format(phNumber, PhoneNumberFormat.NATIONAL);			
		}
		catch (NumberParseException e) {
			ContactsLog.error("nationalFormatNumber :: e :: " +e.getLocalizedMessage());
		}
		catch (Exception e) {
			ContactsLog.error("nationalFormatNumber Exception :: " +e.getLocalizedMessage());
		}
		if (phoneNumber != null) {
			return phoneNumber;
		}
		return number;
	}
	
	public ArrayList<ContactObject> getNativeContacts() {
		return nativeContacts;
	}
	
	public PhoneNumber getPhoneNumberByE164(String e164) {
		if (e164 == null || e164.length() == 0) {
			ContactsLog.error("getPhoneNumber :: Invalid e164 number");
			return null;
		}
		return DatabaseHandler.dbHandler().readNumberByE164(e164);
	}
	
	/**
	 * Replaces the in-memory list with a new copy of the database list, which addRecentCall then
	 * treats as newest first.
	 */
	public ArrayList<RecentCalls> getRecentCalls() {
		ArrayList<RecentCalls> recentList = DatabaseHandler.dbHandler().getRecentCallList();
		recentCalls = new ArrayList<RecentCalls>(recentList);
		return recentCalls;
	}
	
	/**
	 * Removes the characters - + . ^ : , ( ) # and spaces, so a formatted "+1 (555) 010-0100"
	 * becomes "15550100". readPhoneNumbers stores the result as the E164 key.
	 */
	public String getUnformattedNumber(String number) {
		if (number != null) {
			return number.replaceAll("[-+.^:,()#]","").replace(" ","");
		}
		return null;
	}
		
	/**
	 * A loadedContactTime of 0 or less reads every row; a positive value returns null for any row
	 * last updated before it, which fetchModifiedContacts relies on to stop.
	 */
	public final ContactObject readContactFromCursor(Cursor cursor, long loadedContactTime) {

		if (loadedContactTime > 0) {
			double modifiedTime = cursor.getDouble(cursor.getColumnIndex(ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP));
			if (loadedContactTime <= modifiedTime) {
			}
			else {
				return null;
			}
		}

		ContactObject contact = new ContactObject();
		// Stamped with the current time on each read, not with the phone book's update time.
		contact.setLoadedTimestamp(getCurrentTime());

		long contactId = Long.valueOf(cursor.getString(cursor.getColumnIndex(idColumn)));
		contact.setContactIdInPhoneBook(contactId);

		// Read name
		String contactName = cursor.getString(cursor.getColumnIndex(nameColumn));
		// Null or blank display names are replaced by the configured no-name text, so every
		// returned contact has a name.
		if (contactName == null || contactName.trim().length() == 0) {
			contactName = ContactConfig.getInstance().getNoName();
		}
		contact.setName(contactName);
		return contact;
	}
	
	public final String buildContactsUri(String contactUri) {
		String STR_CONTACTS_CONTENT_URI_PREFIX = "content://com.android.contacts";
		return STR_CONTACTS_CONTENT_URI_PREFIX + contactUri;
	}

	public boolean isAlreadyExist(String remoteNumber) {

		if (remoteNumber != null && recentCallIds.contains(remoteNumber)) {
			return true;
		}
		return false;
	}

	/**
	 * Maps a phone book number type through the config; any negative result from the config falls
	 * back to 7.
	 */
	public final int mapNumberType(int type) {

		int number = ContactConfig.getInstance().getNumberType(type);
		if (number < 0) {
			return 7;
		}
		return number;
	}
	
	/**
	 * Opening the photo stream only tests whether the contact has a photo. The stream is closed
	 * again, and just the photo URI string is returned, or null when there is no photo.
	 */
	public final String readContactPhotoUri(ContentResolver resolver, long contactId) {
		String result = null;
		InputStream inputStream = null;
		inputStream = Contacts.openContactPhotoInputStream(resolver,
				ContentUris.withAppendedId(contactsUri, contactId));

		if (inputStream != null) {
			try {
				Uri contactUri = ContentUris.withAppendedId(contactsUri, contactId);
				result = buildContactsUri(Uri.withAppendedPath(contactUri, Contacts.Photo.CONTENT_DIRECTORY).getPath());

				inputStream.close();
			}
			catch (IOException e2) {
				ContactsLog.error("Error to get contact avatar image");
			}
		}
		return result;
	}

	/**
	 * Asks the system for this process's importance, and returns true for either the foreground or
	 * the visible level.
	 */
	public final boolean isAppInForeground() {
		ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(myProcess);
		boolean isInForeground = myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		boolean isVisible = myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
		if (isInForeground || isVisible) {
			return true;
		}
		return false;
	}

	/**
	 * loadStatus 1 marks a load in progress: a second call only rebroadcasts that status instead
	 * of starting another thread.
	 */
	public void loadPhoneContacts(final Activity act) {

		ContactsLog.method(this, "loadPhoneContacts");

		if (loadStatus == 1) {
			ContactsLog.message("Contact load status :: LOADING...");
			sendContactBroadcast(act, loadStatus);
		}
		else {
			loadStatus = 1;
			startLoading(act, false, null);
		}
	}

	public void loadPhoneContactsFromDatabase(final Activity act, final ContactsListener listener) {

		ContactsLog.method(this, "loadPhoneContactsFromDatabase");

		readContactInfo(act, listener);
	}

	/**
	 * With no listener the thread reads the database and then syncs from the phone book, resetting
	 * loadStatus to 2 in finally even if fetchContacts throws. With a listener it only reads the
	 * database, and isShort makes it call didFinishContactLoading once more.
	 */
	public final void startLoading(final Activity act, final boolean isShort, final ContactsListener listener) {

		final Thread thread = new Thread(){
			@Override
			public void run() {
				runReadContactInfo(ContactsManager.this, act, listener);

				if (listener == null) {
					try {
						runFetchContacts(ContactsManager.this, act);
					}
					finally {
						loadStatus = 2;
					}
				}
				else {
					if (isShort) {
						listener.didFinishContactLoading();
					}
				}
			}
		};
		thread.start();
	}

	/**
	 * Rebuilds nativeContacts and nativeContactNames from the database, keeping the order the
	 * database returns. An empty table leaves both lists as they were.
	 */
	public final void readContactInfo(final Activity act, final ContactsListener listener) {

		ContactsLog.method(this, "readContactInfo");

		ArrayList<ContactObject> contacts = DatabaseHandler.dbHandler().readAllContacts();
		if (contacts.size() > 0) {
			nativeContacts = new ArrayList<ContactObject>(contacts);
			ArrayList<String> contactNames = new ArrayList<String>();

			for (ContactObject contact : contacts) {
				contactNames.add(contact.getName());
			}
			nativeContactNames = new ArrayList<String>(contactNames);

			// A listener gets a callback only. Without one, the number and photo readers are
			// started and status 3 is broadcast.
			if (listener != null) {
				listener.didFinishContactLoading();
			}
			else {
				if (numbersThread == null) {
					numbersThread = new Thread(){
						@Override
						public void run() {
							runReadNumbersFromPhonebook(ContactsManager.this, act);
						}};
						numbersThread.start();
				}

				if (photosThread == null) {
					photosThread = new Thread(){
						@Override
						public void run() {
							runReadPhotosFromPhonebook(ContactsManager.this, act);
						}};
						photosThread.start();
				}

				sendContactBroadcast(act, 3);
			}
		}
		else {
			// While loadStatus is 1 an empty table is expected, so the error is logged only
			// outside a load.
			if (loadStatus != 1) {
				ContactsLog.error("Contact Manager :: readContactInfo :: No contacts available in table");
			}
		}
	}

	public void needContactSyncAgain() {
		DatabaseHandler.dbHandler().needContactSyncAgain();
	}

	/**
	 * Stores each distinct number of one phone book contact under the database contact id, keeping
	 * both the formatted number and its stripped form.
	 */
	public final void readPhoneNumbers(ContentResolver resolver, long contactId, long phoneBookId) {
		Cursor phoneCursor = null;

		boolean isRedContact = false;
		try {
			phoneCursor = resolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[] { "" + phoneBookId }, null);
			isRedContact = true;
		}
		catch (Exception e) {
			ContactsLog.error("Error occurred to fetch contact phone numbers");
		}

		if (phoneCursor != null) {

			ArrayList<String> e164Numbers = new ArrayList<String>();
			while (phoneCursor.moveToNext()) {

				String number = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
				// Numbers are first formatted, then stripped, so "0044..." and "+44..." give the
				// same key and a contact listing both is stored once.
				number = getFormattedNumber(number);

				String e164 = getUnformattedNumber(number);
				if (!e164Numbers.contains(e164)) {
					e164Numbers.add(e164);

					String numberType = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.TYPE));
					// A missing type is read as "0"; an unparsable type leaves type at 0, and a
					// parsed type goes through mapNumberType.
					if (numberType == null || numberType.equalsIgnoreCase("")) {
						numberType = "0";
					}

					int type = 0;
					try {
						type = Integer.parseInt(numberType);
						type = mapNumberType(type);
					}
					catch (NumberFormatException e) {}

					//Adding number to db
					DatabaseHandler.dbHandler().addNumbers(contactId, phoneBookId, number, e164, type);
				}
			} 
			phoneCursor.close();
		}

		// Mark the contact's numbers as read once the query succeeded
		if (isRedContact) {
			DatabaseHandler.dbHandler().updateColumnStatus(phoneBookId, "IS_RED_CONTACT");
		}
	}

	/**
	 * Broadcasts "contactReceiver" with the "recent" extra through the config context, only while
	 * the app is foreground or visible.
	 */
	public final void sendRecentCallBroadcast() {
		ContactsLog.method(this, "recentCallback");
		if (isAppInForeground()) {
			Intent	intent = new Intent("contactReceiver");
			intent.putExtra("recent", true);
			ContactConfig.getInstance().getContext().sendBroadcast(intent);
		}
	}

	/**
	 * Same action as sendRecentCallBroadcast, carrying the "contact" flag and the given status,
	 * sent through the caller's context.
	 */
	public final void sendContactBroadcast(Context context, int loadStatus) {
		ContactsLog.method(this, "sending broadcast on loading contacts");
		if (isAppInForeground()) {
			Intent	intent = new Intent("contactReceiver");
			intent.putExtra("contact", true);
			intent.putExtra("loadStatus", loadStatus);
			context.sendBroadcast(intent);
		}
	}
	
	/**
	 * Runs on numbersThread. It reads numbers for every contact the database returns from
	 * readAllContactIdInfo, then clears numbersThread so readContactInfo can start another.
	 */
	public final void readNumbersFromPhonebook(Activity act) {
		ContactsLog.method(this, "startReadingNumbersFromPhonebook");

		ArrayList<ContactId> unknownContacts = DatabaseHandler.dbHandler().readAllContactIdInfo();
		if (unknownContacts.size() > 0) {

			ContentResolver resolver = act.getContentResolver();
			for (ContactId contact : unknownContacts) {

				long phoneBookId = contact.getContactIdInPhoneBook();
				long contactId = contact.getContactId();

				readPhoneNumbers(resolver, contactId, phoneBookId);
			}
		}

		if (numbersThread != null) {
			numbersThread.interrupt();
			numbersThread = null;
		}
	}

	/**
	 * Reads one contact's numbers on the calling thread, without touching numbersThread.
	 */
	public void readContactNumbersFromPhonebook(Activity act, long contactId, long phoneBookId) {
		ContactsLog.method(this, "readContactNumbersFromPhonebook");

		ContentResolver resolver = act.getContentResolver();
		readPhoneNumbers(resolver, contactId, phoneBookId);
	}

	public void removeNumberByPhonebookId(long phoneBookId) {
		DatabaseHandler.dbHandler().removeNumberByPhonebookId(phoneBookId);
	}

	/**
	 * Removes the call from both the database and the in-memory list, then notifies receivers.
	 */
	public void removeRecentCall(RecentCalls call) {
		DatabaseHandler.dbHandler().removeRecentCall(call);
		recentCalls.remove(call);
		sendRecentCallBroadcast();
	}
	
	/**
	 * Runs on photosThread. A contact with a photo gets its URI stored, and one without is flagged
	 * IS_RED_PHOTO.
	 */
	public final void readPhotosFromPhonebook(Activity act) {
		ContactsLog.method(this, "startReadingPhotosFromPhonebook");

		ArrayList<Integer> redPhotoContacts = DatabaseHandler.dbHandler().readAllContactsToUpdatePhotos();
		if (redPhotoContacts.size() > 0) {

			ContentResolver resolver = act.getContentResolver();
			for (Integer phoneBookId : redPhotoContacts) {

				String photoUri = readContactPhotoUri(resolver, phoneBookId);
				if (photoUri != null) {
					DatabaseHandler.dbHandler().updateContactPhoto(phoneBookId, photoUri);
				}
				else {
					DatabaseHandler.dbHandler().updateColumnStatus(phoneBookId, "IS_RED_PHOTO");
				}
			}
			
			//Read contact info
			readContactInfo(act, null);
			ContactsLog.message("fetchModifiedContacts :: End loading photos for contacts");
			if (nativeContacts.size() == 0) {
				sendContactBroadcast(act, 0);
			}
		}

		if (photosThread != null) {
			photosThread.interrupt();
			photosThread = null;
		}
	}
	
	/**
	 * Sets the contact's registered flag back to false in the database.
	 */
	public void updateSyncedCompleted(long contactId) {
		ContactsLog.method(this, "needContactSyncAgain");
		
		DatabaseHandler.dbHandler().updateRegisteredContact(contactId, false);
	}

	/**
	 * Looks up one phone book row by its id and reads it with no timestamp filter. The contact is
	 * added to the database as a side effect, and null is returned when the row is missing or the
	 * query throws.
	 */
	public ContactObject getContactByContactId(Activity act, long contactId) {
		ContactsLog.method(this, "getContactByContactId");
		
		ContactObject contact = null;
		final String[] PROJECTION = new String[] { idColumn, nameColumn, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP };

		Cursor phoneBook = null;
		try {
			phoneBook = act.getContentResolver().query(contactsUri, PROJECTION, idColumn + "=" + contactId, null, null);
			if (phoneBook != null && phoneBook.getCount() != 0) {
				ContactsLog.message("getContactByContactId :: Start loading contact");

				if (phoneBook.moveToNext()) {

					contact = readContactFromCursor(phoneBook, 0);
					if (contact != null) {
						DatabaseHandler.dbHandler().addContacts(contact);
					}
					
				}
				ContactsLog.message("getContactByContactId :: End loading contact");
				
				phoneBook.close();
			}
			else {
				ContactsLog.error("getContactByContactId :: Contact is not available to read");
				if (phoneBook != null) {
					phoneBook.close();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			ContactsLog.error("getContactByContactId :: Contact has to be loaded. But error occurred to fetch contacts");
		}
		return contact;
	}

}
