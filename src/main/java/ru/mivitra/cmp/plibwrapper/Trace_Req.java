/*
 * Java handle for a native Trace_Req record, a Function-derived request carrying platform, source,
 * level and text. Every accessor sends the stored pointer to PlibWrapperJNI, so the values are
 * held in native memory and the Java object is only a handle. The public constructors create and
 * own a native instance, and delete() must be called to release it.
 */
package ru.mivitra.cmp.plibwrapper;

public class Trace_Req extends Function {
  private transient long swigCPtr;

  protected Trace_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Trace_Req_SWIGUpcast(cPtr), cMemoryOwn);
    // Keeping the unconverted pointer matters because the field accessors below need the Trace_Req
    // address, not the Function one.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Trace_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Trace_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setPlatform(short value) {
    PlibWrapperJNI.Trace_Req_platform_set(swigCPtr, this, value);
  }

  public short getPlatform() {
    return PlibWrapperJNI.Trace_Req_platform_get(swigCPtr, this);
  }

  public void setSource(long value) {
    PlibWrapperJNI.Trace_Req_source_set(swigCPtr, this, value);
  }

  public long getSource() {
    return PlibWrapperJNI.Trace_Req_source_get(swigCPtr, this);
  }

  public void setLevel(long value) {
    PlibWrapperJNI.Trace_Req_level_set(swigCPtr, this, value);
  }

  public long getLevel() {
    return PlibWrapperJNI.Trace_Req_level_get(swigCPtr, this);
  }

  public void setText(String value) {
    PlibWrapperJNI.Trace_Req_text_set(swigCPtr, this, value);
  }

  public String getText() {
    return PlibWrapperJNI.Trace_Req_text_get(swigCPtr, this);
  }

  public Trace_Req() {
    this(PlibWrapperJNI.new_Trace_Req__SWIG_0(), true);
  }

  public Trace_Req(Trace_Req obj) {
    this(PlibWrapperJNI.new_Trace_Req__SWIG_1(Trace_Req.getCPtr(obj), obj), true);
  }

  public Trace_Req(Function base) {
    // Builds a new owned Trace_Req from an existing Function handle's native pointer; this
    // constructor leaves the base object's ownership flag unchanged.
    this(PlibWrapperJNI.new_Trace_Req__SWIG_2(Function.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Trace_Req_get_id(swigCPtr, this);
  }

}
