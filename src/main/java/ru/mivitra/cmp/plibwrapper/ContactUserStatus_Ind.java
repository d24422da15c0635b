/*
 * Wraps a native record carrying a num string, a short user_status and a user_status_data_time
 * string, and every accessor hands the stored pointer to PlibWrapperJNI. Constructors either adopt
 * a pointer with a caller-chosen ownership flag, or create a new, copied or converted native
 * record that this object owns. Freeing happens only in delete(), which releases this record if
 * owned and then always defers to the base class.
 */
package ru.mivitra.cmp.plibwrapper;

public class ContactUserStatus_Ind extends Object {
  private transient long swigCPtr;

  protected ContactUserStatus_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.ContactUserStatus_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContactUserStatus_Ind obj) {
    // A null argument maps to pointer 0, so the copy constructor below passes 0 to native code
    // when given null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ContactUserStatus_Ind(swigCPtr);
      }
      // The pointer is zeroed even when this object never owned the record, so later accessor
      // calls pass 0 rather than the old address.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setNum(String value) {
    PlibWrapperJNI.ContactUserStatus_Ind_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.ContactUserStatus_Ind_num_get(swigCPtr, this);
  }

  public void setUser_status(short value) {
    PlibWrapperJNI.ContactUserStatus_Ind_user_status_set(swigCPtr, this, value);
  }

  public short getUser_status() {
    return PlibWrapperJNI.ContactUserStatus_Ind_user_status_get(swigCPtr, this);
  }

  public void setUser_status_data_time(String value) {
    PlibWrapperJNI.ContactUserStatus_Ind_user_status_data_time_set(swigCPtr, this, value);
  }

  public String getUser_status_data_time() {
    return PlibWrapperJNI.ContactUserStatus_Ind_user_status_data_time_get(swigCPtr, this);
  }

  public ContactUserStatus_Ind() {
    this(PlibWrapperJNI.new_ContactUserStatus_Ind__SWIG_0(), true);
  }

  public ContactUserStatus_Ind(ContactUserStatus_Ind msg) {
    this(PlibWrapperJNI.new_ContactUserStatus_Ind__SWIG_1(ContactUserStatus_Ind.getCPtr(msg), msg), true);
  }

  public ContactUserStatus_Ind(Object msg) {
    // Object is this package's wrapper class, whose static getCPtr supplies the pointer to convert
    // from.
    this(PlibWrapperJNI.new_ContactUserStatus_Ind__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.ContactUserStatus_Ind_get_id(swigCPtr, this);
  }

}
