package ru.mivitra.cmp.plibwrapper;

/**
 * Native accessors and helpers for chat, registration, client, conference, contact and vector types.
 */
public class PlibWrapperJNI {
  /**
   * Every accessor takes the native address first and the Java proxy second. The proxy argument
   * keeps the wrapper reachable for the whole call, so its finalizer cannot free the native object
   * while the call is still using the address.
   */
  public final static native String Chat_owner_get(long jarg1, Chat jarg1_);
  public final static native void Chat_owner_set(long jarg1, Chat jarg1_, String jarg2);
  public final static native short Chat_state_get(long jarg1, Chat jarg1_);
  public final static native void Chat_state_set(long jarg1, Chat jarg1_, short jarg2);
  /**
   * Message indexes cross as BigInteger because they are unsigned 64-bit values. A signed long
   * would turn anything above 9223372036854775807 negative; for example, 18446744073709551615 fits
   * only in BigInteger.
   */
  public final static native java.math.BigInteger Chat_start_msg_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_start_msg_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_rep_read_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_rep_read_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_rep_final_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_rep_final_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);

  /**
   * SWIGUpcast turns a derived-class address into the base-class address. Under multiple
   * inheritance the two addresses can differ, so the result must be used wherever the base type is
   * expected. Reusing the derived address there is not equivalent.
   */
  public final static native long CheckRegistration_Req_SWIGUpcast(long jarg1);
  public final static native long CheckRegistration_Rsp_SWIGUpcast(long jarg1);
  /**
   * get_id returns the message-type identifier from the native class. Each message type here has
   * its own get_id, and its result does not depend on any field set through these accessors.
   */
  public final static native int CheckRegistration_Req_get_id(long jarg1, CheckRegistration_Req jarg1_);
  public final static native int CheckRegistration_Rsp_get_id(long jarg1, CheckRegistration_Rsp jarg1_);
  public final static native boolean CheckRegistration_Rsp_status_get(long jarg1, CheckRegistration_Rsp jarg1_);
  public final static native void CheckRegistration_Rsp_status_set(long jarg1, CheckRegistration_Rsp jarg1_, boolean jarg2);
  public final static native String CheckRegistration_Req_user_get(long jarg1, CheckRegistration_Req jarg1_);
  public final static native void CheckRegistration_Req_user_set(long jarg1, CheckRegistration_Req jarg1_, String jarg2);

  /**
   * Both connection calls pass the native client address with its proxy. The last argument is a
   * raw native value, which is passed through as given.
   */
  public final static native void Client_OnConnect(long jarg1, Client jarg1_, String jarg2, int jarg3, long jarg4);

  public final static native void Client_OnDisconnect(long jarg1, Client jarg1_, String jarg2, int jarg3, long jarg4);

  public final static native long Client_Indicator_id_get(long jarg1, Client.Indicator jarg1_);
  public final static native void Client_Indicator_id_set(long jarg1, Client.Indicator jarg1_, long jarg2);
  public final static native long Client_Indicator_object_get(long jarg1, Client.Indicator jarg1_);
  public final static native void Client_Indicator_event_set(long jarg1, Client.Indicator jarg1_, boolean jarg2);
  public final static native boolean Client_Indicator_event_get(long jarg1, Client.Indicator jarg1_);


  public final static native long Client_Receive(long jarg1, Client jarg1_, long jarg2);

  public final static native long Client_Request_id_get(long jarg1, Client.Request jarg1_);
  public final static native void Client_Request_id_set(long jarg1, Client.Request jarg1_, long jarg2);

  /**
   * The request is passed by address together with its proxy, so the Request wrapper cannot be
   * finalized while the send is in progress.
   */
  public final static native void Client_Send(long jarg1, Client jarg1_, long jarg2, Client.Request jarg2_);

  public final static native boolean Client_Callbacks_SendString(long jarg1, Client.Callbacks jarg1_, String jarg2);

  public final static native boolean Client_Callbacks_SendBinary(long jarg1, Client.Callbacks jarg1_, byte[] jarg2);

  /**
   * Binary and string streams each return a boolean result from native code. The two are separate
   * entry points, so byte data is never converted through a String.
   */
  public final static native boolean Client_BinStream(long jarg1, Client jarg1_, byte[] jarg2);

  public final static native boolean Client_StrStream(long jarg1, Client jarg1_, String jarg2);

  public final static native boolean Client_Callbacks_SockCommand(long jarg1, Client.Callbacks jarg1_, long jarg2);

  public final static native boolean Client_Callbacks_SendLog(long jarg1, Client.Callbacks jarg1_, String jarg2);

  /**
   * Installs the callbacks by address. The Java Callbacks proxy also goes with the call so it
   * stays reachable while the native side records it.
   */
  public final static native void Client_SetCallbacks(long jarg1, Client jarg1_, long jarg2, Client.Callbacks jarg2_);

  /**
   * Binds a Java Callbacks subclass to its native director so native calls to the callbacks reach
   * the Java overrides. mem_own tells whether the Java proxy owns, and later deletes, the native
   * object. weak_global picks a weak or a strong global reference to the Java object. With a weak
   * one, the Java object can be collected while native code still holds the director.
   */
  public final static native void Client_Callbacks_director_connect(Client.Callbacks obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * With take_or_release true, the Java proxy takes ownership and the director keeps only a weak
   * reference. With false, ownership passes to native code and the director holds a strong
   * reference, which keeps the Java callbacks object reachable until native code drops it.
   */
  public final static native void Client_Callbacks_change_ownership(Client.Callbacks obj, long cptr, boolean take_or_release);

  public final static native long ConfCancel_Ind_SWIGUpcast(long jarg1);

  public final static native String ConfCancel_Ind_call_id_get(long jarg1, ConfCancel_Ind jarg1_);
  public final static native void ConfCancel_Ind_call_id_set(long jarg1, ConfCancel_Ind jarg1_, String jarg2);
  public final static native String ConfCancel_Ind_conf_id_get(long jarg1, ConfCancel_Ind jarg1_);
  public final static native void ConfCancel_Ind_conf_id_set(long jarg1, ConfCancel_Ind jarg1_, String jarg2);

  public final static native int ConfCancel_Ind_get_id(long jarg1, ConfCancel_Ind jarg1_);

  public final static native long Conf_Cnf_SWIGUpcast(long jarg1);
  public final static native long Conf_Info_Req_SWIGUpcast(long jarg1);
  public final static native String Conf_Info_Req_call_id_get(long jarg1, Conf_Info_Req jarg1_);
  public final static native void Conf_Info_Req_call_id_set(long jarg1, Conf_Info_Req jarg1_, String jarg2);
  public final static native java.math.BigInteger Conf_Info_Req_chat_id_get(long jarg1, Conf_Info_Req jarg1_);
  public final static native void Conf_Info_Req_chat_id_set(long jarg1, Conf_Info_Req jarg1_, java.math.BigInteger jarg2);

  public final static native String Conf_Info_Req_voice_server_get(long jarg1, Conf_Info_Req jarg1_);
  public final static native void Conf_Info_Req_voice_server_set(long jarg1, Conf_Info_Req jarg1_, String jarg2);
  public final static native String Conf_Info_Req_conf_id_get(long jarg1, Conf_Info_Req jarg1_);
  public final static native void Conf_Info_Req_conf_id_set(long jarg1, Conf_Info_Req jarg1_, String jarg2);
  public final static native String Conf_Cnf_call_id_get(long jarg1, Conf_Cnf jarg1_);
  public final static native void Conf_Cnf_call_id_set(long jarg1, Conf_Cnf jarg1_, String jarg2);
  public final static native java.math.BigInteger Conf_Cnf_chat_id_get(long jarg1, Conf_Cnf jarg1_);
  public final static native void Conf_Cnf_chat_id_set(long jarg1, Conf_Cnf jarg1_, java.math.BigInteger jarg2);
  public final static native String Conf_Cnf_conf_id_get(long jarg1, Conf_Cnf jarg1_);
  public final static native void Conf_Cnf_conf_id_set(long jarg1, Conf_Cnf jarg1_, String jarg2);

  public final static native String Conf_Cnf_snum_get(long jarg1, Conf_Cnf jarg1_);
  public final static native void Conf_Cnf_snum_set(long jarg1, Conf_Cnf jarg1_, String jarg2);
  public final static native String Conf_Cnf_dnum_get(long jarg1, Conf_Cnf jarg1_);
  public final static native void Conf_Cnf_dnum_set(long jarg1, Conf_Cnf jarg1_, String jarg2);

  public final static native int Conf_Cnf_rsp_get(long jarg1, Conf_Cnf jarg1_);
  public final static native void Conf_Cnf_rsp_set(long jarg1, Conf_Cnf jarg1_, int jarg2);
  public final static native int Conf_Cnf_get_id(long jarg1, Conf_Cnf jarg1_);
  public final static native long Conf_Info_Rsp_SWIGUpcast(long jarg1);
  public final static native int Conf_Info_Req_get_id(long jarg1, Conf_Info_Req jarg1_);
  public final static native int Conf_Info_Rsp_get_id(long jarg1, Conf_Info_Rsp jarg1_);
  /**
   * Returns the address of the vector stored inside the message, not a copy. Any wrapper built on
   * it is valid only while the owning Conf_Info_Rsp is alive, and changes made through it change
   * the message.
   */
  public final static native long Conf_Info_Rsp_numbers_get(long jarg1, Conf_Info_Rsp jarg1_);
  /**
   * The vector is passed as an address together with its proxy. The proxy stays reachable until
   * the native side has finished reading it.
   */
  public final static native void Conf_Info_Rsp_numbers_set(long jarg1, Conf_Info_Rsp jarg1_, long jarg2, StringVector jarg2_);
  public final static native String Conf_Info_Rsp_voice_server_get(long jarg1, Conf_Info_Rsp jarg1_);
  public final static native void Conf_Info_Rsp_voice_server_set(long jarg1, Conf_Info_Rsp jarg1_, String jarg2);
  public final static native String Conf_Info_Rsp_conf_id_get(long jarg1, Conf_Info_Rsp jarg1_);
  public final static native void Conf_Info_Rsp_conf_id_set(long jarg1, Conf_Info_Rsp jarg1_, String jarg2);
  public final static native String Conf_Info_Rsp_call_id_get(long jarg1, Conf_Info_Rsp jarg1_);
  public final static native void Conf_Info_Rsp_call_id_set(long jarg1, Conf_Info_Rsp jarg1_, String jarg2);
  public final static native java.math.BigInteger Conf_Info_Rsp_chat_id_get(long jarg1, Conf_Info_Rsp jarg1_);
  public final static native void Conf_Info_Rsp_chat_id_set(long jarg1, Conf_Info_Rsp jarg1_, java.math.BigInteger jarg2);

  public final static native long ConnectStatus_SWIGUpcast(long jarg1);

  public final static native int ConnectStatus_get_id(long jarg1, ConnectStatus jarg1_);
  public final static native byte ConnectStatus_status_get(long jarg1, ConnectStatus jarg1_);
  public final static native void ConnectStatus_status_set(long jarg1, ConnectStatus jarg1_, byte jarg2);

  public final static native long ContactStatus_Ind_SWIGUpcast(long jarg1);

  public final static native int ContactStatus_Ind_get_id(long jarg1, ContactStatus_Ind jarg1_);

  public final static native short ContactStatus_Ind_status_get(long jarg1, ContactStatus_Ind jarg1_);

  public final static native void ContactStatus_Ind_status_set(long jarg1, ContactStatus_Ind jarg1_, short jarg2);

  public final static native String ContactStatus_Ind_status_data_time_get(long jarg1, ContactStatus_Ind jarg1_);

  public final static native void ContactStatus_Ind_status_data_time_set(long jarg1, ContactStatus_Ind jarg1_, String jarg2);

  public final static native String ContactStatus_Ind_num_get(long jarg1, ContactStatus_Ind jarg1_);

  public final static native void ContactStatus_Ind_num_set(long jarg1, ContactStatus_Ind jarg1_, String jarg2);

  public final static native long ContactUserStatus_Ind_SWIGUpcast(long jarg1);

  public final static native int ContactUserStatus_Ind_get_id(long jarg1, ContactUserStatus_Ind jarg1_);

  public final static native short ContactUserStatus_Ind_user_status_get(long jarg1, ContactUserStatus_Ind jarg1_);

  public final static native void ContactUserStatus_Ind_user_status_set(long jarg1, ContactUserStatus_Ind jarg1_, short jarg2);

  public final static native String ContactUserStatus_Ind_user_status_data_time_get(long jarg1, ContactUserStatus_Ind jarg1_);

  public final static native void ContactUserStatus_Ind_user_status_data_time_set(long jarg1, ContactUserStatus_Ind jarg1_, String jarg2);

  public final static native String ContactUserStatus_Ind_num_get(long jarg1, ContactUserStatus_Ind jarg1_);

  public final static native void ContactUserStatus_Ind_num_set(long jarg1, ContactUserStatus_Ind jarg1_, String jarg2);

	 public final static native long Conf_Req_SWIGUpcast(long jarg1);
 public final static native int Conf_Req_get_id(long jarg1, Conf_Req jarg1_);
 public final static native String Conf_Req_call_id_get(long jarg1, Conf_Req jarg1_);
 public final static native void Conf_Req_call_id_set(long jarg1, Conf_Req jarg1_, String jarg2);
 public final static native java.math.BigInteger Conf_Req_chat_id_get(long jarg1, Conf_Req jarg1_);
 public final static native void Conf_Req_chat_id_set(long jarg1, Conf_Req jarg1_, java.math.BigInteger jarg2);
 /**
  * The numbers list of a conference request is reached through the address of the member vector,
  * like the other numbers fields.
  */
 public final static native long Conf_Req_numbers_get(long jarg1, Conf_Req jarg1_);
 public final static native void Conf_Req_numbers_set(long jarg1, Conf_Req jarg1_, long jarg2, StringVector jarg2_);



 //// Conf_Rsp
 public final static native long Conf_Rsp_SWIGUpcast(long jarg1);
 public final static native int Conf_Rsp_get_id(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native String Conf_Rsp_call_id_get(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native void Conf_Rsp_call_id_set(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_, String jarg2);
 public final static native java.math.BigInteger Conf_Rsp_chat_id_get(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native void Conf_Rsp_chat_id_set(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_, java.math.BigInteger jarg2);
 public final static native String Conf_Rsp_conf_id_get(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native void Conf_Rsp_conf_id_set(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_, String jarg2);
 public final static native String Conf_Rsp_voice_server_get(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native void Conf_Rsp_voice_server_set(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_, String jarg2);

public final static native long Conf_Add_Req_SWIGUpcast(long jarg1);
public final static native int Conf_Add_Req_get_id(long jarg1, Conf_Add_Req jarg1_);
public final static native String Conf_Add_Req_call_id_get(long jarg1, Conf_Add_Req jarg1_);
public final static native void Conf_Add_Req_call_id_set(long jarg1, Conf_Add_Req jarg1_, String jarg2);
public final static native java.math.BigInteger Conf_Add_Req_chat_id_get(long jarg1, Conf_Add_Req jarg1_);
public final static native void Conf_Add_Req_chat_id_set(long jarg1, Conf_Add_Req jarg1_, java.math.BigInteger jarg2);
public final static native String Conf_Add_Req_conf_id_get(long jarg1, Conf_Add_Req jarg1_);
public final static native void Conf_Add_Req_conf_id_set(long jarg1, Conf_Add_Req jarg1_, String jarg2);
public final static native String Conf_Add_Req_voice_server_get(long jarg1, Conf_Add_Req jarg1_);
public final static native void Conf_Add_Req_voice_server_set(long jarg1, Conf_Add_Req jarg1_, String jarg2);
public final static native long Conf_Add_Req_numbers_get(long jarg1, Conf_Add_Req jarg1_);
public final static native void Conf_Add_Req_numbers_set(long jarg1, Conf_Add_Req jarg1_, long jarg2, StringVector jarg2_);

public final static native long Conf_Add_Rsp_SWIGUpcast(long jarg1);
public final static native int Conf_Add_Rsp_get_id(long jarg1, Conf_Add_Rsp jarg1_);
public final static native String Conf_Add_Rsp_call_id_get(long jarg1, Conf_Add_Rsp jarg1_);
public final static native void Conf_Add_Rsp_call_id_set(long jarg1, Conf_Add_Rsp jarg1_, String jarg2);
public final static native java.math.BigInteger Conf_Add_Rsp_chat_id_get(long jarg1, Conf_Add_Rsp jarg1_);
public final static native void Conf_Add_Rsp_chat_id_set(long jarg1, Conf_Add_Rsp jarg1_, java.math.BigInteger jarg2);
public final static native String Conf_Add_Rsp_conf_id_get(long jarg1, Conf_Add_Rsp jarg1_);
public final static native void Conf_Add_Rsp_conf_id_set(long jarg1, Conf_Add_Rsp jarg1_, String jarg2);

public final static native long Conf_Del_Req_SWIGUpcast(long jarg1);
public final static native int Conf_Del_Req_get_id(long jarg1, Conf_Del_Req jarg1_);
public final static native String Conf_Del_Req_call_id_get(long jarg1, Conf_Del_Req jarg1_);
public final static native void Conf_Del_Req_call_id_set(long jarg1, Conf_Del_Req jarg1_, String jarg2);
public final static native java.math.BigInteger Conf_Del_Req_chat_id_get(long jarg1, Conf_Del_Req jarg1_);
public final static native void Conf_Del_Req_chat_id_set(long jarg1, Conf_Del_Req jarg1_, java.math.BigInteger jarg2);
public final static native String Conf_Del_Req_conf_id_get(long jarg1, Conf_Del_Req jarg1_);
public final static native void Conf_Del_Req_conf_id_set(long jarg1, Conf_Del_Req jarg1_, String jarg2);
public final static native String Conf_Del_Req_voice_server_get(long jarg1, Conf_Del_Req jarg1_);
public final static native void Conf_Del_Req_voice_server_set(long jarg1, Conf_Del_Req jarg1_, String jarg2);
public final static native long Conf_Del_Req_numbers_get(long jarg1, Conf_Del_Req jarg1_);
public final static native void Conf_Del_Req_numbers_set(long jarg1, Conf_Del_Req jarg1_, long jarg2, StringVector jarg2_);

public final static native long Conf_Del_Rsp_SWIGUpcast(long jarg1);
public final static native int Conf_Del_Rsp_get_id(long jarg1, Conf_Del_Rsp jarg1_);
public final static native String Conf_Del_Rsp_call_id_get(long jarg1, Conf_Del_Rsp jarg1_);
public final static native void Conf_Del_Rsp_call_id_set(long jarg1, Conf_Del_Rsp jarg1_, String jarg2);
public final static native java.math.BigInteger Conf_Del_Rsp_chat_id_get(long jarg1, Conf_Del_Rsp jarg1_);
public final static native void Conf_Del_Rsp_chat_id_set(long jarg1, Conf_Del_Rsp jarg1_, java.math.BigInteger jarg2);
public final static native String Conf_Del_Rsp_conf_id_get(long jarg1, Conf_Del_Rsp jarg1_);
public final static native void Conf_Del_Rsp_conf_id_set(long jarg1, Conf_Del_Rsp jarg1_, String jarg2);

public final static native long Conf_GetActive_Req_SWIGUpcast(long jarg1);
public final static native int Conf_GetActive_Req_get_id(long jarg1, Conf_GetActive_Req jarg1_);

public final static native long Conf_GetActive_Rsp_SWIGUpcast(long jarg1);
public final static native int Conf_GetActive_Rsp_get_id(long jarg1, Conf_GetActive_Rsp jarg1_);

/**
 * Like the other vector getters, this yields the address of the member held by the response, so it
 * shares the response's lifetime.
 */
public final static native long Conf_GetActive_Rsp_chat_ids_get(long jarg1, Conf_GetActive_Rsp jarg1_);
public final static native void Conf_GetActive_Rsp_chat_ids_set(long jarg1, Conf_GetActive_Rsp jarg1_, long jarg2, LongVector jarg2_);


public final static native long Conf_Ind_SWIGUpcast(long jarg1);
public final static native int Conf_Ind_get_id(long jarg1, Conf_Ind jarg1_);
public final static native String Conf_Ind_call_id_get(long jarg1, Conf_Ind jarg1_);
public final static native void Conf_Ind_call_id_set(long jarg1, Conf_Ind jarg1_, String jarg2);
public final static native java.math.BigInteger Conf_Ind_chat_id_get(long jarg1, Conf_Ind jarg1_);
public final static native void Conf_Ind_chat_id_set(long jarg1, Conf_Ind jarg1_, java.math.BigInteger jarg2);
public final static native String Conf_Ind_conf_id_get(long jarg1, Conf_Ind jarg1_);
public final static native void Conf_Ind_conf_id_set(long jarg1, Conf_Ind jarg1_, String jarg2);
public final static native String Conf_Ind_snum_get(long jarg1, Conf_Ind jarg1_);
public final static native void Conf_Ind_snum_set(long jarg1, Conf_Ind jarg1_, String jarg2);
public final static native String Conf_Ind_dnum_get(long jarg1, Conf_Ind jarg1_);
public final static native void Conf_Ind_dnum_set(long jarg1, Conf_Ind jarg1_, String jarg2);
public final static native String Conf_Ind_voice_server_get(long jarg1, Conf_Ind jarg1_);
public final static native void Conf_Ind_voice_server_set(long jarg1, Conf_Ind jarg1_, String jarg2);




/**
 * Capacity and reserve use long because the native size type is unsigned. Size and indexes are
 * int, which caps usable indexes at 2147483647.
 */
public final static native long ContactVector_capacity(long jarg1, ContactVector jarg1_);

/**
 * Returns the address of the element inside the vector. A later push_back or reserve can
 * reallocate storage and leave that address dangling. An index outside 0..size-1 is reported as an
 * out-of-range error instead of being read.
 */
public final static native long ContactVector_get(long jarg1, ContactVector jarg1_, int jarg2);

public final static native boolean ContactVector_isEmpty(long jarg1, ContactVector jarg1_);

/**
 * Adds a copy of the given Contact at the end. Later changes to the original Contact do not reach
 * the stored element.
 */
public final static native void ContactVector_push_back(long jarg1, ContactVector jarg1_, long jarg2, Contact jarg2_);

/**
 * Removes the half-open range from jarg2 up to but not including jarg3. For example, on 5
 * elements, removeRange(1, 3) drops indexes 1 and 2 and leaves 3 elements.
 */
public final static native void ContactVector_removeRange(long jarg1, ContactVector jarg1_, int jarg2, int jarg3);

/**
 * Reserving only changes capacity, never size. A value below the current capacity leaves it
 * unchanged.
 */
public final static native void ContactVector_reserve(long jarg1, ContactVector jarg1_, long jarg2);

/**
 * Replaces the element at jarg2 with a copy of jarg3_ and returns the address of the element that
 * was there before.
 */
public final static native long ContactVector_set(long jarg1, ContactVector jarg1_, int jarg2, long jarg3, Contact jarg3_);

public final static native int ContactVector_size(long jarg1, ContactVector jarg1_);

/**
 * Clearing empties the vector. Element addresses obtained earlier through get no longer point at
 * live contacts.
 */
public final static native void ContactVector_clear(long jarg1, ContactVector jarg1_);


/**
 * Address of the AddInfoVector member inside this Contact. It is valid only while the Contact is
 * alive.
 */
public final static native long Contact_add_info_get(long jarg1, Contact jarg1_);

public final static native void Contact_add_info_set(long jarg1, Contact jarg1_, long jarg2, AddInfoVector jarg2_);

public final static native String Contact_avatar_get(long jarg1, Contact jarg1_);

public final static native void Contact_avatar_set(long jarg1, Contact jarg1_, String jarg2);

public final static native boolean Contact_del_get(long jarg1, Contact jarg1_);

public final static native void Contact_del_set(long jarg1, Contact jarg1_, boolean jarg2);

/**
 * The email list is a StringVector member reached by address. Edits through the returned wrapper
 * change this Contact directly.
 */
public final static native long Contact_email_get(long jarg1, Contact jarg1_);

public final static native void Contact_email_set(long jarg1, Contact jarg1_, long jarg2, StringVector jarg2_);

public final static native String Contact_fname_get(long jarg1, Contact jarg1_);

public final static native void Contact_fname_set(long jarg1, Contact jarg1_, String jarg2);

/**
 * hindex is an unsigned 64-bit value, so it is carried as BigInteger for the same reason as the
 * chat indexes.
 */
public final static native java.math.BigInteger Contact_hindex_get(long jarg1, Contact jarg1_);

public final static native void Contact_hindex_set(long jarg1, Contact jarg1_, java.math.BigInteger jarg2);

public final static native boolean Contact_implicit_get(long jarg1, Contact jarg1_);

public final static native void Contact_implicit_set(long jarg1, Contact jarg1_, boolean jarg2);

public final static native String Contact_lname_get(long jarg1, Contact jarg1_);

public final static native void Contact_lname_set(long jarg1, Contact jarg1_, String jarg2);

public final static native String Contact_name_get(long jarg1, Contact jarg1_);

public final static native void Contact_name_set(long jarg1, Contact jarg1_, String jarg2);

public final static native String Contact_num_get(long jarg1, Contact jarg1_);

public final static native void Contact_num_set(long jarg1, Contact jarg1_, String jarg2);

/**
 * Returns the address of the Organization held inside the Contact rather than a separate object.
 */
public final static native long Contact_organization_get(long jarg1, Contact jarg1_);

/**
 * The Organization proxy is passed with its address so it stays reachable while the native side
 * reads it.
 */
public final static native void Contact_organization_set(long jarg1, Contact jarg1_, long jarg2, Organization jarg2_);

/**
 * The phone list follows the same member-address rule as the other vector fields.
 */
public final static native long Contact_phones_get(long jarg1, Contact jarg1_);

public final static native void Contact_phones_set(long jarg1, Contact jarg1_, long jarg2, PhoneVector jarg2_);

public final static native boolean Contact_torronor_get(long jarg1, Contact jarg1_);

public final static native void Contact_torronor_set(long jarg1, Contact jarg1_, boolean jarg2);

public final static native String Contact_rnum_get(long jarg1, Contact jarg1_);

public final static native void Contact_rnum_set(long jarg1, Contact jarg1_, String jarg2);

public final static native String Contact_user_id_get(long jarg1, Contact jarg1_);

public final static native void Contact_user_id_set(long jarg1, Contact jarg1_, String jarg2);

	/**
	 * CreditInfoVector follows the same contract as ContactVector: int indexes, a long capacity,
	 * copies on insertion, and set returning the replaced element's address.
	 */
	public final static native long CreditInfoVector_capacity(long cPtr, CreditInfoVector obj);
	public final static native void CreditInfoVector_clear(long cPtr, CreditInfoVector obj);
	/**
	 * An index outside 0..size-1 is reported as an out-of-range error instead of being read.
	 */
	public final static native long CreditInfoVector_get(long cPtr, CreditInfoVector obj, int index);
	public final static native boolean CreditInfoVector_isEmpty(long cPtr, CreditInfoVector obj);
	public final static native void CreditInfoVector_push_back(long cPtr, CreditInfoVector obj, long jarg2, CreditInfo jarg2_);
	/**
	 * Removes the half-open range from jarg2 up to but not including jarg3, as in ContactVector.
	 */
	public final static native void CreditInfoVector_removeRange(long cPtr, CreditInfoVector obj, int jarg2, int jarg3);
	public final static native void CreditInfoVector_reserve(long cPtr, CreditInfoVector obj, long jarg2);
	public final static native long CreditInfoVector_set(long cPtr, CreditInfoVector obj, int jarg2, long jarg3, CreditInfo jarg3_);
	public final static native int CreditInfoVector_size(long cPtr, CreditInfoVector obj);



	//class CreditInfo
	public final static native String CreditInfo_fee_get(long cPtr, CreditInfo obj);

}
