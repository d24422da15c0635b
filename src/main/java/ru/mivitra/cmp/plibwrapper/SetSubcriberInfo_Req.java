/*
 * Wraps a native subscriber-info request object held by address and exposes each of its fields as
 * a get/set pair that reads or writes the native struct through PlibWrapperJNI. A request can be
 * built empty, copied from another request, or built from a generic Function, and each of the
 * three public constructors leaves this wrapper owning the native object it receives. delete frees
 * that object at most once and zeroes the pointer, so it belongs after the last field access.
 */
package ru.mivitra.cmp.plibwrapper;

public class SetSubcriberInfo_Req extends Function {
  /**
   * Address of the native request as this class sees it, kept apart from the base class's handle,
   * which is given the upcast address; zero after delete.
   */
  private transient long swigCPtr;

  /**
   * Takes an existing native pointer, and cMemoryOwn says whether delete should free it. The base
   * class receives the pointer converted by the upcast call, while this class keeps the original
   * for its own JNI calls.
   */
  protected SetSubcriberInfo_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.SetSubcriberInfo_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns the raw address to hand to JNI; a null wrapper maps to 0, so the copy constructor can
   * be passed null without a NullPointerException here.
   */
  protected static long getCPtr(SetSubcriberInfo_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Left empty, so garbage collection never frees the native object through this class; release it
   * with delete.
   */
  protected void finalize() {
  }

  /**
   * Synchronized so two threads cannot both see ownership set and free the same native object. The
   * flag is cleared before the native free and the pointer zeroed after, so a second call skips
   * the free; the base class's delete then runs as well.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_SetSubcriberInfo_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Every setter and getter passes the pointer and this to one JNI routine for the named field;
   * because this is an argument, the wrapper stays reachable while the native call runs. Strings
   * cross as Java String in both directions.
   */
  public void setNumber(String value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_number_set(swigCPtr, this, value);
  }

  public String getNumber() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_number_get(swigCPtr, this);
  }

  public void setHost(String value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_host_set(swigCPtr, this, value);
  }

  public String getHost() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_host_get(swigCPtr, this);
  }

  public void setPort(String value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_port_set(swigCPtr, this, value);
  }

  public String getPort() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_port_get(swigCPtr, this);
  }

  public void setUID(String value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_UID_set(swigCPtr, this, value);
  }

  public String getUID() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_UID_get(swigCPtr, this);
  }

  public void setDevID(String value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_DevID_set(swigCPtr, this, value);
  }

  public String getDevID() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_DevID_get(swigCPtr, this);
  }

  public void setUser_agent(String value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_user_agent_set(swigCPtr, this, value);
  }

  public String getUser_agent() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_user_agent_get(swigCPtr, this);
  }

  /**
   * reg_expires is carried as a Java long, as are user_version and delay further down.
   */
  public void setReg_expires(long value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_reg_expires_set(swigCPtr, this, value);
  }

  public long getReg_expires() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_reg_expires_get(swigCPtr, this);
  }

  public void setCode(String value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_code_set(swigCPtr, this, value);
  }

  public String getCode() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_code_get(swigCPtr, this);
  }

  public void setPassword(String value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_password_set(swigCPtr, this, value);
  }

  public String getPassword() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_password_get(swigCPtr, this);
  }

  public void setUser_type(short value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_user_type_set(swigCPtr, this, value);
  }

  public short getUser_type() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_user_type_get(swigCPtr, this);
  }

  public void setUser_version(long value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_user_version_set(swigCPtr, this, value);
  }

  public long getUser_version() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_user_version_get(swigCPtr, this);
  }

  public void setUser_client(short value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_user_client_set(swigCPtr, this, value);
  }

  public short getUser_client() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_user_client_get(swigCPtr, this);
  }

  /**
   * Flag fields such as this one map to Java boolean in both directions.
   */
  public void setNew_registration(boolean value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_new_registration_set(swigCPtr, this, value);
  }

  public boolean getNew_registration() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_new_registration_get(swigCPtr, this);
  }

  public void setReg_mode(short value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_reg_mode_set(swigCPtr, this, value);
  }

  public short getReg_mode() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_reg_mode_get(swigCPtr, this);
  }

  public void setDel_reg_auto_offline(boolean value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_del_reg_auto_offline_set(swigCPtr, this, value);
  }

  public boolean getDel_reg_auto_offline() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_del_reg_auto_offline_get(swigCPtr, this);
  }

  public void setLog_level(short value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_log_level_set(swigCPtr, this, value);
  }

  public short getLog_level() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_log_level_get(swigCPtr, this);
  }

  public void setDelay(long value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_delay_set(swigCPtr, this, value);
  }

  public long getDelay() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_delay_get(swigCPtr, this);
  }

  public void setNum_list_ex(boolean value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_num_list_ex_set(swigCPtr, this, value);
  }

  public boolean getNum_list_ex() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_num_list_ex_get(swigCPtr, this);
  }

  public void setService_msg(boolean value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_service_msg_set(swigCPtr, this, value);
  }

  public boolean getService_msg() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_service_msg_get(swigCPtr, this);
  }

  public void setRoles(boolean value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_roles_set(swigCPtr, this, value);
  }

  public boolean getRoles() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_roles_get(swigCPtr, this);
  }

  public void setFree_reg(short value) {
    PlibWrapperJNI.SetSubcriberInfo_Req_free_reg_set(swigCPtr, this, value);
  }

  public short getFree_reg() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_free_reg_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native request and takes ownership of it, so delete will free it.
   */
  public SetSubcriberInfo_Req() {
    this(PlibWrapperJNI.new_SetSubcriberInfo_Req__SWIG_0(), true);
  }

  /**
   * Builds a new owned native request from another one; a null source reaches the native side as
   * pointer 0 through getCPtr.
   */
  public SetSubcriberInfo_Req(SetSubcriberInfo_Req pFunc) {
    this(PlibWrapperJNI.new_SetSubcriberInfo_Req__SWIG_1(SetSubcriberInfo_Req.getCPtr(pFunc), pFunc), true);
  }

  /**
   * Builds a request from a generic Function's native object, whose address comes from
   * Function.getCPtr; the returned native object is owned by this wrapper.
   */
  public SetSubcriberInfo_Req(Function pFunc) {
    this(PlibWrapperJNI.new_SetSubcriberInfo_Req__SWIG_2(Function.getCPtr(pFunc), pFunc), true);
  }

  /**
   * Asks the native object for its message id; the value comes from the native side, not from any
   * field set through this class.
   */
  public int get_id() {
    return PlibWrapperJNI.SetSubcriberInfo_Req_get_id(swigCPtr, this);
  }

}
