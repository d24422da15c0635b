/*
 * Wraps a native request holding a list of number strings, set and read through PlibWrapperJNI.
 * Constructors create an owned native object, and delete() frees it once before handing over to
 * Function.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Очистка чатов с указанными номерами
 */
public class Chat_Flush_Req extends Function {
    private transient long swigCPtr;

    protected Chat_Flush_Req(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_Flush_Req_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_Flush_Req obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_Flush_Req(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    /**
     * Passes both the vector's native address and the Java object to the native setter.
     */
    public void setNumbers(StringVector value) {
        PlibWrapperJNI.Chat_Flush_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
    }

    public StringVector getNumbers() {
        long cPtr = PlibWrapperJNI.Chat_Flush_Req_numbers_get(swigCPtr, this);
        // A zero address maps to null; otherwise the StringVector returned does not own the
        // vector.
        return (cPtr == 0) ? null : new StringVector(cPtr, false);
    }

    public Chat_Flush_Req() {
        this(PlibWrapperJNI.new_Chat_Flush_Req__SWIG_0(), true);
    }

    public Chat_Flush_Req(Chat_Flush_Req other) {
        this(PlibWrapperJNI.new_Chat_Flush_Req__SWIG_1(getCPtr(other), other), true);
    }

    /**
     * Derives a new owned request from the Function's address as Function.
     */
    public Chat_Flush_Req(Function other) {
        this(PlibWrapperJNI.new_Chat_Flush_Req__SWIG_2(Function.getCPtr(other), other), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_Flush_Req_get_id(swigCPtr, this);
    }

}
