/*
 * Within this package the name Object refers to this wrapper, not java.lang.Object, so classes
 * such as Msg_Ind extend it. It keeps its own pointer and passes the upcast pointer to PLObject.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * базовый класс
 */
public class Object extends PLObject {
  private transient long swigCPtr;

  protected Object(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Object_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Object obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Object(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

}
