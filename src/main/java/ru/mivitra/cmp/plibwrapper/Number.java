/*
 * Wraps a native record holding a number string and del and admin flags. Inside this package the
 * name Number refers to this class rather than java.lang.Number, and NumberVector relies on that.
 * Native memory is freed only by delete(), and only when swigCMemOwn is set.
 */
package ru.mivitra.cmp.plibwrapper;

public class Number {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Number(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Number obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Ownership and the pointer are both cleared, so repeated calls free the record at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Number(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNum(String value) {
    PlibWrapperJNI.Number_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.Number_num_get(swigCPtr, this);
  }

  public void setDel(boolean value) {
    PlibWrapperJNI.Number_del_set(swigCPtr, this, value);
  }

  public boolean getDel() {
    return PlibWrapperJNI.Number_del_get(swigCPtr, this);
  }

  public void setAdmin(boolean value) {
    PlibWrapperJNI.Number_admin_set(swigCPtr, this, value);
  }

  public boolean getAdmin() {
    return PlibWrapperJNI.Number_admin_get(swigCPtr, this);
  }

  public Number() {
    this(PlibWrapperJNI.new_Number(), true);
  }

}
