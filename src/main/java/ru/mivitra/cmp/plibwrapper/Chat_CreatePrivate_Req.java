/*
 * Wraps a native request object that holds one number string, read and written through
 * PlibWrapperJNI calls keyed by the stored native address. The superclass Function gets the
 * address converted to its own type, and native memory is freed only from delete(), and only while
 * this wrapper owns it.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Создание приватного чата 1:1 с указанным номером.
 */
public class Chat_CreatePrivate_Req extends Function {
    /**
     * Native address of this object as Chat_CreatePrivate_Req; it is set to zero by delete(), so
     * accessors belong before that call.
     */
    private transient long swigCPtr;

    protected Chat_CreatePrivate_Req(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_CreatePrivate_Req_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_CreatePrivate_Req obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Left empty, so garbage collection does not free the native object here; an owner must call
     * delete() explicitly.
     */
    protected void finalize() {
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_CreatePrivate_Req(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public void setNumber(String value) {
        PlibWrapperJNI.Chat_CreatePrivate_Req_number_set(swigCPtr, this, value);
    }

    public String getNumber() {
        return PlibWrapperJNI.Chat_CreatePrivate_Req_number_get(swigCPtr, this);
    }

    public Chat_CreatePrivate_Req() {
        this(PlibWrapperJNI.new_Chat_CreatePrivate_Req__SWIG_0(), true);
    }

    public Chat_CreatePrivate_Req(Chat_CreatePrivate_Req other) {
        this(PlibWrapperJNI.new_Chat_CreatePrivate_Req__SWIG_1(getCPtr(other), other), true);
    }

    public Chat_CreatePrivate_Req(Function other) {
        this(PlibWrapperJNI.new_Chat_CreatePrivate_Req__SWIG_2(Function.getCPtr(other), other), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_CreatePrivate_Req_get_id(swigCPtr, this);
    }

}
