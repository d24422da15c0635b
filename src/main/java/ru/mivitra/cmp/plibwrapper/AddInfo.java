/*
 * Wraps a native record with name and data strings. Each accessor passes swigCPtr and this wrapper
 * to PlibWrapperJNI. Because the empty finalize frees nothing, an owned native object is released
 * through delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class AddInfo {
  /**
   * True when this wrapper must free the native object in delete.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AddInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AddInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Frees the native object at most once, only if owned, and then zeroes the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_AddInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    PlibWrapperJNI.AddInfo_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return PlibWrapperJNI.AddInfo_name_get(swigCPtr, this);
  }

  public void setData(String value) {
    PlibWrapperJNI.AddInfo_data_set(swigCPtr, this, value);
  }

  public String getData() {
    return PlibWrapperJNI.AddInfo_data_get(swigCPtr, this);
  }

  public AddInfo() {
    // A wrapper created this way owns its new native record.
    this(PlibWrapperJNI.new_AddInfo(), true);
  }

}
