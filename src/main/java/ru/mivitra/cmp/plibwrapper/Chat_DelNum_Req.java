/*
 * Wraps a native request with a chat id and a list of number strings, accessed through
 * PlibWrapperJNI. Constructors create an owned native object, either empty, copied from another
 * request of this type, or derived from a Function. delete() frees it once, then passes control to
 * Function.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Удаление номеров из чата
 */
public class Chat_DelNum_Req extends Function {
    private transient long swigCPtr;

    protected Chat_DelNum_Req(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_DelNum_Req_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_DelNum_Req obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
    }

    /**
     * synchronized, plus zeroing swigCPtr, makes repeated or concurrent calls harmless: only the
     * first owning call reaches the native delete.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_DelNum_Req(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    /**
     * The chat id crosses JNI as BigInteger rather than long.
     */
    public void setChat_id(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_DelNum_Req_chat_id_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getChat_id() {
        return PlibWrapperJNI.Chat_DelNum_Req_chat_id_get(swigCPtr, this);
    }

    public void setNumbers(StringVector value) {
        PlibWrapperJNI.Chat_DelNum_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
    }

    public StringVector getNumbers() {
        long cPtr = PlibWrapperJNI.Chat_DelNum_Req_numbers_get(swigCPtr, this);
        // A zero address gives null; a non-zero one gives a non-owning StringVector.
        return (cPtr == 0) ? null : new StringVector(cPtr, false);
    }

    public Chat_DelNum_Req() {
        this(PlibWrapperJNI.new_Chat_DelNum_Req__SWIG_0(), true);
    }

    public Chat_DelNum_Req(Chat_DelNum_Req other) {
        this(PlibWrapperJNI.new_Chat_DelNum_Req__SWIG_1(getCPtr(other), other), true);
    }

    /**
     * Builds a new owned native object from the Function's address as Function.
     */
    public Chat_DelNum_Req(Function other) {
        this(PlibWrapperJNI.new_Chat_DelNum_Req__SWIG_2(Function.getCPtr(other), other), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_DelNum_Req_get_id(swigCPtr, this);
    }

}
