package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Thin bridge to the native library: every method takes the raw C++ address as a long, and most
 * also take the owning Java proxy. Passing the proxy keeps it reachable until the call returns, so
 * its cleanup cannot free the memory behind the address mid-call. Calling any method before the
 * native library is loaded throws UnsatisfiedLinkError.
 */
public class PlibWrapperJNI {
  /**
   * Each message class has its own get_id entry point, so the id read here comes from the type the
   * address actually points to.
   */
  public final static native int PLObject_get_id(long jarg1, PLObject jarg1_);
  /**
   * Returns the raw address held by the smart pointer. The pointer keeps ownership, so the address
   * is valid only while this ObjectPtr still holds that object.
   */
  public final static native long ObjectPtr___deref__(long jarg1, ObjectPtr jarg2);
  /**
   * Same address as dereferencing; ownership stays with the ObjectPtr.
   */
  public final static native long ObjectPtr_get(long jarg1, ObjectPtr jarg2);
  public final static native int ObjectPtr_get_id(long jarg1, ObjectPtr jarg2);
  /**
   * The suffixes separate the two C++ overloads of reset. This one takes a new object to hold in
   * place of the current one.
   */
  public final static native void ObjectPtr_reset__SWIG_0(long jarg1, ObjectPtr jarg2, long jarg3, Object jarg3_);
  /**
   * Overload with no argument: the pointer is emptied.
   */
  public final static native void ObjectPtr_reset__SWIG_1(long jarg1, ObjectPtr jarg2);
  /**
   * Exchanges the held objects of the two pointers; both addresses and both proxies must be live
   * for the whole call.
   */
  public final static native void ObjectPtr_swap(long jarg1, ObjectPtr jarg2, long jarg3, ObjectPtr jarg4);
  /**
   * Gives up ownership and returns the address. From then on the caller is responsible for the
   * object; the ObjectPtr no longer frees it.
   */
  public final static native long ObjectPtr_release(long jarg1, ObjectPtr jarg2);
  /**
   * Plain field accessors: the getter reads the current native value and the setter writes it in
   * place on the object at the given address.
   */
  public final static native short GetSubsriberStatus_Rsp_status_get(long jarg1, GetSubsriberStatus_Rsp jarg1_);
  public final static native void GetSubsriberStatus_Rsp_status_set(long jarg1, GetSubsriberStatus_Rsp jarg1_, short jarg2);
  public final static native String GetSubsriberStatus_Rsp_num_get(long jarg1, GetSubsriberStatus_Rsp jarg1_);
  public final static native void GetSubsriberStatus_Rsp_num_set(long jarg1, GetSubsriberStatus_Rsp jarg1_, String jarg2);
  public final static native short GetSubsriberStatus_Rsp_user_status_get(long jarg1, GetSubsriberStatus_Rsp jarg1_);
  public final static native void GetSubsriberStatus_Rsp_user_status_set(long jarg1, GetSubsriberStatus_Rsp jarg1_, short jarg2);
  public final static native String GetSubsriberStatus_Rsp_status_data_time_get(long jarg1, GetSubsriberStatus_Rsp jarg1_);
  public final static native void GetSubsriberStatus_Rsp_status_data_time_set(long jarg1, GetSubsriberStatus_Rsp jarg1_, String jarg2);
  public final static native String GetSubsriberStatus_Rsp_user_status_data_time_get(long jarg1, GetSubsriberStatus_Rsp jarg1_);
  public final static native void GetSubsriberStatus_Rsp_user_status_data_time_set(long jarg1, GetSubsriberStatus_Rsp jarg1_, String jarg2);
  public final static native int GetSubsribersStatus_Req_get_id(long jarg1, GetSubsribersStatus_Req jarg1_);
  /**
   * Upcast functions turn the address of a derived object into the address of its base. Under C++
   * multiple inheritance the two addresses can differ, so a derived long must go through this call
   * before it is used as a base pointer.
   */
  public final static native long GetSubsribersStatus_Req_SWIGUpcast(long jarg1);
  public final static native int GetSubsribersStatus_Rsp_get_id(long jarg1, GetSubsribersStatus_Rsp jarg1_);
  public final static native long GetSubsribersStatus_Rsp_SWIGUpcast(long jarg1);
  public final static native int Logout_Req_get_id(long jarg1, Logout_Req jarg1_);
  public final static native long Logout_Req_SWIGUpcast(long jarg1);
  public final static native int Logout_Rsp_get_id(long jarg1, Logout_Rsp jarg1_);
  public final static native long Logout_Rsp_SWIGUpcast(long jarg1);
  public final static native int LogoutAll_Req_get_id(long jarg1, LogoutAll_Req jarg1_);
  public final static native long LogoutAll_Req_SWIGUpcast(long jarg1);
  public final static native int LogoutAll_Rsp_get_id(long jarg1, LogoutAll_Rsp jarg1_);
  public final static native long LogoutAll_Rsp_SWIGUpcast(long jarg1);
  /**
   * Capacity comes back as a long while size is an int. Capacity can exceed size, and only size
   * bounds the valid indexes.
   */
  public final static native long LongVector_capacity(long jarg1, LongVector cPtr);
  public final static native void LongVector_reserve(long jarg1, LongVector cPtr, long jarg3);
  public final static native boolean LongVector_isEmpty(long jarg1, LongVector cPtr);
  public final static native void LongVector_clear(long jarg1, LongVector cPtr);
  /**
   * Replaces the element at the index and returns the value it held before. The index is an int,
   * so only the first 2^31 - 1 elements can be reached.
   */
  public final static native BigInteger LongVector_set(long jarg1, LongVector cPtr, int jarg2, BigInteger loc_val);
  /**
   * Reads by int index; the value comes back as a BigInteger.
   */
  public final static native BigInteger LongVector_get(long jarg1, LongVector cPtr, int jarg2);
  /**
   * Number of stored elements. Valid indexes run from 0 to size - 1; an empty vector has none.
   */
  public final static native int LongVector_size(long jarg1, LongVector cPtr);
  /**
   * Appends one element, which may grow the storage.
   */
  public final static native void LongVector_push_back(long jarg1, LongVector cPtr, BigInteger x);
  /**
   * Removes elements from the first index up to but not including the second. For example, (2, 5)
   * removes indexes 2, 3 and 4, and later elements shift down by three.
   */
  public final static native void LongVector_removeRange(long jarg1, LongVector cPtr, int jarg2, int jarg3);
  /**
   * BigInteger carries unsigned 64-bit values that a Java long cannot hold. For example,
   * 18446744073709551615 (2^64 - 1) would read as -1 in a long, so keep these as BigInteger end to
   * end.
   */
  public final static native BigInteger MsgAddress_sm_id_get(long jarg1, MsgAddress jarg1_);
  public final static native void MsgAddress_sm_id_set(long jarg1, MsgAddress jarg1_, BigInteger jarg2);
  public final static native BigInteger MsgAddress_chat_id_get(long jarg1, MsgAddress jarg1_);
  public final static native void MsgAddress_chat_id_set(long jarg1, MsgAddress jarg1_, BigInteger jarg2);
  public final static native BigInteger MsgAddress_msg_index_get(long jarg1, MsgAddress jarg1_);
  public final static native void MsgAddress_msg_index_set(long jarg1, MsgAddress jarg1_, BigInteger jarg2);
  public final static native boolean MsgAddress_flag_get(long jarg1, MsgAddress jarg1_);
  public final static native void MsgAddress_flag_set(long jarg1, MsgAddress jarg1_, boolean jarg2);
  public final static native short MsgState_state_get(long jarg1, MsgState jarg1_);
  public final static native void MsgState_state_set(long jarg1, MsgState jarg1_, short jarg2);
  public final static native short MsgState_status_get(long jarg1, MsgState jarg1_);
  public final static native void MsgState_status_set(long jarg1, MsgState jarg1_, short jarg2);
  public final static native long MsgStateVector_capacity(long jarg1, MsgStateVector cPtr);
  public final static native void MsgStateVector_reserve(long jarg1, MsgStateVector cPtr, long jarg3);
  public final static native boolean MsgStateVector_isEmpty(long jarg1, MsgStateVector cPtr);
  public final static native void MsgStateVector_clear(long jarg1, MsgStateVector cPtr);
  /**
   * The element is passed as an address plus its proxy and its contents are copied into the
   * vector. The returned long is the element it replaced.
   */
  public final static native long MsgStateVector_set(long jarg1, MsgStateVector cPtr, int jarg2, long jarg3, MsgState loc_val);
  /**
   * Returns the address of the element inside the vector's own storage, not a copy. A push_back,
   * reserve, clear or removeRange can move or free that storage and leave the address dangling.
   */
  public final static native long MsgStateVector_get(long jarg1, MsgStateVector cPtr, int jarg2);
  public final static native int MsgStateVector_size(long jarg1, MsgStateVector cPtr);
  public final static native void MsgStateVector_push_back(long jarg1, MsgStateVector cPtr, long jarg3, MsgState x);
  public final static native void MsgStateVector_removeRange(long jarg1, MsgStateVector cPtr, int jarg2, int jarg3);
  public final static native String MsgForward_snum_get(long jarg1, MsgForward jarg1_);
  public final static native void MsgForward_snum_set(long jarg1, MsgForward jarg1_, String jarg2);
  /**
   * Returns the address of the embedded link member of this MsgForward. The member belongs to its
   * parent, so the address must not outlive that parent.
   */
  public final static native long MsgForward_link_get(long jarg1, MsgForward jarg1_);
  /**
   * Copies the given MsgAddress into the member. Changing the argument afterwards does not affect
   * the stored link.
   */
  public final static native void MsgForward_link_set(long jarg1, MsgForward jarg1_, long jarg2, MsgAddress jarg3);
  public final static native String MsgQuote_part_text_get(long jarg1, MsgQuote jarg1_);
  public final static native void MsgQuote_part_text_set(long jarg1, MsgQuote jarg1_, String jarg2);
  public final static native long MsgQuote_link_get(long jarg1, MsgQuote jarg1_);
  public final static native void MsgQuote_link_set(long jarg1, MsgQuote jarg1_, long jarg2, MsgAddress jarg3);
  public final static native String Msg_dest_num_get(long jarg1, Msg jarg1_);
  public final static native void Msg_dest_num_set(long jarg1, Msg jarg1_, String jarg2);
  public final static native String Msg_sour_num_get(long jarg1, Msg jarg1_);
  public final static native void Msg_sour_num_set(long jarg1, Msg jarg1_, String jarg2);
  public final static native String Msg_text_get(long jarg1, Msg jarg1_);
  public final static native void Msg_text_set(long jarg1, Msg jarg1_, String jarg2);
  public final static native short Msg_status_get(long jarg1, Msg jarg1_);
  public final static native void Msg_status_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native String Msg_submit_date_time_get(long jarg1, Msg jarg1_);
  public final static native void Msg_submit_date_time_set(long jarg1, Msg jarg1_, String jarg2);
  /**
   * Returns the address of the embedded forward member, owned by the Msg; it stays usable only
   * while that Msg is alive.
   */
  public final static native long Msg_forward_get(long jarg1, Msg jarg1_);
  public final static native void Msg_forward_set(long jarg1, Msg jarg1_, long jarg2, MsgForward jarg3);
  public final static native long Msg_link_msg_get(long jarg1, Msg jarg1_);
  /**
   * The whole vector is copied into the member, so later changes to the passed MsgVector are not
   * seen by the Msg.
   */
  public final static native void Msg_link_msg_set(long jarg1, Msg jarg1_, long jarg2, MsgVector jarg3);
  public final static native long Msg_quote_get(long jarg1, Msg jarg1_);
  public final static native void Msg_quote_set(long jarg1, Msg jarg1_, long jarg2, MsgQuote jarg3);
  public final static native BigInteger Msg_msg_index_get(long jarg1, Msg jarg1_);
  public final static native void Msg_msg_index_set(long jarg1, Msg jarg1_, BigInteger jarg2);
  public final static native BigInteger Msg_del_index_get(long jarg1, Msg jarg1_);
  public final static native void Msg_del_index_set(long jarg1, Msg jarg1_, BigInteger jarg2);
  public final static native BigInteger Msg_rep_read_index_get(long jarg1, Msg jarg1_);
  public final static native void Msg_rep_read_index_set(long jarg1, Msg jarg1_, BigInteger jarg2);
  public final static native BigInteger Msg_rep_final_index_get(long jarg1, Msg jarg1_);
  public final static native void Msg_rep_final_index_set(long jarg1, Msg jarg1_, BigInteger jarg2);
  public final static native BigInteger Msg_msg_replace_index_get(long jarg1, Msg jarg1_);
  public final static native void Msg_msg_replace_index_set(long jarg1, Msg jarg1_, BigInteger jarg2);
  public final static native String Msg_done_date_time_get(long jarg1, Msg jarg1_);
  public final static native void Msg_done_date_time_set(long jarg1, Msg jarg1_, String jarg2);
  public final static native String Msg_replace_date_time_get(long jarg1, Msg jarg1_);
  public final static native void Msg_replace_date_time_set(long jarg1, Msg jarg1_, String jarg2);
  public final static native String Msg_view_date_time_get(long jarg1, Msg jarg1_);
  public final static native void Msg_view_date_time_set(long jarg1, Msg jarg1_, String jarg2);
  /**
   * Address of the reports vector inside the Msg. Changing through it changes the Msg itself, and
   * it dies with the Msg.
   */
  public final static native long Msg_reports_get(long jarg1, Msg jarg1_);
  public final static native void Msg_reports_set(long jarg1, Msg jarg1_, long jarg2, ReportVector jarg3);
  public final static native short Msg_type_get(long jarg1, Msg jarg1_);
  public final static native void Msg_type_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native short Msg_file_type_get(long jarg1, Msg jarg1_);
  public final static native void Msg_file_type_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native long Msg_file_hash_get(long jarg1, Msg jarg1_);
  public final static native void Msg_file_hash_set(long jarg1, Msg jarg1_, long jarg2);
  public final static native short Msg_service_get(long jarg1, Msg jarg1_);
  public final static native void Msg_service_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native short Msg_state_get(long jarg1, Msg jarg1_);
  public final static native void Msg_state_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native short Msg_mention_get(long jarg1, Msg jarg1_);
  public final static native void Msg_mention_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native BigInteger Msg_sm_id_get(long jarg1, Msg jarg1_);
  public final static native void Msg_sm_id_set(long jarg1, Msg jarg1_, BigInteger jarg2);
  public final static native short Msg_channel_get(long jarg1, Msg jarg1_);
  public final static native void Msg_channel_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native long MsgVector_capacity(long jarg1, MsgVector cPtr);
  public final static native void MsgVector_reserve(long jarg1, MsgVector cPtr, long jarg3);
  public final static native boolean MsgVector_isEmpty(long jarg1, MsgVector cPtr);
  public final static native void MsgVector_clear(long jarg1, MsgVector cPtr);
  public final static native long MsgVector_set(long jarg1, MsgVector cPtr, int jarg2, long jarg3, Msg loc_val);
  /**
   * Same storage rule as the other vectors: the address stays valid only until the vector is
   * changed or grown.
   */
  public final static native long MsgVector_get(long jarg1, MsgVector cPtr, int jarg2);
  public final static native int MsgVector_size(long jarg1, MsgVector cPtr);
  public final static native void MsgVector_push_back(long jarg1, MsgVector cPtr, long jarg3, Msg x);
  public final static native void MsgVector_removeRange(long jarg1, MsgVector cPtr, int jarg2, int jarg3);
  public final static native long Msg_Req_forward_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_forward_set(long jarg1, Msg_Req jarg1_, long jarg2, MsgForward jarg3);
  public final static native long Msg_Req_quote_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_quote_set(long jarg1, Msg_Req jarg1_, long jarg2, MsgQuote jarg3);
  public final static native String Msg_Req_dnum_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_dnum_set(long jarg1, Msg_Req jarg1_, String jarg2);
  public final static native String Msg_Req_text_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_text_set(long jarg1, Msg_Req jarg1_, String jarg2);
  public final static native boolean Msg_Req_repeat_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_repeat_set(long jarg1, Msg_Req jarg1_, boolean jarg2);
  public final static native short Msg_Req_channel_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_channel_set(long jarg1, Msg_Req jarg1_, short jarg2);
  public final static native short Msg_Req_mention_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_mention_set(long jarg1, Msg_Req jarg1_, short jarg2);
  public final static native BigInteger Msg_Req_chat_id_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_chat_id_set(long jarg1, Msg_Req jarg1_, BigInteger jarg2);
  public final static native String Msg_Req_snum_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_snum_set(long jarg1, Msg_Req jarg1_, String jarg2);
  public final static native short Msg_Req_chat_private_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_chat_private_set(long jarg1, Msg_Req jarg1_, short jarg2);
  public final static native short Msg_Req_file_type_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_file_type_set(long jarg1, Msg_Req jarg1_, short jarg2);
  public final static native long Msg_Req_file_hash_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_file_hash_set(long jarg1, Msg_Req jarg1_, long jarg2);
  public final static native int Msg_Req_get_id(long jarg1, Msg_Req jarg1_);
  public final static native long Msg_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Msg_Rsp_chat_id_get(long jarg1, Msg_Rsp jarg1_);
  public final static native void Msg_Rsp_chat_id_set(long jarg1, Msg_Rsp jarg1_, BigInteger jarg2);
  public final static native short Msg_Rsp_channel_get(long jarg1, Msg_Rsp jarg1_);
  public final static native void Msg_Rsp_channel_set(long jarg1, Msg_Rsp jarg1_, short jarg2);
  public final static native int Msg_Rsp_get_id(long jarg1, Msg_Rsp jarg1_);
  public final static native String Msg_Rsp_submit_date_time_get(long jarg1, Msg_Rsp jarg1_);
  public final static native void Msg_Rsp_submit_date_time_set(long jarg1, Msg_Rsp jarg1_, String jarg2);
  public final static native String Msg_Rsp_dnum_get(long jarg1, Msg_Rsp jarg1_);
  public final static native void Msg_Rsp_dnum_set(long jarg1, Msg_Rsp jarg1_, String jarg2);
  public final static native String Msg_Rsp_snum_get(long jarg1, Msg_Rsp jarg1_);
  public final static native void Msg_Rsp_snum_set(long jarg1, Msg_Rsp jarg1_, String jarg2);
  public final static native BigInteger Msg_Rsp_msg_index_get(long jarg1, Msg_Rsp jarg1_);
  public final static native void Msg_Rsp_msg_index_set(long jarg1, Msg_Rsp jarg1_, BigInteger jarg2);
  public final static native BigInteger Msg_Rsp_sm_id_get(long jarg1, Msg_Rsp jarg1_);
  public final static native void Msg_Rsp_sm_id_set(long jarg1, Msg_Rsp jarg1_, BigInteger jarg2);
  public final static native long Msg_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Msg_Cnf_msg_index_get(long jarg1, Msg_Cnf jarg1_);
  public final static native void Msg_Cnf_msg_index_set(long jarg1, Msg_Cnf jarg1_, BigInteger jarg2);
  public final static native BigInteger Msg_Cnf_chat_id_get(long jarg1, Msg_Cnf jarg1_);
  public final static native void Msg_Cnf_chat_id_set(long jarg1, Msg_Cnf jarg1_, BigInteger jarg2);
  public final static native int Msg_Cnf_rsp_get(long jarg1, Msg_Cnf jarg1_);
  public final static native void Msg_Cnf_rsp_set(long jarg1, Msg_Cnf jarg1_, int jarg2);
  public final static native String Msg_Cnf_dnum_get(long jarg1, Msg_Cnf jarg1_);
  public final static native void Msg_Cnf_dnum_set(long jarg1, Msg_Cnf jarg1_, String jarg2);
  public final static native String Msg_Cnf_snum_get(long jarg1, Msg_Cnf jarg1_);
  public final static native void Msg_Cnf_snum_set(long jarg1, Msg_Cnf jarg1_, String jarg2);
  public final static native BigInteger Msg_Cnf_sm_id_get(long jarg1, Msg_Cnf jarg1_);
  public final static native void Msg_Cnf_sm_id_set(long jarg1, Msg_Cnf jarg1_, BigInteger jarg2);
  public final static native int Msg_Cnf_get_id(long jarg1, Msg_Cnf jarg1_);
  public final static native long Msg_Cnf_SWIGUpcast(long jarg1);
  public final static native BigInteger Msg_Ind_msg_index_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_msg_index_set(long jarg1, Msg_Ind jarg1_, BigInteger jarg2);
  public final static native short Msg_Ind_channel_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_channel_set(long jarg1, Msg_Ind jarg1_, short jarg2);
  public final static native BigInteger Msg_Ind_chat_id_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_chat_id_set(long jarg1, Msg_Ind jarg1_, BigInteger jarg2);
  public final static native String Msg_Ind_dnum_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_dnum_set(long jarg1, Msg_Ind jarg1_, String jarg2);
  public final static native String Msg_Ind_snum_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_snum_set(long jarg1, Msg_Ind jarg1_, String jarg2);
  public final static native String Msg_Ind_text_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_text_set(long jarg1, Msg_Ind jarg1_, String jarg2);
  public final static native short Msg_Ind_file_type_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_file_type_set(long jarg1, Msg_Ind jarg1_, short jarg2);
  public final static native long Msg_Ind_file_hash_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_file_hash_set(long jarg1, Msg_Ind jarg1_, long jarg2);
  public final static native short Msg_Ind_chat_private_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_chat_private_set(long jarg1, Msg_Ind jarg1_, short jarg2);
  public final static native BigInteger Msg_Ind_sm_id_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_sm_id_set(long jarg1, Msg_Ind jarg1_, BigInteger jarg2);
  public final static native int Msg_Ind_get_id(long jarg1, Msg_Ind jarg1_);
  public final static native String Msg_Ind_submit_date_time_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_submit_date_time_set(long jarg1, Msg_Ind jarg1_, String jarg2);
  /**
   * Address of the buttons vector owned by the Msg_Ind. Do not use it after the Msg_Ind is freed.
   */
  public final static native long Msg_Ind_buttons_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_buttons_set(long jarg1, Msg_Ind jarg1_, long jarg2, StringVector jarg3);
  public final static native long Msg_Ind_SWIGUpcast(long jarg1);
  public final static native String Number_num_get(long jarg1, Number jarg1_);
  public final static native void Number_num_set(long jarg1, Number jarg1_, String jarg2);
  public final static native boolean Number_admin_get(long jarg1, Number jarg1_);
  public final static native void Number_admin_set(long jarg1, Number jarg1_, boolean jarg2);
  public final static native boolean Number_del_get(long jarg1, Number jarg1_);
  public final static native void Number_del_set(long jarg1, Number jarg1_, boolean jarg2);
  public final static native long NumberVector_capacity(long jarg1, NumberVector cPtr);
  public final static native void NumberVector_reserve(long jarg1, NumberVector cPtr, long jarg3);
  public final static native boolean NumberVector_isEmpty(long jarg1, NumberVector cPtr);
  public final static native void NumberVector_clear(long jarg1, NumberVector cPtr);
  public final static native long NumberVector_set(long jarg1, NumberVector cPtr, int jarg2, long jarg3, Number loc_val);
  /**
   * Same storage rule: the address lives inside the vector and is valid only until the vector is
   * modified.
   */
  public final static native long NumberVector_get(long jarg1, NumberVector cPtr, int jarg2);
  public final static native int NumberVector_size(long jarg1, NumberVector cPtr);
  public final static native void NumberVector_push_back(long jarg1, NumberVector cPtr, long jarg3, Number x);
  public final static native void NumberVector_removeRange(long jarg1, NumberVector cPtr, int jarg2, int jarg3);
  /**
   * Same rule as the other upcasts: use the returned address, not the original long, wherever the
   * base type is expected.
   */
  public final static native long Object_SWIGUpcast(long jarg1);
  public final static native long Online_Req_SWIGUpcast(long jarg1);
  public final static native int Online_Req_get_id(long jarg1, Online_Req jarg1_);
  public final static native long Online_Rsp_SWIGUpcast(long jarg1);
  public final static native int Online_Rsp_get_id(long jarg1, Online_Rsp jarg1_);
  public final static native String Online_Rsp_error_msg_get(long jarg1, Online_Rsp jarg1_);
  public final static native void Online_Rsp_error_msg_set(long jarg1, Online_Rsp jarg1_, String jarg2);
  public final static native long Offline_Req_SWIGUpcast(long jarg1);
  public final static native int Offline_Req_get_id(long jarg1, Offline_Req jarg1_);
  public final static native long Offline_Rsp_SWIGUpcast(long jarg1);
  public final static native int Offline_Rsp_get_id(long jarg1, Offline_Rsp jarg1_);
  public final static native String Organization_company_get(long jarg1, Organization jarg1_);
  public final static native void Organization_company_set(long jarg1, Organization jarg1_, String jarg2);
  public final static native String Organization_department_get(long jarg1, Organization jarg1_);
  public final static native void Organization_department_set(long jarg1, Organization jarg1_, String jarg2);
  public final static native String Organization_position_get(long jarg1, Organization jarg1_);
  public final static native void Organization_position_set(long jarg1, Organization jarg1_, String jarg2);
  /**
   * Fragment size limits are read from the native side on each call rather than fixed here, so
   * callers always see the library's values.
   */
  public final static native int PAPI_RxFileFragmetMaxSize_get();
  public final static native int PAPI_TestFragmetMaxSize_get();
  public final static native int PAPI_TxFileFragmetMaxSize_get();
  public final static native long PL_Rsp_SWIGUpcast(long jarg1);
  public final static native int PL_Rsp_rsp_get(long jarg1, PL_Rsp jarg1_);
  public final static native void PL_Rsp_rsp_set(long jarg1, PL_Rsp jarg1_, int jarg2);
  /**
   * Capacity comes back as a long. Only the element count bounds valid indexes.
   */
  public final static native long PhoneVector_capacity(long jarg1, PhoneVector cPtr);
}
