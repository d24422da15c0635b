/*
 * Java handle for a native Typing_Ind record carrying a chat id, an snum string and a type code,
 * all stored in native memory and reached through PlibWrapperJNI with the stored pointer. It
 * extends the package's own Object type. Instances made by the public constructors own their
 * native record and keep it until delete() is called.
 */
package ru.mivitra.cmp.plibwrapper;

public class Typing_Ind extends Object {
  private transient long swigCPtr;

  protected Typing_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Typing_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Typing_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Typing_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * The chat id is passed as a BigInteger, which can hold values beyond the signed 64-bit range of
   * a Java long.
   */
  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Typing_Ind_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Typing_Ind_chat_id_get(swigCPtr, this);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Typing_Ind_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Typing_Ind_snum_get(swigCPtr, this);
  }

  public void setType(short value) {
    PlibWrapperJNI.Typing_Ind_type_set(swigCPtr, this, value);
  }

  public short getType() {
    return PlibWrapperJNI.Typing_Ind_type_get(swigCPtr, this);
  }

  public Typing_Ind() {
    this(PlibWrapperJNI.new_Typing_Ind__SWIG_0(), true);
  }

  public Typing_Ind(Typing_Ind obj) {
    this(PlibWrapperJNI.new_Typing_Ind__SWIG_1(Typing_Ind.getCPtr(obj), obj), true);
  }

  public Typing_Ind(Object base) {
    this(PlibWrapperJNI.new_Typing_Ind__SWIG_2(Object.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Typing_Ind_get_id(swigCPtr, this);
  }

}
