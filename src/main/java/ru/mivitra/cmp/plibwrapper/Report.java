/*
 * Holds a native Report record with three string fields: num, done_date_time and view_date_time.
 * The values are read and written through PlibWrapperJNI with the stored pointer. It has no base
 * class, so it keeps its own ownership flag, and delete() frees the native record only when that
 * flag is set.
 */
package ru.mivitra.cmp.plibwrapper;

public class Report {
  private transient long swigCPtr;
  /**
   * False for views handed out by ReportVector.get, so delete() on such a view only zeroes the
   * pointer and leaves the element in place.
   */
  protected transient boolean swigCMemOwn;

  protected Report(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Report obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The native free runs only for owned records, after the flag is cleared.
        PlibWrapperJNI.delete_Report(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNum(String value) {
    PlibWrapperJNI.Report_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.Report_num_get(swigCPtr, this);
  }

  public void setDone_date_time(String value) {
    PlibWrapperJNI.Report_done_date_time_set(swigCPtr, this, value);
  }

  public String getDone_date_time() {
    return PlibWrapperJNI.Report_done_date_time_get(swigCPtr, this);
  }

  public void setView_date_time(String value) {
    PlibWrapperJNI.Report_view_date_time_set(swigCPtr, this, value);
  }

  public String getView_date_time() {
    return PlibWrapperJNI.Report_view_date_time_get(swigCPtr, this);
  }

  public Report() {
    // A Report made here owns its new native record and must be deleted explicitly.
    this(PlibWrapperJNI.new_Report(), true);
  }

}
