/*
 * Wraps a native request made of a chat id and a list of number strings, both accessed through
 * PlibWrapperJNI. There are three public constructors: an empty one, one that copies another
 * Chat_DelAdmin_Req, and one that builds from any Function. Each creates a new native object owned
 * by the wrapper, which delete() frees once.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Удаление администраторов чата
 */
public class Chat_DelAdmin_Req extends Function {
    private transient long swigCPtr;

    protected Chat_DelAdmin_Req(long cPtr, boolean cMemoryOwn) {
        super(PlibWrapperJNI.Chat_DelAdmin_Req_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Chat_DelAdmin_Req obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
    }

    /**
     * Frees native memory only when owned, and clears the flag first so that a second call cannot
     * free it twice; afterwards the base class runs its own delete.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PlibWrapperJNI.delete_Chat_DelAdmin_Req(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public void setChat_id(java.math.BigInteger value) {
        PlibWrapperJNI.Chat_DelAdmin_Req_chat_id_set(swigCPtr, this, value);
    }

    public java.math.BigInteger getChat_id() {
        return PlibWrapperJNI.Chat_DelAdmin_Req_chat_id_get(swigCPtr, this);
    }

    public void setNumbers(StringVector value) {
        PlibWrapperJNI.Chat_DelAdmin_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
    }

    public StringVector getNumbers() {
        long cPtr = PlibWrapperJNI.Chat_DelAdmin_Req_numbers_get(swigCPtr, this);
        // Null when the native side reports no vector; a non-null result wraps the address without
        // taking ownership.
        return (cPtr == 0) ? null : new StringVector(cPtr, false);
    }

    public Chat_DelAdmin_Req() {
        this(PlibWrapperJNI.new_Chat_DelAdmin_Req__SWIG_0(), true);
    }

    public Chat_DelAdmin_Req(Chat_DelAdmin_Req other) {
        this(PlibWrapperJNI.new_Chat_DelAdmin_Req__SWIG_1(getCPtr(other), other), true);
    }

    /**
     * Accepts any Function; the native constructor receives that object's Function-typed address
     * and returns a new object that this wrapper owns.
     */
    public Chat_DelAdmin_Req(Function other) {
        this(PlibWrapperJNI.new_Chat_DelAdmin_Req__SWIG_2(Function.getCPtr(other), other), true);
    }

    public int get_id() {
        return PlibWrapperJNI.Chat_DelAdmin_Req_get_id(swigCPtr, this);
    }

}
