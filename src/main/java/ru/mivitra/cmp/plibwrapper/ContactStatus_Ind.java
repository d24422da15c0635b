/*
 * Wraps a native record holding a num string, a short status and a status_data_time string, with
 * each accessor passing the stored pointer and this object to PlibWrapperJNI. A constructor either
 * adopts a given pointer or asks the native side for a fresh or copied record, which this object
 * then owns. Native memory is released in delete(), which frees this record at most once and then
 * hands control to the base class.
 */
package ru.mivitra.cmp.plibwrapper;

public class ContactStatus_Ind extends Object {
  private transient long swigCPtr;

  protected ContactStatus_Ind(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer returned by the upcast call, while this class keeps the
    // original cPtr for its own accessors.
    super(PlibWrapperJNI.ContactStatus_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContactStatus_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is inherited, so clearing it here also changes what the base delete()
        // sees when it runs below.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ContactStatus_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setNum(String value) {
    PlibWrapperJNI.ContactStatus_Ind_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.ContactStatus_Ind_num_get(swigCPtr, this);
  }

  public void setStatus(short value) {
    PlibWrapperJNI.ContactStatus_Ind_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.ContactStatus_Ind_status_get(swigCPtr, this);
  }

  public void setStatus_data_time(String value) {
    PlibWrapperJNI.ContactStatus_Ind_status_data_time_set(swigCPtr, this, value);
  }

  public String getStatus_data_time() {
    return PlibWrapperJNI.ContactStatus_Ind_status_data_time_get(swigCPtr, this);
  }

  public ContactStatus_Ind() {
    this(PlibWrapperJNI.new_ContactStatus_Ind__SWIG_0(), true);
  }

  public ContactStatus_Ind(ContactStatus_Ind msg) {
    // getCPtr turns a null msg into pointer 0, and the copy is owned by this new wrapper.
    this(PlibWrapperJNI.new_ContactStatus_Ind__SWIG_1(ContactStatus_Ind.getCPtr(msg), msg), true);
  }

  public ContactStatus_Ind(Object msg) {
    this(PlibWrapperJNI.new_ContactStatus_Ind__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.ContactStatus_Ind_get_id(swigCPtr, this);
  }

}
