/*
 * Wraps a native response holding a chat id, hindex, start message index, create_dt string and a
 * list of numbers. Each field has its own PlibWrapperJNI getter and setter, and the numeric fields
 * travel as BigInteger. Every public constructor creates a new native object that this wrapper
 * owns until delete() releases it.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Ответ на создание приватного чата 1:1
 */
public class Chat_CreatePrivate_Rsp extends PL_Rsp {
    private transient long swigCPtr;

    /**
     * cMemoryOwn decides whether delete() frees the native object; PL_Rsp receives the address
     * converted to its own type, which in native code need not equal cPtr.
     */
    protected Chat_CreatePrivate_Rsp(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_CreatePrivate_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_CreatePrivate_Rsp obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
    }

    /**
     * The ownership flag is cleared before the native delete and the pointer zeroed after it, so a
     * repeated call skips both steps; synchronized stops two threads from freeing the same object.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_CreatePrivate_Rsp(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public void setChat_id(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_CreatePrivate_Rsp_chat_id_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getChat_id() {
        return PlibWrapperJNI.Chat_CreatePrivate_Rsp_chat_id_get(swigCPtr, this);
    }

    public void setHindex(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_CreatePrivate_Rsp_hindex_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getHindex() {
        return PlibWrapperJNI.Chat_CreatePrivate_Rsp_hindex_get(swigCPtr, this);
    }

    public void setStart_msg_index(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_CreatePrivate_Rsp_start_msg_index_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getStart_msg_index() {
        return PlibWrapperJNI.Chat_CreatePrivate_Rsp_start_msg_index_get(swigCPtr, this);
    }

    public void setCreate_dt(String value) {
        PlibWrapperJNI.Chat_CreatePrivate_Rsp_create_dt_set(swigCPtr, this, value);
    }

    public String getCreate_dt() {
        return PlibWrapperJNI.Chat_CreatePrivate_Rsp_create_dt_get(swigCPtr, this);
    }

    public void setNumbers(StringVector value) {
        PlibWrapperJNI.Chat_CreatePrivate_Rsp_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
    }

    public StringVector getNumbers() {
        long cPtr = PlibWrapperJNI.Chat_CreatePrivate_Rsp_numbers_get(swigCPtr, this);
        // A zero address becomes null; otherwise the StringVector is built with ownership false,
        // so it is not the owner of that native vector.
        return (cPtr == 0) ? null : new StringVector(cPtr, false);
    }

    public Chat_CreatePrivate_Rsp() {
        this(PlibWrapperJNI.new_Chat_CreatePrivate_Rsp__SWIG_0(), true);
    }

    public Chat_CreatePrivate_Rsp(Chat_CreatePrivate_Rsp other) {
        this(PlibWrapperJNI.new_Chat_CreatePrivate_Rsp__SWIG_1(getCPtr(other), other), true);
    }

    /**
     * Object is the package's own type here, not java.lang.Object, since it supplies getCPtr; the
     * native side builds a new owned response from it.
     */
    public Chat_CreatePrivate_Rsp(Object src) {
        this(PlibWrapperJNI.new_Chat_CreatePrivate_Rsp__SWIG_2(Object.getCPtr(src), src), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_CreatePrivate_Rsp_get_id(swigCPtr, this);
    }

}
