/*
 * Wraps a native request object through JNI, and holds no field values on the Java side: each
 * property read or write passes this wrapper's native address, plus the wrapper itself, to a
 * static method on PlibWrapperJNI. The public constructors each allocate a new native object that
 * this wrapper owns. The protected constructor adopts an existing address with the ownership the
 * caller gives. The native object is released only by delete(), since finalize does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_PutMe_Req extends Function {
  /**
   * Address of the native object as this class sees it; zero after delete() has run.
   */
  private transient long swigCPtr;

  protected CS_PutMe_Req(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted by CS_PutMe_Req_SWIGUpcast, while this class
    // keeps the unconverted address for its own calls.
    super(PlibWrapperJNI.CS_PutMe_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CS_PutMe_Req obj) {
    // A null wrapper maps to address zero, so null arguments still reach the native side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so a second call cannot free it again; the
        // flag is inherited, so super.delete() then sees it as false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CS_PutMe_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setName(String value) {
    PlibWrapperJNI.CS_PutMe_Req_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return PlibWrapperJNI.CS_PutMe_Req_name_get(swigCPtr, this);
  }

  public void setAvatar(String value) {
    PlibWrapperJNI.CS_PutMe_Req_avatar_set(swigCPtr, this, value);
  }

  public String getAvatar() {
    return PlibWrapperJNI.CS_PutMe_Req_avatar_get(swigCPtr, this);
  }

  public void setLang(String value) {
    PlibWrapperJNI.CS_PutMe_Req_lang_set(swigCPtr, this, value);
  }

  public String getLang() {
    return PlibWrapperJNI.CS_PutMe_Req_lang_get(swigCPtr, this);
  }

  public void setPinbot(short value) {
    PlibWrapperJNI.CS_PutMe_Req_pinbot_set(swigCPtr, this, value);
  }

  public short getPinbot() {
    return PlibWrapperJNI.CS_PutMe_Req_pinbot_get(swigCPtr, this);
  }

  public CS_PutMe_Req() {
    this(PlibWrapperJNI.new_CS_PutMe_Req__SWIG_0(), true);
  }

  public CS_PutMe_Req(CS_PutMe_Req that) {
    // Copy constructor: the native object is built from the address of that, and the copy is owned
    // by this wrapper.
    this(PlibWrapperJNI.new_CS_PutMe_Req__SWIG_1(CS_PutMe_Req.getCPtr(that), that), true);
  }

  public CS_PutMe_Req(Function fn) {
    // Builds from the native address of a Function; a null fn passes zero.
    this(PlibWrapperJNI.new_CS_PutMe_Req__SWIG_2(Function.getCPtr(fn), fn), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CS_PutMe_Req_get_id(swigCPtr, this);
  }

  /**
   * Empty, so garbage collection never frees the native object; callers must call delete().
   */
  protected void finalize() {
  }

}
