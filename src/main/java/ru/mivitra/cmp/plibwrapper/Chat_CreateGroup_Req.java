/*
 * Wraps a native request to create a group chat, holding a name, a description and a StringVector
 * of numbers. Setters copy values into the native object through PlibWrapperJNI and getters read
 * them back, so nothing is cached in Java fields. The wrapper owns the object its public
 * constructors create and releases it only in delete(), since finalize() is empty.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_CreateGroup_Req extends Function {
  private transient long swigCPtr;

  protected Chat_CreateGroup_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_CreateGroup_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_CreateGroup_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_CreateGroup_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setName(String value) {
    PlibWrapperJNI.Chat_CreateGroup_Req_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return PlibWrapperJNI.Chat_CreateGroup_Req_name_get(swigCPtr, this);
  }

  public void setDescription(String value) {
    PlibWrapperJNI.Chat_CreateGroup_Req_description_set(swigCPtr, this, value);
  }

  public String getDescription() {
    return PlibWrapperJNI.Chat_CreateGroup_Req_description_get(swigCPtr, this);
  }

  public void setNumbers(StringVector value) {
    PlibWrapperJNI.Chat_CreateGroup_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getNumbers() {
    long cPtr = PlibWrapperJNI.Chat_CreateGroup_Req_numbers_get(swigCPtr, this);
    // The returned vector is a non-owning view of the request's numbers; a zero pointer from the
    // native side yields null.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public Chat_CreateGroup_Req() {
    this(PlibWrapperJNI.new_Chat_CreateGroup_Req__SWIG_0(), true);
  }

  public Chat_CreateGroup_Req(Chat_CreateGroup_Req src) {
    this(PlibWrapperJNI.new_Chat_CreateGroup_Req__SWIG_1(Chat_CreateGroup_Req.getCPtr(src), src), true);
  }

  /**
   * Builds a request from a base Function wrapper; Function.getCPtr gives 0 for null.
   */
  public Chat_CreateGroup_Req(Function src) {
    this(PlibWrapperJNI.new_Chat_CreateGroup_Req__SWIG_2(Function.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_CreateGroup_Req_get_id(swigCPtr, this);
  }

}
