/*
 * Java handle on a small native chat entry holding only hindex and chat_id as BigInteger, with its
 * own ownership flag. ChatLVector hands these out owning from set and non-owning from get.
 */
package ru.mivitra.cmp.plibwrapper;

public class ChatL {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ChatL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ChatL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Frees only if owned, then zeroes swigCPtr so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ChatL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setHindex(java.math.BigInteger value) {
    PlibWrapperJNI.ChatL_hindex_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getHindex() {
    return PlibWrapperJNI.ChatL_hindex_get(swigCPtr, this);
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.ChatL_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.ChatL_chat_id_get(swigCPtr, this);
  }

  /**
   * Allocates a new owned native entry.
   */
  public ChatL() {
    this(PlibWrapperJNI.new_ChatL(), true);
  }

}
