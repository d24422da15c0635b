/*
 * Mirrors a native Rep_Ind, derived from this package's Object class rather than Function,
 * carrying ids as BigInteger plus snum, dnum, status and date_time fields. Every accessor forwards
 * swigCPtr and this to PlibWrapperJNI, so state lives in native memory and is freed by delete()
 * when this wrapper owns it.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Rep_Ind extends Object {
  private transient long swigCPtr;

  /**
   * Takes an existing native pointer; with cMemoryOwn false, delete() only drops the pointer and
   * leaves freeing to whoever owns it.
   */
  protected Rep_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Rep_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Rep_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Rep_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Rep_Ind_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Rep_Ind_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.Rep_Ind_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.Rep_Ind_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Rep_Ind_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Rep_Ind_msg_index_get(swigCPtr, this);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Rep_Ind_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Rep_Ind_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Rep_Ind_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Rep_Ind_dnum_get(swigCPtr, this);
  }

  public void setStatus(short value) {
    PlibWrapperJNI.Rep_Ind_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.Rep_Ind_status_get(swigCPtr, this);
  }

  /**
   * date_time is passed as a String; no parsing or format check happens in Java.
   */
  public void setDate_time(String value) {
    PlibWrapperJNI.Rep_Ind_date_time_set(swigCPtr, this, value);
  }

  public String getDate_time() {
    return PlibWrapperJNI.Rep_Ind_date_time_get(swigCPtr, this);
  }

  public Rep_Ind() {
    this(PlibWrapperJNI.new_Rep_Ind__SWIG_0(), true);
  }

  public Rep_Ind(Rep_Ind oth) {
    this(PlibWrapperJNI.new_Rep_Ind__SWIG_1(Rep_Ind.getCPtr(oth), oth), true);
  }

  /**
   * Object is this package's wrapper type, not java.lang.Object, since only it has getCPtr; the
   * new native Rep_Ind is built from the parent's pointer and owned here.
   */
  public Rep_Ind(Object parent) {
    this(PlibWrapperJNI.new_Rep_Ind__SWIG_2(Object.getCPtr(parent), parent), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Rep_Ind_get_id(swigCPtr, this);
  }

}
