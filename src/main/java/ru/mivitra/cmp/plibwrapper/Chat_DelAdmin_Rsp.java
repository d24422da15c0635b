/*
 * Wraps a native response carrying a chat id and an hindex, both as BigInteger, read and written
 * through PlibWrapperJNI. It extends PL_Rsp, passing it the upcast address while keeping its own
 * address for field access. Native memory is released only through delete(), and only while owned.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Ответ на удаление администраторов чата
 */
public class Chat_DelAdmin_Rsp extends PL_Rsp {
    private transient long swigCPtr;

    /**
     * Keeps cPtr for this type's calls while the superclass stores the converted address; both
     * views refer to the same native object.
     */
    protected Chat_DelAdmin_Rsp(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_DelAdmin_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_DelAdmin_Rsp obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Empty, so an unreleased owned object stays allocated after the wrapper is collected.
     */
    protected void finalize() {
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_DelAdmin_Rsp(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public void setChat_id(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_DelAdmin_Rsp_chat_id_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getChat_id() {
        return PlibWrapperJNI.Chat_DelAdmin_Rsp_chat_id_get(swigCPtr, this);
    }

    public void setHindex(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_DelAdmin_Rsp_hindex_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getHindex() {
        return PlibWrapperJNI.Chat_DelAdmin_Rsp_hindex_get(swigCPtr, this);
    }

    public Chat_DelAdmin_Rsp() {
        this(PlibWrapperJNI.new_Chat_DelAdmin_Rsp__SWIG_0(), true);
    }

    public Chat_DelAdmin_Rsp(Chat_DelAdmin_Rsp other) {
        this(PlibWrapperJNI.new_Chat_DelAdmin_Rsp__SWIG_1(getCPtr(other), other), true);
    }

    /**
     * Object resolves to a package type with getCPtr, not java.lang.Object.
     */
    public Chat_DelAdmin_Rsp(Object src) {
        this(PlibWrapperJNI.new_Chat_DelAdmin_Rsp__SWIG_2(Object.getCPtr(src), src), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_DelAdmin_Rsp_get_id(swigCPtr, this);
    }

}
