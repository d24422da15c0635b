package ru.mivitra.cmp.plibwrapper;

/**
 * Native JNI accessor and lifecycle methods for the wrapper's message, vector
 * and container types.
 */
public class PlibWrapperJNI {
  /**
   * Every method here is native, so the library that implements it must be loaded before the first
   * call, or the call throws UnsatisfiedLinkError. Each accessor takes the native address in the
   * long and the owning proxy object alongside it. Passing the proxy keeps that Java object
   * reachable for the whole native call, so its cleanup cannot free the address while native code
   * is still using it. The long must be a live address of the named type; zero or a freed address
   * is not checked on the Java side.
   */
  public final static native boolean SetSubcriberInfo_Req_service_msg_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  /**
   * Setters write straight into the native object. The change is seen by every proxy that shares
   * the same address, not only the one passed in.
   */
  public final static native void SetSubcriberInfo_Req_service_msg_set(long jarg1, SetSubcriberInfo_Req jarg1_, boolean jarg2);
  /**
   * The string crosses the JNI boundary as a Java String, so the caller gets a separate Java
   * object and not a view of the native buffer.
   */
  public final static native String SetSubcriberInfo_Req_user_agent_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_user_agent_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native short SetSubcriberInfo_Req_user_client_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_user_client_set(long jarg1, SetSubcriberInfo_Req jarg1_, short jarg2);
  public final static native short SetSubcriberInfo_Req_user_type_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_user_type_set(long jarg1, SetSubcriberInfo_Req jarg1_, short jarg2);
  /**
   * Fields such as user_version are carried as long. A value read here can be written back
   * unchanged, but it should not be narrowed to int first.
   */
  public final static native long SetSubcriberInfo_Req_user_version_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_user_version_set(long jarg1, SetSubcriberInfo_Req jarg1_, long jarg2);
  /**
   * Upcast turns the address of this type into the address of its base type. Under C++ inheritance
   * the two need not be equal, so the result of this call must be used wherever the base type is
   * expected, not the original long.
   */
  public final static native long SetSubcriberInfo_Rsp_SWIGUpcast(long jarg1);
  /**
   * get_id returns the message identifier as an int. Every message type in this class exposes the
   * same accessor, so code can tell messages apart through it.
   */
  public final static native int SetSubcriberInfo_Rsp_get_id(long jarg1, SetSubcriberInfo_Rsp jarg1_);
  public final static native long SetUserStatus_Req_SWIGUpcast(long jarg1);
  public final static native int SetUserStatus_Req_get_id(long jarg1, SetUserStatus_Req jarg1_);
  public final static native int SetUserStatus_Req_status_get(long jarg1, SetUserStatus_Req jarg1_);
  public final static native void SetUserStatus_Req_status_set(long jarg1, SetUserStatus_Req jarg1_, int jarg2);
  public final static native long SetUserStatus_Rsp_SWIGUpcast(long jarg1);
  public final static native int SetUserStatus_Rsp_get_id(long jarg1, SetUserStatus_Rsp jarg1_);
  /**
   * Capacity and reserve use long, while size, get, set and removeRange use int. Counts read from
   * capacity can therefore exceed what the index methods accept.
   */
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  /**
   * The index is an int and is passed to native code as it is. Callers must keep it in range, from
   * zero up to size minus one.
   */
  public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_push_back(long jarg1, StringVector jarg1_, String jarg2);
  /**
   * Removes a span given by two int indices. Both must lie within the current size.
   */
  public final static native void StringVector_removeRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
  /**
   * reserve takes a long and changes capacity only. size and isEmpty report the same as before, so
   * no element can be read at the new slots until push_back fills them.
   */
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  /**
   * Writes the String at an existing index and returns a String. The index must already exist,
   * since set does not grow the vector.
   */
  public final static native String StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native int StringVector_size(long jarg1, StringVector jarg1_);
  public final static native long TestMsg_Cnf_SWIGUpcast(long jarg1);
  /**
   * The data payload crosses as a short array. Each call returns a fresh Java array, so changing
   * it does not change the native message until it is passed back through data_set.
   */
  public final static native short[] TestMsg_Cnf_data_get(long jarg1, TestMsg_Cnf jarg1_);
  /**
   * The whole array is handed over in one call. len is a separate field with its own setter, so it
   * must be set on its own to match.
   */
  public final static native void TestMsg_Cnf_data_set(long jarg1, TestMsg_Cnf jarg1_, short[] jarg2);
  public final static native int TestMsg_Cnf_get_id(long jarg1, TestMsg_Cnf jarg1_);
  public final static native long TestMsg_Cnf_len_get(long jarg1, TestMsg_Cnf jarg1_);
  public final static native void TestMsg_Cnf_len_set(long jarg1, TestMsg_Cnf jarg1_, long jarg2);
  public final static native long TestMsg_Cnf_req_id_get(long jarg1, TestMsg_Cnf jarg1_);
  public final static native void TestMsg_Cnf_req_id_set(long jarg1, TestMsg_Cnf jarg1_, long jarg2);
  /**
   * rsp is read and written as an int and is kept apart from req_id, which is a long.
   */
  public final static native int TestMsg_Cnf_rsp_get(long jarg1, TestMsg_Cnf jarg1_);
  public final static native void TestMsg_Cnf_rsp_set(long jarg1, TestMsg_Cnf jarg1_, int jarg2);
  public final static native long TestMsg_Ind_SWIGUpcast(long jarg1);
  public final static native short[] TestMsg_Ind_data_get(long jarg1, TestMsg_Ind jarg1_);
  public final static native void TestMsg_Ind_data_set(long jarg1, TestMsg_Ind jarg1_, short[] jarg2);
  public final static native int TestMsg_Ind_get_id(long jarg1, TestMsg_Ind jarg1_);
  public final static native long TestMsg_Ind_len_get(long jarg1, TestMsg_Ind jarg1_);
  public final static native void TestMsg_Ind_len_set(long jarg1, TestMsg_Ind jarg1_, long jarg2);
  /**
   * loop exists on TestMsg_Req and TestMsg_Ind but not on Cnf or Rsp. Code shared across the four
   * message types cannot rely on it.
   */
  public final static native boolean TestMsg_Ind_loop_get(long jarg1, TestMsg_Ind jarg1_);
  public final static native void TestMsg_Ind_loop_set(long jarg1, TestMsg_Ind jarg1_, boolean jarg2);
  public final static native long TestMsg_Ind_req_id_get(long jarg1, TestMsg_Ind jarg1_);
  public final static native void TestMsg_Ind_req_id_set(long jarg1, TestMsg_Ind jarg1_, long jarg2);
  public final static native long TestMsg_Req_SWIGUpcast(long jarg1);
  public final static native short[] TestMsg_Req_data_get(long jarg1, TestMsg_Req jarg1_);
  public final static native void TestMsg_Req_data_set(long jarg1, TestMsg_Req jarg1_, short[] jarg2);
  public final static native int TestMsg_Req_get_id(long jarg1, TestMsg_Req jarg1_);
  public final static native long TestMsg_Req_len_get(long jarg1, TestMsg_Req jarg1_);
  public final static native void TestMsg_Req_len_set(long jarg1, TestMsg_Req jarg1_, long jarg2);
  public final static native boolean TestMsg_Req_loop_get(long jarg1, TestMsg_Req jarg1_);
  public final static native void TestMsg_Req_loop_set(long jarg1, TestMsg_Req jarg1_, boolean jarg2);
  public final static native long TestMsg_Req_req_id_get(long jarg1, TestMsg_Req jarg1_);
  public final static native void TestMsg_Req_req_id_set(long jarg1, TestMsg_Req jarg1_, long jarg2);
  public final static native long TestMsg_Rsp_SWIGUpcast(long jarg1);
  public final static native short[] TestMsg_Rsp_data_get(long jarg1, TestMsg_Rsp jarg1_);
  public final static native void TestMsg_Rsp_data_set(long jarg1, TestMsg_Rsp jarg1_, short[] jarg2);
  public final static native int TestMsg_Rsp_get_id(long jarg1, TestMsg_Rsp jarg1_);
  public final static native long TestMsg_Rsp_len_get(long jarg1, TestMsg_Rsp jarg1_);
  public final static native void TestMsg_Rsp_len_set(long jarg1, TestMsg_Rsp jarg1_, long jarg2);
  public final static native long TestMsg_Rsp_req_id_get(long jarg1, TestMsg_Rsp jarg1_);
  public final static native void TestMsg_Rsp_req_id_set(long jarg1, TestMsg_Rsp jarg1_, long jarg2);
  public final static native long TraceOff_Cnf_SWIGUpcast(long jarg1);
  public final static native int TraceOff_Cnf_get_id(long jarg1, TraceOff_Cnf jarg1_);
  public final static native long TraceOff_Cnf_req_id_get(long jarg1, TraceOff_Cnf jarg1_);
  public final static native void TraceOff_Cnf_req_id_set(long jarg1, TraceOff_Cnf jarg1_, long jarg2);
  public final static native int TraceOff_Cnf_rsp_get(long jarg1, TraceOff_Cnf jarg1_);
  public final static native void TraceOff_Cnf_rsp_set(long jarg1, TraceOff_Cnf jarg1_, int jarg2);
  public final static native long TraceOff_Ind_SWIGUpcast(long jarg1);
  public final static native int TraceOff_Ind_get_id(long jarg1, TraceOff_Ind jarg1_);
  public final static native long TraceOn_Cnf_SWIGUpcast(long jarg1);
  public final static native int TraceOn_Cnf_get_id(long jarg1, TraceOn_Cnf jarg1_);
  public final static native long TraceOn_Cnf_req_id_get(long jarg1, TraceOn_Cnf jarg1_);
  public final static native void TraceOn_Cnf_req_id_set(long jarg1, TraceOn_Cnf jarg1_, long jarg2);
  public final static native int TraceOn_Cnf_rsp_get(long jarg1, TraceOn_Cnf jarg1_);
  public final static native void TraceOn_Cnf_rsp_set(long jarg1, TraceOn_Cnf jarg1_, int jarg2);
  public final static native long TraceOn_Ind_SWIGUpcast(long jarg1);
  /**
   * flag is carried as a long, like level and source on Trace_Req. A value can be round-tripped
   * without loss as long as the caller keeps it in a long.
   */
  public final static native long TraceOn_Ind_flag_get(long jarg1, TraceOn_Ind jarg1_);
  public final static native void TraceOn_Ind_flag_set(long jarg1, TraceOn_Ind jarg1_, long jarg2);
  public final static native int TraceOn_Ind_get_id(long jarg1, TraceOn_Ind jarg1_);
  public final static native long Trace_Req_SWIGUpcast(long jarg1);
  public final static native int Trace_Req_get_id(long jarg1, Trace_Req jarg1_);
  public final static native long Trace_Req_level_get(long jarg1, Trace_Req jarg1_);
  public final static native void Trace_Req_level_set(long jarg1, Trace_Req jarg1_, long jarg2);
  /**
   * platform crosses as a short. Store it in a short or wider type to keep its value intact.
   */
  public final static native short Trace_Req_platform_get(long jarg1, Trace_Req jarg1_);
  public final static native void Trace_Req_platform_set(long jarg1, Trace_Req jarg1_, short jarg2);
  public final static native long Trace_Req_source_get(long jarg1, Trace_Req jarg1_);
  public final static native void Trace_Req_source_set(long jarg1, Trace_Req jarg1_, long jarg2);
  public final static native String Trace_Req_text_get(long jarg1, Trace_Req jarg1_);
  public final static native void Trace_Req_text_set(long jarg1, Trace_Req jarg1_, String jarg2);
  public final static native long Trace_Rsp_SWIGUpcast(long jarg1);
  public final static native int Trace_Rsp_get_id(long jarg1, Trace_Rsp jarg1_);
  public final static native long Typing_Ind_SWIGUpcast(long jarg1);
  /**
   * chat_id crosses as BigInteger, so values larger than Long.MAX_VALUE survive the round trip.
   * Converting it with longValue() can silently drop the high bits.
   */
  public final static native java.math.BigInteger Typing_Ind_chat_id_get(long jarg1, Typing_Ind jarg1_);
  /**
   * The BigInteger is converted on the native side. It should stay within the range the native
   * field can hold, and a negative value should not be assumed to mean anything.
   */
  public final static native void Typing_Ind_chat_id_set(long jarg1, Typing_Ind jarg1_, java.math.BigInteger jarg2);
  public final static native int Typing_Ind_get_id(long jarg1, Typing_Ind jarg1_);
  public final static native String Typing_Ind_snum_get(long jarg1, Typing_Ind jarg1_);
  public final static native void Typing_Ind_snum_set(long jarg1, Typing_Ind jarg1_, String jarg2);
  public final static native short Typing_Ind_type_get(long jarg1, Typing_Ind jarg1_);
  public final static native void Typing_Ind_type_set(long jarg1, Typing_Ind jarg1_, short jarg2);
  public final static native long Typing_Req_SWIGUpcast(long jarg1);
  /**
   * This has the same BigInteger convention as Typing_Ind, so a chat_id read from an indication
   * can be written into a request unchanged.
   */
  public final static native java.math.BigInteger Typing_Req_chat_id_get(long jarg1, Typing_Req jarg1_);
  public final static native void Typing_Req_chat_id_set(long jarg1, Typing_Req jarg1_, java.math.BigInteger jarg2);
  /**
   * chat_private is a short and not a boolean. It takes the numeric value that the native field
   * expects.
   */
  public final static native short Typing_Req_chat_private_get(long jarg1, Typing_Req jarg1_);
  public final static native void Typing_Req_chat_private_set(long jarg1, Typing_Req jarg1_, short jarg2);
  public final static native String Typing_Req_dnum_get(long jarg1, Typing_Req jarg1_);
  public final static native void Typing_Req_dnum_set(long jarg1, Typing_Req jarg1_, String jarg2);
  public final static native int Typing_Req_get_id(long jarg1, Typing_Req jarg1_);
  public final static native short Typing_Req_type_get(long jarg1, Typing_Req jarg1_);
  public final static native void Typing_Req_type_set(long jarg1, Typing_Req jarg1_, short jarg2);
  /**
   * Each delete_ call frees the native object at the given address. After it returns, that address
   * and every proxy still holding it must not be used again. A second delete on the same address
   * is undefined behaviour in native code, so only the single owner of the object should call it,
   * and only once.
   */
  public final static native void delete_AddInfo(long jarg1);
  /**
   * Deleting a vector also ends the life of the elements it holds. Addresses taken earlier from
   * its elements must not be used after this call.
   */
  public final static native void delete_AddInfoVector(long jarg1);
  public final static native void delete_BL_Add_Req(long jarg1);
  public final static native void delete_BL_Add_Rsp(long jarg1);
  public final static native void delete_BL_Del_Req(long jarg1);
  public final static native void delete_BL_Del_Rsp(long jarg1);
  public final static native void delete_BL_Get_Req(long jarg1);
  public final static native void delete_BL_Get_Rsp(long jarg1);
  public final static native void delete_Billing_Balance_Req(long jarg1);
  public final static native void delete_Billing_Balance_Rsp(long jarg1);
  public final static native void delete_Billing_CreditAmounts_Req(long jarg1);
  public final static native void delete_Billing_CreditAmounts_Rsp(long jarg1);
  public final static native void delete_Billing_MobileTransfer_Req(long jarg1);
  public final static native void delete_Billing_MobileTransfer_Rsp(long jarg1);
  public final static native void delete_Billing_RequestCredit_Req(long jarg1);
  public final static native void delete_Billing_RequestCredit_Rsp(long jarg1);
  public final static native void delete_CS_DelAllContacts_Req(long jarg1);
  public final static native void delete_CS_DelAllContacts_Rsp(long jarg1);
  public final static native void delete_CS_DelContacts_Req(long jarg1);
  public final static native void delete_CS_DelContacts_Rsp(long jarg1);
  public final static native void delete_CS_GetContactsHistory_Req(long jarg1);
  public final static native void delete_CS_GetContactsHistory_Rsp(long jarg1);
  public final static native void delete_CS_GetContacts_Req(long jarg1);
  public final static native void delete_CS_GetContacts_Rsp(long jarg1);
  public final static native void delete_CS_GetMe_Req(long jarg1);
  public final static native void delete_CS_GetMe_Rsp(long jarg1);
  public final static native void delete_CS_GetProfileByNumList_Req(long jarg1);
  public final static native void delete_CS_GetProfileByNumList_Rsp(long jarg1);
  public final static native void delete_CS_GetProfiles_Req(long jarg1);
  public final static native void delete_CS_GetProfiles_Rsp(long jarg1);
  public final static native void delete_CS_PutContacts_Req(long jarg1);
  public final static native void delete_CS_PutContacts_Rsp(long jarg1);
  public final static native void delete_CS_PutMe_Req(long jarg1);
  public final static native void delete_CS_PutMe_Rsp(long jarg1);
  public final static native void delete_Call(long jarg1);
  public final static native void delete_CallHistoryDel_Req(long jarg1);
  public final static native void delete_CallHistoryDel_Rsp(long jarg1);
  public final static native void delete_CallHistory_Req(long jarg1);
  public final static native void delete_CallHistory_Rsp(long jarg1);
  /**
   * Call, Chat, ChatL and Contact each have a matching Vector type with its own delete_. An
   * element and the vector that holds it are freed through different calls.
   */
  public final static native void delete_CallVector(long jarg1);
  public final static native void delete_CallsBadge_Req(long jarg1);
  public final static native void delete_CallsBadge_Rsp(long jarg1);
  public final static native void delete_CallsHistoryDel_Req(long jarg1);
  public final static native void delete_CallsHistoryDel_Rsp(long jarg1);
  public final static native void delete_Cancel_Req(long jarg1);
  public final static native void delete_Cancel_Rsp(long jarg1);
  public final static native void delete_Chat(long jarg1);
  public final static native void delete_ChatL(long jarg1);
  public final static native void delete_ChatLVector(long jarg1);
  public final static native void delete_ChatVector(long jarg1);
  public final static native void delete_Chat_AddAdmin_Req(long jarg1);
  public final static native void delete_Chat_AddAdmin_Rsp(long jarg1);
  public final static native void delete_Chat_AddNum_Req(long jarg1);
  public final static native void delete_Chat_AddNum_Rsp(long jarg1);
  public final static native void delete_Chat_ChangeInfo_Ind(long jarg1);
  public final static native void delete_Chat_CheckList_Req(long jarg1);
  public final static native void delete_Chat_CheckList_Rsp(long jarg1);
  public final static native void delete_Chat_CreateGroup_Req(long jarg1);
  public final static native void delete_Chat_CreateGroup_Rsp(long jarg1);
  public final static native void delete_Chat_CreatePrivate_Req(long jarg1);
  public final static native void delete_Chat_CreatePrivate_Rsp(long jarg1);
  public final static native void delete_Chat_DelAdmin_Req(long jarg1);
  public final static native void delete_Chat_DelAdmin_Rsp(long jarg1);
  public final static native void delete_Chat_DelNum_Req(long jarg1);
  public final static native void delete_Chat_DelNum_Rsp(long jarg1);
  public final static native void delete_Chat_Delete_Req(long jarg1);
  public final static native void delete_Chat_Delete_Rsp(long jarg1);
  public final static native void delete_Chat_Flush_Req(long jarg1);
  public final static native void delete_Chat_Flush_Rsp(long jarg1);
  public final static native void delete_Chat_GetAdmin_Req(long jarg1);
  public final static native void delete_Chat_GetAdmin_Rsp(long jarg1);
  public final static native void delete_Chat_GetInfo_Req(long jarg1);
  public final static native void delete_Chat_GetInfo_Rsp(long jarg1);
  public final static native void delete_Chat_GetListEx_Req(long jarg1);
  public final static native void delete_Chat_GetListEx_Rsp(long jarg1);
  public final static native void delete_Chat_GetList_Req(long jarg1);
  public final static native void delete_Chat_GetList_Rsp(long jarg1);
  public final static native void delete_Chat_GetMsgsDelEx_Req(long jarg1);
  public final static native void delete_Chat_GetMsgsDelEx_Rsp(long jarg1);
  public final static native void delete_Chat_GetMsgsDel_Req(long jarg1);
  public final static native void delete_Chat_GetMsgsDel_Rsp(long jarg1);
  public final static native void delete_Chat_GetMsgsRepFinalEx_Req(long jarg1);
  public final static native void delete_Chat_GetMsgsRepFinalEx_Rsp(long jarg1);
  public final static native void delete_Chat_GetMsgsRepFinal_Req(long jarg1);
  public final static native void delete_Chat_GetMsgsRepFinal_Rsp(long jarg1);
  public final static native void delete_Chat_GetMsgsRepReadEx_Req(long jarg1);
  public final static native void delete_Chat_GetMsgsRepReadEx_Rsp(long jarg1);
  public final static native void delete_Chat_GetMsgsRepRead_Req(long jarg1);
  public final static native void delete_Chat_GetMsgsRepRead_Rsp(long jarg1);
  public final static native void delete_Chat_GetMsgsReplace_Req(long jarg1);
  public final static native void delete_Chat_GetMsgsReplace_Rsp(long jarg1);
  public final static native void delete_Chat_GetMsgs_Req(long jarg1);
  public final static native void delete_Chat_GetMsgs_Rsp(long jarg1);
  public final static native void delete_Chat_MsgsMap_Req(long jarg1);
  public final static native void delete_Chat_MsgsMap_Rsp(long jarg1);
  public final static native void delete_Chat_NotRead_Req(long jarg1);
  public final static native void delete_Chat_NotRead_Rsp(long jarg1);
  public final static native void delete_Chat_ReadAll_Req(long jarg1);
  public final static native void delete_Chat_ReadAll_Rsp(long jarg1);
  public final static native void delete_Chat_SetAvatar_Req(long jarg1);
  public final static native void delete_Chat_SetAvatar_Rsp(long jarg1);
  public final static native void delete_Chat_SetDescription_Req(long jarg1);
  public final static native void delete_Chat_SetDescription_Rsp(long jarg1);
  public final static native void delete_Chat_SetMuteFlag_Req(long jarg1);
  public final static native void delete_Chat_SetMuteFlag_Rsp(long jarg1);
  public final static native void delete_Chat_SetName_Req(long jarg1);
  public final static native void delete_Chat_SetName_Rsp(long jarg1);
  public final static native void delete_Chat_SetOwner_Req(long jarg1);
  public final static native void delete_Chat_SetOwner_Rsp(long jarg1);
  public final static native void delete_CheckRegistration_Req(long jarg1);
  public final static native void delete_CheckRegistration_Rsp(long jarg1);
  /**
   * Client, Client_Callbacks, Client_Indicator and Client_Request are freed separately. Deleting
   * one does not release the others through this call.
   */
  public final static native void delete_Client(long jarg1);
  public final static native void delete_Client_Callbacks(long jarg1);
  public final static native void delete_Client_Indicator(long jarg1);
  public final static native void delete_Client_Request(long jarg1);
  public final static native void delete_ConfCancel_Ind(long jarg1);
  public final static native void delete_Conf_Add_Req(long jarg1);
  public final static native void delete_Conf_Add_Rsp(long jarg1);
  public final static native void delete_Conf_Cnf(long jarg1);
  public final static native void delete_Conf_Del_Req(long jarg1);
  public final static native void delete_Conf_Del_Rsp(long jarg1);
  public final static native void delete_Conf_GetActive_Req(long jarg1);
  public final static native void delete_Conf_GetActive_Rsp(long jarg1);
  public final static native void delete_Conf_Ind(long jarg1);
  public final static native void delete_Conf_Info_Req(long jarg1);
  public final static native void delete_Conf_Info_Rsp(long jarg1);
  public final static native void delete_Conf_Req(long jarg1);
  public final static native void delete_Conf_Rsp(long jarg1);
  public final static native void delete_ConnectStatus(long jarg1);
  public final static native void delete_Contact(long jarg1);
  public final static native void delete_ContactStatus_Ind(long jarg1);
  public final static native void delete_ContactUserStatus_Ind(long jarg1);
  public final static native void delete_ContactVector(long jarg1);
  public final static native void delete_CreditInfo(long jarg1);
  public final static native void delete_CreditInfoVector(long jarg1);
  public final static native void delete_DelMsg_Req(long jarg1);
  public final static native void delete_DelMsg_Rsp(long jarg1);
  public final static native void delete_DelRegistration_Ind(long jarg1);
  public final static native void delete_Dial_Cnf(long jarg1);
  public final static native void delete_Dial_Ind(long jarg1);
  public final static native void delete_Dial_Req(long jarg1);
  public final static native void delete_Dial_Rsp(long jarg1);
  public final static native void delete_FS_GetAvatar_Req(long jarg1);
  public final static native void delete_FS_GetAvatar_Rsp(long jarg1);
  public final static native void delete_FS_GetBackground_Req(long jarg1);
  public final static native void delete_FS_GetBackground_Rsp(long jarg1);
  public final static native void delete_FS_GetChatAvatar_Req(long jarg1);
  public final static native void delete_FS_GetChatAvatar_Rsp(long jarg1);
  public final static native void delete_FS_GetFileInfo_Req(long jarg1);
  public final static native void delete_FS_GetFileInfo_Rsp(long jarg1);
  public final static native void delete_FS_GetFile_Req(long jarg1);
  public final static native void delete_FS_GetFile_Rsp(long jarg1);
  public final static native void delete_FS_GetMsgFile_Req(long jarg1);
  public final static native void delete_FS_GetMsgFile_Rsp(long jarg1);
  public final static native void delete_FS_PutAvatar_Req(long jarg1);
  public final static native void delete_FS_PutAvatar_Rsp(long jarg1);
  public final static native void delete_FS_PutChatAvatar_Req(long jarg1);
  public final static native void delete_FS_PutChatAvatar_Rsp(long jarg1);
  public final static native void delete_FS_PutFile_Req(long jarg1);
  public final static native void delete_FS_PutFile_Rsp(long jarg1);
  public final static native void delete_FS_PutMsgFile_Req(long jarg1);
  public final static native void delete_FS_PutMsgFile_Rsp(long jarg1);
  public final static native void delete_FS_Rsp(long jarg1);
  public final static native void delete_Function(long jarg1);
  public final static native void delete_GetRouteDirection_Req(long jarg1);
}
