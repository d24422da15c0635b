/*
 * Wraps a native request holding only a chat id, as BigInteger, set and read through
 * PlibWrapperJNI. Construction yields an owned native object, and delete() releases it once.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Удаление чата
 */
public class Chat_Delete_Req extends Function {
    private transient long swigCPtr;

    protected Chat_Delete_Req(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_Delete_Req_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_Delete_Req obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * No-op, so delete() is the only release path shown.
     */
    protected void finalize() {
    }

    /**
     * The first owning call frees native memory; later calls find a zero pointer and skip straight
     * to the base class.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_Delete_Req(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public void setChat_id(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_Delete_Req_chat_id_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getChat_id() {
        return PlibWrapperJNI.Chat_Delete_Req_chat_id_get(swigCPtr, this);
    }

    public Chat_Delete_Req() {
        this(PlibWrapperJNI.new_Chat_Delete_Req__SWIG_0(), true);
    }

    public Chat_Delete_Req(Chat_Delete_Req other) {
        this(PlibWrapperJNI.new_Chat_Delete_Req__SWIG_1(getCPtr(other), other), true);
    }

    public Chat_Delete_Req(Function other) {
        this(PlibWrapperJNI.new_Chat_Delete_Req__SWIG_2(Function.getCPtr(other), other), true);
    }

    /**
     * The id comes from a native call specific to this type.
     */
    public int get_id() {
        return PlibWrapperJNI.Chat_Delete_Req_get_id(swigCPtr, this);
    }

}
