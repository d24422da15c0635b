/*
 * Java handle for a native Typing_Req request, a Function-derived record whose chat_id,
 * chat_private, dnum and type fields live in native memory. Each accessor forwards the stored
 * pointer to PlibWrapperJNI and nothing is cached on the Java side, so every read returns what the
 * native call gives at that moment. Owned instances are freed through delete(), which zeroes the
 * pointer and then calls the base delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Typing_Req extends Function {
  private transient long swigCPtr;

  protected Typing_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Typing_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Typing_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Typing_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Typing_Req_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Typing_Req_chat_id_get(swigCPtr, this);
  }

  public void setChat_private(short value) {
    PlibWrapperJNI.Typing_Req_chat_private_set(swigCPtr, this, value);
  }

  public short getChat_private() {
    return PlibWrapperJNI.Typing_Req_chat_private_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Typing_Req_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Typing_Req_dnum_get(swigCPtr, this);
  }

  public void setType(short value) {
    PlibWrapperJNI.Typing_Req_type_set(swigCPtr, this, value);
  }

  public short getType() {
    return PlibWrapperJNI.Typing_Req_type_get(swigCPtr, this);
  }

  public Typing_Req() {
    this(PlibWrapperJNI.new_Typing_Req__SWIG_0(), true);
  }

  public Typing_Req(Typing_Req obj) {
    // Creates a new native instance from obj's pointer and owns it; obj keeps its own ownership.
    this(PlibWrapperJNI.new_Typing_Req__SWIG_1(Typing_Req.getCPtr(obj), obj), true);
  }

  public Typing_Req(Function base) {
    this(PlibWrapperJNI.new_Typing_Req__SWIG_2(Function.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Typing_Req_get_id(swigCPtr, this);
  }

}
