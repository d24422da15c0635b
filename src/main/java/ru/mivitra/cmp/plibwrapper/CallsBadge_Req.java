/*
 * Wraps a native request with no fields of its own, extending Function. It exposes only the id,
 * the ownership handling and construction through PlibWrapperJNI. Public constructors allocate an
 * owned native object. It must be released with delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class CallsBadge_Req extends Function {
  private transient long swigCPtr;

  protected CallsBadge_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CallsBadge_Req_SWIGUpcast(cPtr), cMemoryOwn);
    // Keeps the unconverted address, while Function receives the upcast one.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallsBadge_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before freeing, which also stops the chained super.delete() from
        // freeing it again.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallsBadge_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CallsBadge_Req() {
    this(PlibWrapperJNI.new_CallsBadge_Req__SWIG_0(), true);
  }

  public CallsBadge_Req(CallsBadge_Req that) {
    this(PlibWrapperJNI.new_CallsBadge_Req__SWIG_1(CallsBadge_Req.getCPtr(that), that), true);
  }

  public CallsBadge_Req(Function fn) {
    // A null fn passes address zero.
    this(PlibWrapperJNI.new_CallsBadge_Req__SWIG_2(Function.getCPtr(fn), fn), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CallsBadge_Req_get_id(swigCPtr, this);
  }

  /**
   * Empty, so the object leaks unless delete() is called.
   */
  protected void finalize() {
  }

}
