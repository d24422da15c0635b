/*
 * Request object derived from Function, with a block_user string and an id read from native code.
 * The constructor stores this class's own pointer and hands an upcast pointer to Function. delete
 * frees this level's native object when owned, then calls super.delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class BL_Add_Req extends Function {
  private transient long swigCPtr;

  protected BL_Add_Req(long cPtr, boolean cMemoryOwn) {
    // The native upcast converts the pointer to the base type; this class keeps the original for
    // its own calls.
    super(PlibWrapperJNI.BL_Add_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BL_Add_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clears the inherited ownership flag before super.delete runs, so the base delete sees the
      // flag already false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_BL_Add_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setBlock_user(String value) {
    PlibWrapperJNI.BL_Add_Req_block_user_set(swigCPtr, this, value);
  }

  public String getBlock_user() {
    return PlibWrapperJNI.BL_Add_Req_block_user_get(swigCPtr, this);
  }

  public BL_Add_Req() {
    this(PlibWrapperJNI.new_BL_Add_Req__SWIG_0(), true);
  }

  public BL_Add_Req(BL_Add_Req req) {
    this(PlibWrapperJNI.new_BL_Add_Req__SWIG_1(BL_Add_Req.getCPtr(req), req), true);
  }

  public BL_Add_Req(Function qr) {
    // Builds a new owned native BL_Add_Req from a generic Function.
    this(PlibWrapperJNI.new_BL_Add_Req__SWIG_2(Function.getCPtr(qr), qr), true);
  }

  public int get_id() {
    return PlibWrapperJNI.BL_Add_Req_get_id(swigCPtr, this);
  }

}
