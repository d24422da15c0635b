/*
 * Wraps a native request that adds numbers to a chat, carrying a chat id, a StringVector of
 * numbers and a show-last-messages flag. Each accessor forwards this wrapper's pointer to
 * PlibWrapperJNI. Callers fill the fields through the setters. They must call delete() to free the
 * owned native object, since finalize() does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_AddNum_Req extends Function {
  private transient long swigCPtr;

  protected Chat_AddNum_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_AddNum_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_AddNum_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed afterwards, so a
   * repeat call skips both steps and only reaches super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_AddNum_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_AddNum_Req_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_AddNum_Req_chat_id_get(swigCPtr, this);
  }

  public void setNumbers(StringVector value) {
    PlibWrapperJNI.Chat_AddNum_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getNumbers() {
    long cPtr = PlibWrapperJNI.Chat_AddNum_Req_numbers_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public void setShow_last_messages(boolean value) {
    PlibWrapperJNI.Chat_AddNum_Req_show_last_messages_set(swigCPtr, this, value);
  }

  public boolean getShow_last_messages() {
    return PlibWrapperJNI.Chat_AddNum_Req_show_last_messages_get(swigCPtr, this);
  }

  public Chat_AddNum_Req() {
    this(PlibWrapperJNI.new_Chat_AddNum_Req__SWIG_0(), true);
  }

  public Chat_AddNum_Req(Chat_AddNum_Req src) {
    this(PlibWrapperJNI.new_Chat_AddNum_Req__SWIG_1(Chat_AddNum_Req.getCPtr(src), src), true);
  }

  public Chat_AddNum_Req(Function src) {
    this(PlibWrapperJNI.new_Chat_AddNum_Req__SWIG_2(Function.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_AddNum_Req_get_id(swigCPtr, this);
  }

}
