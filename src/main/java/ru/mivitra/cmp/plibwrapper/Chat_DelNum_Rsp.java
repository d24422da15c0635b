/*
 * Wraps a native response with a chat id and an hindex, both BigInteger, behind PlibWrapperJNI
 * accessors. It passes the upcast address to PL_Rsp and frees native memory only through an
 * explicit, owned delete().
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Ответ на удаление номеров из чата
 */
public class Chat_DelNum_Rsp extends PL_Rsp {
    /**
     * Zero once delete() has run; any later accessor would hand zero to native code.
     */
    private transient long swigCPtr;

    protected Chat_DelNum_Rsp(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_DelNum_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_DelNum_Rsp obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_DelNum_Rsp(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Runs after this class has cleared its own pointer and ownership flag, so the base class
        // cleans up last.
        super.delete();
    }

    public void setChat_id(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_DelNum_Rsp_chat_id_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getChat_id() {
        return PlibWrapperJNI.Chat_DelNum_Rsp_chat_id_get(swigCPtr, this);
    }

    public void setHindex(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_DelNum_Rsp_hindex_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getHindex() {
        return PlibWrapperJNI.Chat_DelNum_Rsp_hindex_get(swigCPtr, this);
    }

    public Chat_DelNum_Rsp() {
        this(PlibWrapperJNI.new_Chat_DelNum_Rsp__SWIG_0(), true);
    }

    public Chat_DelNum_Rsp(Chat_DelNum_Rsp other) {
        this(PlibWrapperJNI.new_Chat_DelNum_Rsp__SWIG_1(getCPtr(other), other), true);
    }

    /**
     * Object is the package's own type, which provides getCPtr.
     */
    public Chat_DelNum_Rsp(Object src) {
        this(PlibWrapperJNI.new_Chat_DelNum_Rsp__SWIG_2(Object.getCPtr(src), src), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_DelNum_Rsp_get_id(swigCPtr, this);
    }

}
