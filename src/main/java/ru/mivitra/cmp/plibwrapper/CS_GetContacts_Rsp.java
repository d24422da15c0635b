/*
 * Wraps a native response object with a contact vector and a last flag, forwarding reads and
 * writes through PlibWrapperJNI. Native objects from the public constructors are owned by the
 * wrapper, and because finalize is empty they are freed only through delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_GetContacts_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected CS_GetContacts_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetContacts_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetContacts_Rsp obj) {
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
				PlibWrapperJNI.delete_CS_GetContacts_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setContacts(ContactVector value) {
		// Both the vector's native pointer and the vector object go to the native call, which
		// keeps the Java object reachable while the call runs.
		PlibWrapperJNI.CS_GetContacts_Rsp_contacts_set(swigCPtr, this, ContactVector.getCPtr(value), value);
	}

	public ContactVector getContacts() {
		long cPtr = PlibWrapperJNI.CS_GetContacts_Rsp_contacts_get(swigCPtr, this);
		return (cPtr == 0) ? null : new ContactVector(cPtr, false);
	}

	public void setLast(boolean value) {
		PlibWrapperJNI.CS_GetContacts_Rsp_last_set(swigCPtr, this, value);
	}

	public boolean getLast() {
		return PlibWrapperJNI.CS_GetContacts_Rsp_last_get(swigCPtr, this);
	}

	public CS_GetContacts_Rsp() {
		this(PlibWrapperJNI.new_CS_GetContacts_Rsp__SWIG_0(), true);
	}

	public CS_GetContacts_Rsp(CS_GetContacts_Rsp _obj) {
		this(PlibWrapperJNI.new_CS_GetContacts_Rsp__SWIG_1(CS_GetContacts_Rsp.getCPtr(_obj), _obj), true);
	}

	/**
	 * Object here is this package's own type, not java.lang.Object, since it supplies getCPtr.
	 */
	public CS_GetContacts_Rsp(Object _pck) {
		this(PlibWrapperJNI.new_CS_GetContacts_Rsp__SWIG_2(Object.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetContacts_Rsp_get_id(swigCPtr, this);
	}

}
