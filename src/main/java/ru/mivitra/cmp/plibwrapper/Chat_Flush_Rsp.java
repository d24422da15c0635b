/*
 * Wraps a native response that adds no fields of its own beyond PL_Rsp. It keeps its own native
 * address, frees memory only through an owned delete(), and reports a type-specific id.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Ответ на очистку чатов
 */
public class Chat_Flush_Rsp extends PL_Rsp {
    private transient long swigCPtr;

    protected Chat_Flush_Rsp(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_Flush_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_Flush_Rsp obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Empty, so owned native memory stays until delete() is called.
     */
    protected void finalize() {
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_Flush_Rsp(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public Chat_Flush_Rsp() {
        this(PlibWrapperJNI.new_Chat_Flush_Rsp__SWIG_0(), true);
    }

    public Chat_Flush_Rsp(Chat_Flush_Rsp other) {
        this(PlibWrapperJNI.new_Chat_Flush_Rsp__SWIG_1(getCPtr(other), other), true);
    }

    /**
     * Object is the package's own type with getCPtr.
     */
    public Chat_Flush_Rsp(Object src) {
        this(PlibWrapperJNI.new_Chat_Flush_Rsp__SWIG_2(Object.getCPtr(src), src), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_Flush_Rsp_get_id(swigCPtr, this);
    }

}
