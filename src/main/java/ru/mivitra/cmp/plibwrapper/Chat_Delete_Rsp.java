/*
 * Wraps a native response with a chat id and an hindex, each BigInteger, accessed through
 * PlibWrapperJNI. It hands PL_Rsp the upcast address and keeps its own address for field calls.
 * Owned memory is released only by delete().
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Ответ на удаление чата
 */
public class Chat_Delete_Rsp extends PL_Rsp {
    private transient long swigCPtr;

    /**
     * With cMemoryOwn false, delete() zeroes the pointer but leaves the native object alone.
     */
    protected Chat_Delete_Rsp(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_Delete_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_Delete_Rsp obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
    }

    /**
     * Clears ownership before the native delete so a repeated call cannot free twice.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_Delete_Rsp(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public void setChat_id(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_Delete_Rsp_chat_id_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getChat_id() {
        return PlibWrapperJNI.Chat_Delete_Rsp_chat_id_get(swigCPtr, this);
    }

    public void setHindex(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_Delete_Rsp_hindex_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getHindex() {
        return PlibWrapperJNI.Chat_Delete_Rsp_hindex_get(swigCPtr, this);
    }

    public Chat_Delete_Rsp() {
        this(PlibWrapperJNI.new_Chat_Delete_Rsp__SWIG_0(), true);
    }

    public Chat_Delete_Rsp(Chat_Delete_Rsp other) {
        this(PlibWrapperJNI.new_Chat_Delete_Rsp__SWIG_1(getCPtr(other), other), true);
    }

    /**
     * Object here is the package type supplying getCPtr, not java.lang.Object.
     */
    public Chat_Delete_Rsp(Object src) {
        this(PlibWrapperJNI.new_Chat_Delete_Rsp__SWIG_2(Object.getCPtr(src), src), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_Delete_Rsp_get_id(swigCPtr, this);
    }

}
