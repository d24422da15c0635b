/*
 * Wraps a native record with three string fields, title, fee and request_code, each read and
 * written through PlibWrapperJNI using the stored pointer. The public constructor creates and owns
 * a fresh record, while the protected one adopts a pointer with the ownership its caller states.
 * With no wrapper base class, delete() frees only this record and calls nothing further.
 */
package ru.mivitra.cmp.plibwrapper;

public class CreditInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CreditInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CreditInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A record adopted with ownership false is never freed here; only its pointer is zeroed.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CreditInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTitle(String value) {
    PlibWrapperJNI.CreditInfo_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return PlibWrapperJNI.CreditInfo_title_get(swigCPtr, this);
  }

  public void setFee(String value) {
    PlibWrapperJNI.CreditInfo_fee_set(swigCPtr, this, value);
  }

  public String getFee() {
    return PlibWrapperJNI.CreditInfo_fee_get(swigCPtr, this);
  }

  public void setRequest_code(String value) {
    PlibWrapperJNI.CreditInfo_request_code_set(swigCPtr, this, value);
  }

  public String getRequest_code() {
    return PlibWrapperJNI.CreditInfo_request_code_get(swigCPtr, this);
  }

  public CreditInfo() {
    this(PlibWrapperJNI.new_CreditInfo(), true);
  }

}
