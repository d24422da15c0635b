/*
 * Java handle for a native Phone object with string fields num and type. They are read and written
 * natively on each call. Instances taken from a PhoneVector with get do not own their memory. The
 * empty finalize means owned instances are freed only by delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Phone {
  /**
   * If false, delete only zeroes the handle and leaves the native memory alone, as for elements
   * returned by PhoneVector.get.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Phone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Phone obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  /**
   * Synchronized; zeroing the handle makes later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Phone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Stores the number string in the native object's num field.
   */
  public void setNum(String value) {
    PlibWrapperJNI.Phone_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.Phone_num_get(swigCPtr, this);
  }

  public void setType(String value) {
    PlibWrapperJNI.Phone_type_set(swigCPtr, this, value);
  }

  public String getType() {
    return PlibWrapperJNI.Phone_type_get(swigCPtr, this);
  }

  public Phone() {
    // Allocates a native Phone that this wrapper owns.
    this(PlibWrapperJNI.new_Phone(), true);
  }

}
