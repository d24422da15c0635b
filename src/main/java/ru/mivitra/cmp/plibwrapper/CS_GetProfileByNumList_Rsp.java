/*
 * Wraps a native response with a contact vector and a last flag, with every field going through
 * PlibWrapperJNI. Wrappers from the public constructors own their native objects and free them
 * only in delete, while vectors returned by the getter do not own their memory.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_GetProfileByNumList_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected CS_GetProfileByNumList_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetProfileByNumList_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		// Two pointers exist: the upcast one held by PL_Rsp and this one, which is used for calls
		// specific to this type; delete zeroes this one and then calls the base delete.
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetProfileByNumList_Rsp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	@Override
	public synchronized void delete() {
		// Synchronized, so two threads cannot both see a nonzero owned pointer and free it twice.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_GetProfileByNumList_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setContacts(ContactVector value) {
		PlibWrapperJNI.CS_GetProfileByNumList_Rsp_contacts_set(swigCPtr, this, ContactVector.getCPtr(value), value);
	}

	public ContactVector getContacts() {
		long cPtr = PlibWrapperJNI.CS_GetProfileByNumList_Rsp_contacts_get(swigCPtr, this);
		return (cPtr == 0) ? null : new ContactVector(cPtr, false);
	}

	public void setLast(boolean value) {
		PlibWrapperJNI.CS_GetProfileByNumList_Rsp_last_set(swigCPtr, this, value);
	}

	public boolean getLast() {
		return PlibWrapperJNI.CS_GetProfileByNumList_Rsp_last_get(swigCPtr, this);
	}

	public CS_GetProfileByNumList_Rsp() {
		this(PlibWrapperJNI.new_CS_GetProfileByNumList_Rsp__SWIG_0(), true);
	}

	public CS_GetProfileByNumList_Rsp(CS_GetProfileByNumList_Rsp _obj) {
		this(PlibWrapperJNI.new_CS_GetProfileByNumList_Rsp__SWIG_1(CS_GetProfileByNumList_Rsp.getCPtr(_obj), _obj),
				true);
	}

	public CS_GetProfileByNumList_Rsp(Object _pck) {
		this(PlibWrapperJNI.new_CS_GetProfileByNumList_Rsp__SWIG_2(Object.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetProfileByNumList_Rsp_get_id(swigCPtr, this);
	}

}
