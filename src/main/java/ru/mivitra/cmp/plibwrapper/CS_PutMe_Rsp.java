/*
 * Wraps a native response object through JNI, following the same pattern as the request wrappers:
 * every accessor forwards this wrapper's native address to PlibWrapperJNI. The contact accessor
 * exchanges native addresses rather than copying fields on the Java side. Owning constructors
 * allocate a native object. Memory is released only through delete(), because finalize is empty.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_PutMe_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected CS_PutMe_Rsp(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address, while this class keeps the original one for its own
    // accessors.
    super(PlibWrapperJNI.CS_PutMe_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CS_PutMe_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the inherited ownership flag first keeps super.delete() and repeated calls from
        // freeing the object twice.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CS_PutMe_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setContact(Contact value) {
    // Passes the Contact's native address, which is zero for null, together with the wrapper.
    PlibWrapperJNI.CS_PutMe_Rsp_contact_set(swigCPtr, this, Contact.getCPtr(value), value);
  }

  public Contact getContact() {
    long cPtr = PlibWrapperJNI.CS_PutMe_Rsp_contact_get(swigCPtr, this);
    // A zero address becomes null; otherwise the Contact is created without ownership, so deleting
    // it never frees the native memory this response refers to.
    return (cPtr == 0) ? null : new Contact(cPtr, false);
  }

  public void setPinbot(short value) {
    PlibWrapperJNI.CS_PutMe_Rsp_pinbot_set(swigCPtr, this, value);
  }

  public short getPinbot() {
    return PlibWrapperJNI.CS_PutMe_Rsp_pinbot_get(swigCPtr, this);
  }

  public void setNo_change_avatar(boolean value) {
    PlibWrapperJNI.CS_PutMe_Rsp_no_change_avatar_set(swigCPtr, this, value);
  }

  public boolean getNo_change_avatar() {
    return PlibWrapperJNI.CS_PutMe_Rsp_no_change_avatar_get(swigCPtr, this);
  }

  public CS_PutMe_Rsp() {
    this(PlibWrapperJNI.new_CS_PutMe_Rsp__SWIG_0(), true);
  }

  public CS_PutMe_Rsp(CS_PutMe_Rsp that) {
    this(PlibWrapperJNI.new_CS_PutMe_Rsp__SWIG_1(CS_PutMe_Rsp.getCPtr(that), that), true);
  }

  public CS_PutMe_Rsp(Object fn) {
    // Builds from the native address of the argument, which is zero for null; the new object is
    // owned.
    this(PlibWrapperJNI.new_CS_PutMe_Rsp__SWIG_2(Object.getCPtr(fn), fn), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CS_PutMe_Rsp_get_id(swigCPtr, this);
  }

  /**
   * Empty, so the native object is freed only by an explicit delete().
   */
  protected void finalize() {
  }

}
