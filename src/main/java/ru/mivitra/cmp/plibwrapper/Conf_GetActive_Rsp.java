/*
 * Wraps a native response that carries a vector of chat ids. Constructors allocate a new or copied
 * native object that this wrapper owns. getChat_ids hands back a non-owning view of the stored
 * vector, and delete() frees the native object at most once before calling the superclass
 * delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Conf_GetActive_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Conf_GetActive_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Conf_GetActive_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Conf_GetActive_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete() call cannot free the
        // same object twice.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Conf_GetActive_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_ids(LongVector value) {
    PlibWrapperJNI.Conf_GetActive_Rsp_chat_ids_set(swigCPtr, this, LongVector.getCPtr(value), value);
  }

  public LongVector getChat_ids() {
    long cPtr = PlibWrapperJNI.Conf_GetActive_Rsp_chat_ids_get(swigCPtr, this);
    // A 0 address gives null. Otherwise the view is made with ownership false, so the vector stays
    // owned by this response.
    return (cPtr == 0) ? null : new LongVector(cPtr, false);
  }

  public Conf_GetActive_Rsp() {
    this(PlibWrapperJNI.new_Conf_GetActive_Rsp__SWIG_0(), true);
  }

  public Conf_GetActive_Rsp(Conf_GetActive_Rsp msg) {
    this(PlibWrapperJNI.new_Conf_GetActive_Rsp__SWIG_1(Conf_GetActive_Rsp.getCPtr(msg), msg), true);
  }

  public Conf_GetActive_Rsp(Object msg) {
    this(PlibWrapperJNI.new_Conf_GetActive_Rsp__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Conf_GetActive_Rsp_get_id(swigCPtr, this);
  }

}
