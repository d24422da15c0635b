/*
 * Wraps a native response object carrying a contact vector and a last flag, sending each field
 * access and the id query through PlibWrapperJNI with the stored native pointer. Public
 * constructors create native objects that this wrapper owns, and since finalize does nothing here,
 * releasing them depends on calling delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_GetContactsHistory_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected CS_GetContactsHistory_Rsp(long cPtr, boolean cMemoryOwn) {
		// The base class gets the pointer converted to its own type, while this class keeps the
		// original pointer for its own native calls.
		super(PlibWrapperJNI.CS_GetContactsHistory_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetContactsHistory_Rsp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_GetContactsHistory_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setContacts(ContactVector value) {
		PlibWrapperJNI.CS_GetContactsHistory_Rsp_contacts_set(swigCPtr, this, ContactVector.getCPtr(value), value);
	}

	public ContactVector getContacts() {
		long cPtr = PlibWrapperJNI.CS_GetContactsHistory_Rsp_contacts_get(swigCPtr, this);
		// A zero pointer gives null; otherwise the wrapper is made with ownership false, so
		// deleting that wrapper does not free the vector.
		return (cPtr == 0) ? null : new ContactVector(cPtr, false);
	}

	public void setLast(boolean value) {
		PlibWrapperJNI.CS_GetContactsHistory_Rsp_last_set(swigCPtr, this, value);
	}

	public boolean getLast() {
		return PlibWrapperJNI.CS_GetContactsHistory_Rsp_last_get(swigCPtr, this);
	}

	public CS_GetContactsHistory_Rsp() {
		this(PlibWrapperJNI.new_CS_GetContactsHistory_Rsp__SWIG_0(), true);
	}

	public CS_GetContactsHistory_Rsp(CS_GetContactsHistory_Rsp _obj) {
		this(PlibWrapperJNI.new_CS_GetContactsHistory_Rsp__SWIG_1(CS_GetContactsHistory_Rsp.getCPtr(_obj), _obj), true);
	}

	public CS_GetContactsHistory_Rsp(Object _pck) {
		this(PlibWrapperJNI.new_CS_GetContactsHistory_Rsp__SWIG_2(Object.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetContactsHistory_Rsp_get_id(swigCPtr, this);
	}

}
