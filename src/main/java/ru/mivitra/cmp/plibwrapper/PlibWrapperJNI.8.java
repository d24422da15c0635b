package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Native JNI accessors of the wrapper bindings.
 */
public class PlibWrapperJNI {

  /**
   * Every method here is native, so the library that implements them must be loaded before any of
   * them is first called. Until then, each call throws UnsatisfiedLinkError. Throughout, the long
   * argument is the native address of an object, and the argument that follows it is the Java
   * object owning that address. Passing the Java object as well keeps it reachable for the whole
   * native call. That way the garbage collector cannot release the native memory while native code
   * is still using it. Keep each pair matched: an address from one object paired with a different
   * object gives no such guarantee.
   */
  public final static native void PhoneVector_clear(long jarg1, PhoneVector jarg1_);
  /**
   * The index is a Java int, so get and set can reach at most Integer.MAX_VALUE (2147483647)
   * elements, even though reserve accepts a long. The result is a native address, not a Java
   * object.
   */
  public final static native long PhoneVector_get(long jarg1, PhoneVector jarg1_, int jarg2);
  public final static native boolean PhoneVector_isEmpty(long jarg1, PhoneVector jarg1_);
  /**
   * The Phone being appended is passed both as an address and as an object, for the same
   * reachability reason as the vector itself. Both values must describe the same Phone.
   */
  public final static native void PhoneVector_push_back(long jarg1, PhoneVector jarg1_, long jarg2, Phone jarg2_);
  public final static native void PhoneVector_removeRange(long jarg1, PhoneVector jarg1_, int jarg2, int jarg3);
  /**
   * reserve and capacity take or return long counts, while size returns an int. A reserved count
   * can therefore exceed anything size is able to report.
   */
  public final static native void PhoneVector_reserve(long jarg1, PhoneVector jarg1_, long jarg2);
  /**
   * set uses the same int index as get and returns a native address, as get does. The Phone being
   * stored is passed as an address and object pair, like the vector.
   */
  public final static native long PhoneVector_set(long jarg1, PhoneVector jarg1_, int jarg2, long jarg3, Phone jarg3_);
  public final static native int PhoneVector_size(long jarg1, PhoneVector jarg1_);
  public final static native String Phone_num_get(long jarg1, Phone jarg1_);
  public final static native void Phone_num_set(long jarg1, Phone jarg1_, String jarg2);
  public final static native String Phone_type_get(long jarg1, Phone jarg1_);
  public final static native void Phone_type_set(long jarg1, Phone jarg1_, String jarg2);
  /**
   * An upcast returns the address of the base-class part of the message. Under C++ multiple
   * inheritance that address can differ from the input. Code that needs the base object must
   * therefore use the returned value rather than reuse the original address. The same rule applies
   * to every other SWIGUpcast method here.
   */
  public final static native long Ping_Cnf_SWIGUpcast(long jarg1);
  /**
   * This class has no setter for the id, so a message id can be read through these bindings but
   * not written. Every other get_id accessor here is also read-only.
   */
  public final static native int Ping_Cnf_get_id(long jarg1, Ping_Cnf jarg1_);
  public final static native int Ping_Cnf_rsp_get(long jarg1, Ping_Cnf jarg1_);
  public final static native void Ping_Cnf_rsp_set(long jarg1, Ping_Cnf jarg1_, int jarg2);
  public final static native long Ping_Ind_SWIGUpcast(long jarg1);
  public final static native int Ping_Ind_get_id(long jarg1, Ping_Ind jarg1_);
  public final static native long Ping_Req_SWIGUpcast(long jarg1);
  public final static native int Ping_Req_get_id(long jarg1, Ping_Req jarg1_);
  public final static native long Ping_Rsp_SWIGUpcast(long jarg1);
  public final static native int Ping_Rsp_get_id(long jarg1, Ping_Rsp jarg1_);
  public final static native long TorronorAPI_Media_file_code_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_code_set(long jarg1, TorronorAPI_Media jarg1_, long jarg2);
  public final static native String TorronorAPI_Media_file_ext_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_ext_set(long jarg1, TorronorAPI_Media jarg1_, String jarg2);
  public final static native String TorronorAPI_Media_file_name_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_name_set(long jarg1, TorronorAPI_Media jarg1_, String jarg2);
  /**
   * file_size crosses as BigInteger rather than long. A value above Long.MAX_VALUE
   * (9223372036854775807) can therefore be carried to and from the Java side without wrapping to a
   * negative number, which a Java long cannot do. chat_id, msg_index and sm_id below use
   * BigInteger the same way.
   */
  public final static native BigInteger TorronorAPI_Media_file_size_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_size_set(long jarg1, TorronorAPI_Media jarg1_, BigInteger jarg2);
  public final static native int TorronorAPI_Media_file_type_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_type_set(long jarg1, TorronorAPI_Media jarg1_, int jarg2);
  public final static native String TorronorAPI_Media_file_uid_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_uid_set(long jarg1, TorronorAPI_Media jarg1_, String jarg2);
  public final static native long TorronorAPI_Media_size_h_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_size_h_set(long jarg1, TorronorAPI_Media jarg1_, long jarg2);
  public final static native long TorronorAPI_Media_size_w_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_size_w_set(long jarg1, TorronorAPI_Media jarg1_, long jarg2);
  public final static native long TorronorAPI_Media_time_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_time_set(long jarg1, TorronorAPI_Media jarg1_, long jarg2);
  public final static native long PushClearCalls_Req_SWIGUpcast(long jarg1);
  public final static native int PushClearCalls_Req_get_id(long jarg1, PushClearCalls_Req jarg1_);
  public final static native long PushClearCalls_Rsp_SWIGUpcast(long jarg1);
  public final static native int PushClearCalls_Rsp_get_id(long jarg1, PushClearCalls_Rsp jarg1_);
  public final static native long PushToken_Req_SWIGUpcast(long jarg1);
  public final static native int PushToken_Req_get_id(long jarg1, PushToken_Req jarg1_);
  public final static native String PushToken_Req_token_get(long jarg1, PushToken_Req jarg1_);
  public final static native void PushToken_Req_token_set(long jarg1, PushToken_Req jarg1_, String jarg2);
  public final static native String PushToken_Req_token_voip_get(long jarg1, PushToken_Req jarg1_);
  public final static native void PushToken_Req_token_voip_set(long jarg1, PushToken_Req jarg1_, String jarg2);
  public final static native long PushToken_Rsp_SWIGUpcast(long jarg1);
  public final static native int PushToken_Rsp_get_id(long jarg1, PushToken_Rsp jarg1_);
  public final static native long RegistrationRequired_Cnf_SWIGUpcast(long jarg1);
  public final static native String RegistrationRequired_Cnf_code_get(long jarg1, RegistrationRequired_Cnf jarg1_);
  public final static native void RegistrationRequired_Cnf_code_set(long jarg1, RegistrationRequired_Cnf jarg1_, String jarg2);
  public final static native int RegistrationRequired_Cnf_get_id(long jarg1, RegistrationRequired_Cnf jarg1_);
  public final static native String RegistrationRequired_Cnf_password_get(long jarg1, RegistrationRequired_Cnf jarg1_);
  public final static native void RegistrationRequired_Cnf_password_set(long jarg1, RegistrationRequired_Cnf jarg1_, String jarg2);
  public final static native long RegistrationRequired_Ind_SWIGUpcast(long jarg1);
  /**
   * entry_by_pwd crosses as a Java byte, so the Java side can only hold -128 to 127. An 8-bit
   * native value of 200 would read here as -56.
   */
  public final static native byte RegistrationRequired_Ind_entry_by_pwd_get(long jarg1, RegistrationRequired_Ind jarg1_);
  public final static native void RegistrationRequired_Ind_entry_by_pwd_set(long jarg1, RegistrationRequired_Ind jarg1_, byte jarg2);
  /**
   * error_code crosses as a boolean, so only true or false can be stored or read through these two
   * accessors. No numeric code is available from them.
   */
  public final static native boolean RegistrationRequired_Ind_error_code_get(long jarg1, RegistrationRequired_Ind jarg1_);
  public final static native void RegistrationRequired_Ind_error_code_set(long jarg1, RegistrationRequired_Ind jarg1_, boolean jarg2);
  public final static native int RegistrationRequired_Ind_get_id(long jarg1, RegistrationRequired_Ind jarg1_);
  public final static native long Rep_Cnf_SWIGUpcast(long jarg1);
  /**
   * chat_id uses BigInteger here and in every other message type below. Compare values with
   * equals, not ==, because two equal BigInteger values can be distinct objects.
   */
  public final static native BigInteger Rep_Cnf_chat_id_get(long jarg1, Rep_Cnf jarg1_);
  public final static native void Rep_Cnf_chat_id_set(long jarg1, Rep_Cnf jarg1_, BigInteger jarg2);
  public final static native String Rep_Cnf_dnum_get(long jarg1, Rep_Cnf jarg1_);
  public final static native void Rep_Cnf_dnum_set(long jarg1, Rep_Cnf jarg1_, String jarg2);
  public final static native int Rep_Cnf_get_id(long jarg1, Rep_Cnf jarg1_);
  public final static native BigInteger Rep_Cnf_msg_index_get(long jarg1, Rep_Cnf jarg1_);
  public final static native void Rep_Cnf_msg_index_set(long jarg1, Rep_Cnf jarg1_, BigInteger jarg2);
  public final static native int Rep_Cnf_rsp_get(long jarg1, Rep_Cnf jarg1_);
  public final static native void Rep_Cnf_rsp_set(long jarg1, Rep_Cnf jarg1_, int jarg2);
  public final static native BigInteger Rep_Cnf_sm_id_get(long jarg1, Rep_Cnf jarg1_);
  public final static native void Rep_Cnf_sm_id_set(long jarg1, Rep_Cnf jarg1_, BigInteger jarg2);
  public final static native String Rep_Cnf_snum_get(long jarg1, Rep_Cnf jarg1_);
  public final static native void Rep_Cnf_snum_set(long jarg1, Rep_Cnf jarg1_, String jarg2);
  public final static native short Rep_Cnf_status_get(long jarg1, Rep_Cnf jarg1_);
  public final static native void Rep_Cnf_status_set(long jarg1, Rep_Cnf jarg1_, short jarg2);
  public final static native long Rep_Ind_SWIGUpcast(long jarg1);
  public final static native BigInteger Rep_Ind_chat_id_get(long jarg1, Rep_Ind jarg1_);
  public final static native void Rep_Ind_chat_id_set(long jarg1, Rep_Ind jarg1_, BigInteger jarg2);
  public final static native String Rep_Ind_date_time_get(long jarg1, Rep_Ind jarg1_);
  public final static native void Rep_Ind_date_time_set(long jarg1, Rep_Ind jarg1_, String jarg2);
  public final static native String Rep_Ind_dnum_get(long jarg1, Rep_Ind jarg1_);
  public final static native void Rep_Ind_dnum_set(long jarg1, Rep_Ind jarg1_, String jarg2);
  public final static native int Rep_Ind_get_id(long jarg1, Rep_Ind jarg1_);
  public final static native BigInteger Rep_Ind_msg_index_get(long jarg1, Rep_Ind jarg1_);
  public final static native void Rep_Ind_msg_index_set(long jarg1, Rep_Ind jarg1_, BigInteger jarg2);
  public final static native BigInteger Rep_Ind_sm_id_get(long jarg1, Rep_Ind jarg1_);
  public final static native void Rep_Ind_sm_id_set(long jarg1, Rep_Ind jarg1_, BigInteger jarg2);
  public final static native String Rep_Ind_snum_get(long jarg1, Rep_Ind jarg1_);
  public final static native void Rep_Ind_snum_set(long jarg1, Rep_Ind jarg1_, String jarg2);
  public final static native short Rep_Ind_status_get(long jarg1, Rep_Ind jarg1_);
  public final static native void Rep_Ind_status_set(long jarg1, Rep_Ind jarg1_, short jarg2);
  public final static native long Rep_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Rep_Req_chat_id_get(long jarg1, Rep_Req jarg1_);
  public final static native void Rep_Req_chat_id_set(long jarg1, Rep_Req jarg1_, BigInteger jarg2);
  public final static native short Rep_Req_chat_private_get(long jarg1, Rep_Req jarg1_);
  public final static native void Rep_Req_chat_private_set(long jarg1, Rep_Req jarg1_, short jarg2);
  public final static native String Rep_Req_dnum_get(long jarg1, Rep_Req jarg1_);
  public final static native void Rep_Req_dnum_set(long jarg1, Rep_Req jarg1_, String jarg2);
  public final static native int Rep_Req_get_id(long jarg1, Rep_Req jarg1_);
  public final static native BigInteger Rep_Req_msg_index_get(long jarg1, Rep_Req jarg1_);
  public final static native void Rep_Req_msg_index_set(long jarg1, Rep_Req jarg1_, BigInteger jarg2);
  public final static native BigInteger Rep_Req_sm_id_get(long jarg1, Rep_Req jarg1_);
  public final static native void Rep_Req_sm_id_set(long jarg1, Rep_Req jarg1_, BigInteger jarg2);
  public final static native String Rep_Req_snum_get(long jarg1, Rep_Req jarg1_);
  public final static native void Rep_Req_snum_set(long jarg1, Rep_Req jarg1_, String jarg2);
  public final static native short Rep_Req_status_get(long jarg1, Rep_Req jarg1_);
  public final static native void Rep_Req_status_set(long jarg1, Rep_Req jarg1_, short jarg2);
  public final static native long Rep_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Rep_Rsp_chat_id_get(long jarg1, Rep_Rsp jarg1_);
  public final static native void Rep_Rsp_chat_id_set(long jarg1, Rep_Rsp jarg1_, BigInteger jarg2);
  public final static native String Rep_Rsp_dnum_get(long jarg1, Rep_Rsp jarg1_);
  public final static native void Rep_Rsp_dnum_set(long jarg1, Rep_Rsp jarg1_, String jarg2);
  public final static native int Rep_Rsp_get_id(long jarg1, Rep_Rsp jarg1_);
  public final static native BigInteger Rep_Rsp_msg_index_get(long jarg1, Rep_Rsp jarg1_);
  public final static native void Rep_Rsp_msg_index_set(long jarg1, Rep_Rsp jarg1_, BigInteger jarg2);
  public final static native BigInteger Rep_Rsp_sm_id_get(long jarg1, Rep_Rsp jarg1_);
  public final static native void Rep_Rsp_sm_id_set(long jarg1, Rep_Rsp jarg1_, BigInteger jarg2);
  public final static native String Rep_Rsp_snum_get(long jarg1, Rep_Rsp jarg1_);
  public final static native void Rep_Rsp_snum_set(long jarg1, Rep_Rsp jarg1_, String jarg2);
  public final static native short Rep_Rsp_status_get(long jarg1, Rep_Rsp jarg1_);
  public final static native void Rep_Rsp_status_set(long jarg1, Rep_Rsp jarg1_, short jarg2);
  public final static native long ReplaceMsg_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger ReplaceMsg_Req_chat_id_get(long jarg1, ReplaceMsg_Req jarg1_);
  public final static native void ReplaceMsg_Req_chat_id_set(long jarg1, ReplaceMsg_Req jarg1_, BigInteger jarg2);
  public final static native int ReplaceMsg_Req_get_id(long jarg1, ReplaceMsg_Req jarg1_);
  public final static native short ReplaceMsg_Req_mention_get(long jarg1, ReplaceMsg_Req jarg1_);
  public final static native void ReplaceMsg_Req_mention_set(long jarg1, ReplaceMsg_Req jarg1_, short jarg2);
  public final static native BigInteger ReplaceMsg_Req_msg_index_get(long jarg1, ReplaceMsg_Req jarg1_);
  public final static native void ReplaceMsg_Req_msg_index_set(long jarg1, ReplaceMsg_Req jarg1_, BigInteger jarg2);
  public final static native BigInteger ReplaceMsg_Req_sm_id_get(long jarg1, ReplaceMsg_Req jarg1_);
  public final static native void ReplaceMsg_Req_sm_id_set(long jarg1, ReplaceMsg_Req jarg1_, BigInteger jarg2);
  public final static native String ReplaceMsg_Req_text_get(long jarg1, ReplaceMsg_Req jarg1_);
  public final static native void ReplaceMsg_Req_text_set(long jarg1, ReplaceMsg_Req jarg1_, String jarg2);
  public final static native long ReplaceMsg_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger ReplaceMsg_Rsp_chat_id_get(long jarg1, ReplaceMsg_Rsp jarg1_);
  public final static native void ReplaceMsg_Rsp_chat_id_set(long jarg1, ReplaceMsg_Rsp jarg1_, BigInteger jarg2);
  public final static native int ReplaceMsg_Rsp_get_id(long jarg1, ReplaceMsg_Rsp jarg1_);
  public final static native BigInteger ReplaceMsg_Rsp_msg_index_get(long jarg1, ReplaceMsg_Rsp jarg1_);
  public final static native void ReplaceMsg_Rsp_msg_index_set(long jarg1, ReplaceMsg_Rsp jarg1_, BigInteger jarg2);
  public final static native BigInteger ReplaceMsg_Rsp_sm_id_get(long jarg1, ReplaceMsg_Rsp jarg1_);
  public final static native void ReplaceMsg_Rsp_sm_id_set(long jarg1, ReplaceMsg_Rsp jarg1_, BigInteger jarg2);
  /**
   * In this class only ReportVector has a capacity accessor. PhoneVector has reserve but gives no
   * way to read the reserved count back.
   */
  public final static native long ReportVector_capacity(long jarg1, ReportVector jarg1_);
  public final static native void ReportVector_clear(long jarg1, ReportVector jarg1_);
  public final static native long ReportVector_get(long jarg1, ReportVector jarg1_, int jarg2);
  public final static native boolean ReportVector_isEmpty(long jarg1, ReportVector jarg1_);
  /**
   * The Report being appended is passed as an address and object pair, exactly like the vector.
   * Both values must refer to the same Report.
   */
  public final static native void ReportVector_push_back(long jarg1, ReportVector jarg1_, long jarg2, Report jarg2_);
  public final static native void ReportVector_removeRange(long jarg1, ReportVector jarg1_, int jarg2, int jarg3);
  public final static native void ReportVector_reserve(long jarg1, ReportVector jarg1_, long jarg2);
  /**
   * set on ReportVector follows the same rules as on PhoneVector: an int index, and a native
   * address as the result.
   */
  public final static native long ReportVector_set(long jarg1, ReportVector jarg1_, int jarg2, long jarg3, Report jarg3_);
  public final static native int ReportVector_size(long jarg1, ReportVector jarg1_);
  public final static native String Report_done_date_time_get(long jarg1, Report jarg1_);
  public final static native void Report_done_date_time_set(long jarg1, Report jarg1_, String jarg2);
  public final static native String Report_num_get(long jarg1, Report jarg1_);
  public final static native void Report_num_set(long jarg1, Report jarg1_, String jarg2);
  public final static native String Report_view_date_time_get(long jarg1, Report jarg1_);
  public final static native void Report_view_date_time_set(long jarg1, Report jarg1_, String jarg2);
  public final static native long RestorePassword_Req_SWIGUpcast(long jarg1);
  public final static native int RestorePassword_Req_get_id(long jarg1, RestorePassword_Req jarg1_);
  public final static native long RestorePassword_Rsp_SWIGUpcast(long jarg1);
  public final static native int RestorePassword_Rsp_get_id(long jarg1, RestorePassword_Rsp jarg1_);
  public final static native long SetPassword_Req_SWIGUpcast(long jarg1);
  public final static native int SetPassword_Req_get_id(long jarg1, SetPassword_Req jarg1_);
  public final static native String SetPassword_Req_password_get(long jarg1, SetPassword_Req jarg1_);
  public final static native void SetPassword_Req_password_set(long jarg1, SetPassword_Req jarg1_, String jarg2);
  public final static native long SetPassword_Rsp_SWIGUpcast(long jarg1);
  public final static native int SetPassword_Rsp_get_id(long jarg1, SetPassword_Rsp jarg1_);
  public final static native long SetRouteDirection_Req_SWIGUpcast(long jarg1);
  public final static native short SetRouteDirection_Req_direction_get(long jarg1, SetRouteDirection_Req jarg1_);
  public final static native void SetRouteDirection_Req_direction_set(long jarg1, SetRouteDirection_Req jarg1_, short jarg2);
  public final static native int SetRouteDirection_Req_get_id(long jarg1, SetRouteDirection_Req jarg1_);
  public final static native long SetRouteDirection_Rsp_SWIGUpcast(long jarg1);
  public final static native String SetRouteDirection_Rsp_cause_get(long jarg1, SetRouteDirection_Rsp jarg1_);
  public final static native void SetRouteDirection_Rsp_cause_set(long jarg1, SetRouteDirection_Rsp jarg1_, String jarg2);
  public final static native int SetRouteDirection_Rsp_get_id(long jarg1, SetRouteDirection_Rsp jarg1_);
  public final static native String SetSubcriberInfo_Req_DevID_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_DevID_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native long SetSubcriberInfo_Req_SWIGUpcast(long jarg1);
  public final static native String SetSubcriberInfo_Req_UID_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_UID_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native String SetSubcriberInfo_Req_code_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_code_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native boolean SetSubcriberInfo_Req_del_reg_auto_offline_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_del_reg_auto_offline_set(long jarg1, SetSubcriberInfo_Req jarg1_, boolean jarg2);
  /**
   * delay and reg_expires cross as a Java long, unlike the BigInteger fields above. Their values
   * therefore stay within the signed long range on the Java side.
   */
  public final static native long SetSubcriberInfo_Req_delay_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_delay_set(long jarg1, SetSubcriberInfo_Req jarg1_, long jarg2);
  public final static native short SetSubcriberInfo_Req_free_reg_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_free_reg_set(long jarg1, SetSubcriberInfo_Req jarg1_, short jarg2);
  public final static native int SetSubcriberInfo_Req_get_id(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native String SetSubcriberInfo_Req_host_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_host_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native short SetSubcriberInfo_Req_log_level_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_log_level_set(long jarg1, SetSubcriberInfo_Req jarg1_, short jarg2);
  public final static native boolean SetSubcriberInfo_Req_new_registration_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_new_registration_set(long jarg1, SetSubcriberInfo_Req jarg1_, boolean jarg2);
  public final static native boolean SetSubcriberInfo_Req_num_list_ex_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_num_list_ex_set(long jarg1, SetSubcriberInfo_Req jarg1_, boolean jarg2);
  public final static native String SetSubcriberInfo_Req_number_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_number_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native String SetSubcriberInfo_Req_password_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_password_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native String SetSubcriberInfo_Req_port_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_port_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native long SetSubcriberInfo_Req_reg_expires_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_reg_expires_set(long jarg1, SetSubcriberInfo_Req jarg1_, long jarg2);
  public final static native short SetSubcriberInfo_Req_reg_mode_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_reg_mode_set(long jarg1, SetSubcriberInfo_Req jarg1_, short jarg2);
  public final static native boolean SetSubcriberInfo_Req_roles_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_roles_set(long jarg1, SetSubcriberInfo_Req jarg1_, boolean jarg2);
}
