package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Native accessor and vector methods for call, chat and related request and
 * response types. Each method takes a native pointer and a wrapper object, and
 * reads or writes one field, or works on one vector.
 */
public class PlibWrapperJNI {

  /**
   * Every method here is bound to a native library, so that library must be loaded before the
   * first call, or the JVM throws UnsatisfiedLinkError. The first argument is the native address
   * of the object. The second is the Java wrapper for that address, passed so the wrapper stays
   * reachable and the address stays valid while native code runs. In each setter the last argument
   * is the new field value.
   */
  public final static native boolean Call_is_gsm_get(long jarg1, Call jarg1_);
  public final static native void Call_is_gsm_set(long jarg1, Call jarg1_, boolean jarg2);
  public final static native boolean Call_is_incoming_get(long jarg1, Call jarg1_);
  public final static native void Call_is_incoming_set(long jarg1, Call jarg1_, boolean jarg2);
  /**
   * BigInteger carries 64-bit unsigned values that can exceed Long.MAX_VALUE. A value passed to a
   * setter must be non-negative and fit in 64 bits. For example, 2^64 - 1 is allowed, but 2^64 or
   * -1 is not.
   */
  public final static native BigInteger Call_hindex_get(long jarg1, Call jarg1_);
  public final static native void Call_hindex_set(long jarg1, Call jarg1_, BigInteger jarg2);
  public final static native boolean Call_is_video_get(long jarg1, Call jarg1_);
  public final static native void Call_is_video_set(long jarg1, Call jarg1_, boolean jarg2);
  public final static native boolean Call_is_missed_get(long jarg1, Call jarg1_);
  public final static native void Call_is_missed_set(long jarg1, Call jarg1_, boolean jarg2);
  public final static native String Call_num_get(long jarg1, Call jarg1_);
  public final static native void Call_num_set(long jarg1, Call jarg1_, String jarg2);
  /**
   * Every request, response and indication type has a get_id that returns an int. Types with no
   * other fields still keep get_id and Upcast.
   */
  public final static native int CallsBadge_Req_get_id(long jarg1, CallsBadge_Req jarg1_);
  /**
   * Upcast takes the address of the derived object and returns the address of its base part. Code
   * that expects the base type must get this result, not the derived address, because the two need
   * not be equal.
   */
  public final static native long CallsBadge_Req_SWIGUpcast(long jarg1);
  public final static native int CallsBadge_Rsp_get_id(long jarg1, CallsBadge_Rsp jarg1_);
  /**
   * A long holds the unsigned 32-bit badge. Valid values run from 0 to 4294967295, and larger
   * longs do not fit the native field.
   */
  public final static native long CallsBadge_Rsp_badge_get(long jarg1, CallsBadge_Rsp jarg1_);
  public final static native void CallsBadge_Rsp_badge_set(long jarg1, CallsBadge_Rsp jarg1_, long jarg2);
  public final static native long CallsBadge_Rsp_SWIGUpcast(long jarg1);
  public final static native int CallsHistoryDel_Req_get_id(long jarg1, CallsHistoryDel_Req jarg1_);
  /**
   * Returns the native address of the call_ids string vector rather than a Java list. The setter
   * below takes both that address and its StringVector wrapper.
   */
  public final static native long CallsHistoryDel_Req_call_ids_get(long jarg1, CallsHistoryDel_Req jarg1_);
  public final static native void CallsHistoryDel_Req_call_ids_set(long jarg1, CallsHistoryDel_Req jarg1_, long jarg2, StringVector jarg2_);
  public final static native long CallsHistoryDel_Req_SWIGUpcast(long jarg1);
  public final static native int CallsHistoryDel_Rsp_get_id(long jarg1, CallsHistoryDel_Rsp jarg1_);
  /**
   * This response has only an id and an upcast, and no data fields. The same holds for the
   * CheckList and Flush responses.
   */
  public final static native long CallsHistoryDel_Rsp_SWIGUpcast(long jarg1);
  /**
   * Capacity and reserve use long for the native size type. Size returns int, so element counts
   * and indexes seen from Java stay within int range.
   */
  public final static native long ChatLVector_capacity(long jarg1, ChatLVector jarg1_);
  public final static native void ChatLVector_reserve(long jarg1, ChatLVector jarg1_, long jarg2);
  public final static native boolean ChatLVector_isEmpty(long jarg1, ChatLVector jarg1_);
  public final static native void ChatLVector_clear(long jarg1, ChatLVector jarg1_);
  /**
   * Appends the ChatL at address jarg2. Its wrapper jarg2_ is passed so it stays reachable while
   * native code reads from that address.
   */
  public final static native void ChatLVector_push_back(long jarg1, ChatLVector jarg1_, long jarg2, ChatL jarg2_);
  /**
   * Size is an int, unlike capacity. A loop over the elements should use size, not capacity, as
   * its bound.
   */
  public final static native int ChatLVector_size(long jarg1, ChatLVector jarg1_);
  /**
   * The index must be in the range 0 to size - 1. The result is a native address that must be
   * wrapped as a ChatL before use, not a Java object.
   */
  public final static native long ChatLVector_get(long jarg1, ChatLVector jarg1_, int jarg2);
  /**
   * Replaces the element at index jarg2 with the ChatL at address jarg3. Its wrapper jarg3_ is
   * passed alongside so it stays reachable during the call. The return value is again a native
   * address.
   */
  public final static native long ChatLVector_set(long jarg1, ChatLVector jarg1_, int jarg2, long jarg3, ChatL jarg3_);
  /**
   * Removes the elements from index jarg2 up to, but not including, jarg3. For example, (1, 3) on
   * a vector of size 5 removes two elements and leaves size 3. Callers are expected to keep 0 <=
   * jarg2 <= jarg3 <= size.
   */
  public final static native void ChatLVector_removeRange(long jarg1, ChatLVector jarg1_, int jarg2, int jarg3);
  public final static native BigInteger ChatL_chat_id_get(long jarg1, ChatL jarg1_);
  public final static native void ChatL_chat_id_set(long jarg1, ChatL jarg1_, BigInteger jarg2);
  public final static native BigInteger ChatL_hindex_get(long jarg1, ChatL jarg1_);
  public final static native void ChatL_hindex_set(long jarg1, ChatL jarg1_, BigInteger jarg2);
  public final static native long ChatVector_capacity(long jarg1, ChatVector jarg1_);
  public final static native void ChatVector_reserve(long jarg1, ChatVector jarg1_, long jarg2);
  public final static native boolean ChatVector_isEmpty(long jarg1, ChatVector jarg1_);
  public final static native void ChatVector_clear(long jarg1, ChatVector jarg1_);
  /**
   * Same contract as the ChatL vector: get and set indexes run from 0 to size - 1, and removeRange
   * excludes its end index.
   */
  public final static native void ChatVector_push_back(long jarg1, ChatVector jarg1_, long jarg2, Chat jarg2_);
  public final static native int ChatVector_size(long jarg1, ChatVector jarg1_);
  public final static native long ChatVector_get(long jarg1, ChatVector jarg1_, int jarg2);
  public final static native long ChatVector_set(long jarg1, ChatVector jarg1_, int jarg2, long jarg3, Chat jarg3_);
  public final static native void ChatVector_removeRange(long jarg1, ChatVector jarg1_, int jarg2, int jarg3);
  public final static native int Cancel_Req_get_id(long jarg1, Cancel_Req jarg1_);
  public final static native String Cancel_Req_call_id_get(long jarg1, Cancel_Req jarg1_);
  public final static native void Cancel_Req_call_id_set(long jarg1, Cancel_Req jarg1_, String jarg2);
  public final static native String Cancel_Req_snum_get(long jarg1, Cancel_Req jarg1_);
  public final static native void Cancel_Req_snum_set(long jarg1, Cancel_Req jarg1_, String jarg2);
  public final static native String Cancel_Req_dnum_get(long jarg1, Cancel_Req jarg1_);
  public final static native void Cancel_Req_dnum_set(long jarg1, Cancel_Req jarg1_, String jarg2);
  public final static native long Cancel_Req_SWIGUpcast(long jarg1);
  /**
   * The cancel response carries the same three string fields as the cancel request: call_id, snum
   * and dnum.
   */
  public final static native int Cancel_Rsp_get_id(long jarg1, Cancel_Rsp jarg1_);
  public final static native String Cancel_Rsp_call_id_get(long jarg1, Cancel_Rsp jarg1_);
  public final static native void Cancel_Rsp_call_id_set(long jarg1, Cancel_Rsp jarg1_, String jarg2);
  public final static native String Cancel_Rsp_snum_get(long jarg1, Cancel_Rsp jarg1_);
  public final static native void Cancel_Rsp_snum_set(long jarg1, Cancel_Rsp jarg1_, String jarg2);
  public final static native String Cancel_Rsp_dnum_get(long jarg1, Cancel_Rsp jarg1_);
  public final static native void Cancel_Rsp_dnum_set(long jarg1, Cancel_Rsp jarg1_, String jarg2);
  public final static native long Cancel_Rsp_SWIGUpcast(long jarg1);
  /**
   * Change_type is read and written as a short. A value written here must fit the range of the
   * native field.
   */
  public final static native short Chat_ChangeInfo_Ind_change_type_get(long jarg1, Chat_ChangeInfo_Ind jarg1_);
  public final static native void Chat_ChangeInfo_Ind_change_type_set(long jarg1, Chat_ChangeInfo_Ind jarg1_, short jarg2);
  /**
   * Returns the address of the nested Chat inside the indication. It has to be wrapped as a Chat
   * before any of its fields can be read.
   */
  public final static native long Chat_ChangeInfo_Ind_chat_get(long jarg1, Chat_ChangeInfo_Ind jarg1_);
  /**
   * Takes the address of the Chat to store, plus its wrapper so that wrapper is kept alive for the
   * call.
   */
  public final static native void Chat_ChangeInfo_Ind_chat_set(long jarg1, Chat_ChangeInfo_Ind jarg1_, long jarg2, Chat jarg2_);
  public final static native BigInteger Chat_ChangeInfo_Ind_chat_id_get(long jarg1, Chat_ChangeInfo_Ind jarg1_);
  public final static native void Chat_ChangeInfo_Ind_chat_id_set(long jarg1, Chat_ChangeInfo_Ind jarg1_, BigInteger jarg2);
  public final static native int Chat_ChangeInfo_Ind_get_id(long jarg1, Chat_ChangeInfo_Ind jarg1_);
  public final static native boolean Chat_ChangeInfo_Ind_chat_info_get(long jarg1, Chat_ChangeInfo_Ind jarg1_);
  public final static native void Chat_ChangeInfo_Ind_chat_info_set(long jarg1, Chat_ChangeInfo_Ind jarg1_, boolean jarg2);
  public final static native BigInteger Chat_ChangeInfo_Ind_index_get(long jarg1, Chat_ChangeInfo_Ind jarg1_);
  public final static native void Chat_ChangeInfo_Ind_index_set(long jarg1, Chat_ChangeInfo_Ind jarg1_, BigInteger jarg2);
  public final static native long Chat_ChangeInfo_Ind_SWIGUpcast(long jarg1);
  public final static native int Chat_CheckList_Req_get_id(long jarg1, Chat_CheckList_Req jarg1_);
  public final static native BigInteger Chat_CheckList_Req_index_get(long jarg1, Chat_CheckList_Req jarg1_);
  public final static native void Chat_CheckList_Req_index_set(long jarg1, Chat_CheckList_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_CheckList_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_CheckList_Rsp_get_id(long jarg1, Chat_CheckList_Rsp jarg1_);
  public final static native long Chat_CheckList_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_CreateGroup_Req_get_id(long jarg1, Chat_CreateGroup_Req jarg1_);
  public final static native String Chat_CreateGroup_Req_name_get(long jarg1, Chat_CreateGroup_Req jarg1_);
  public final static native void Chat_CreateGroup_Req_name_set(long jarg1, Chat_CreateGroup_Req jarg1_, String jarg2);
  public final static native String Chat_CreateGroup_Req_description_get(long jarg1, Chat_CreateGroup_Req jarg1_);
  public final static native void Chat_CreateGroup_Req_description_set(long jarg1, Chat_CreateGroup_Req jarg1_, String jarg2);
  public final static native long Chat_CreateGroup_Req_numbers_get(long jarg1, Chat_CreateGroup_Req jarg1_);
  public final static native void Chat_CreateGroup_Req_numbers_set(long jarg1, Chat_CreateGroup_Req jarg1_, long jarg2, StringVector jarg2_);
  public final static native long Chat_CreateGroup_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_CreateGroup_Rsp_get_id(long jarg1, Chat_CreateGroup_Rsp jarg1_);
  public final static native BigInteger Chat_CreateGroup_Rsp_chat_id_get(long jarg1, Chat_CreateGroup_Rsp jarg1_);
  public final static native void Chat_CreateGroup_Rsp_chat_id_set(long jarg1, Chat_CreateGroup_Rsp jarg1_, BigInteger jarg2);
  /**
   * Create_dt is passed as a plain String. No date type or format is applied on the Java side.
   */
  public final static native String Chat_CreateGroup_Rsp_create_dt_get(long jarg1, Chat_CreateGroup_Rsp jarg1_);
  public final static native void Chat_CreateGroup_Rsp_create_dt_set(long jarg1, Chat_CreateGroup_Rsp jarg1_, String jarg2);
  public final static native long Chat_CreateGroup_Rsp_numbers_get(long jarg1, Chat_CreateGroup_Rsp jarg1_);
  public final static native void Chat_CreateGroup_Rsp_numbers_set(long jarg1, Chat_CreateGroup_Rsp jarg1_, long jarg2, StringVector jarg2_);
  public final static native BigInteger Chat_CreateGroup_Rsp_hindex_get(long jarg1, Chat_CreateGroup_Rsp jarg1_);
  public final static native void Chat_CreateGroup_Rsp_hindex_set(long jarg1, Chat_CreateGroup_Rsp jarg1_, BigInteger jarg2);
  public final static native long Chat_CreateGroup_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_CreatePrivate_Req_get_id(long jarg1, Chat_CreatePrivate_Req jarg1_);
  public final static native String Chat_CreatePrivate_Req_number_get(long jarg1, Chat_CreatePrivate_Req jarg1_);
  public final static native void Chat_CreatePrivate_Req_number_set(long jarg1, Chat_CreatePrivate_Req jarg1_, String jarg2);
  public final static native long Chat_CreatePrivate_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_CreatePrivate_Rsp_get_id(long jarg1, Chat_CreatePrivate_Rsp jarg1_);
  public final static native BigInteger Chat_CreatePrivate_Rsp_chat_id_get(long jarg1, Chat_CreatePrivate_Rsp jarg1_);
  public final static native void Chat_CreatePrivate_Rsp_chat_id_set(long jarg1, Chat_CreatePrivate_Rsp jarg1_, BigInteger jarg2);
  public final static native String Chat_CreatePrivate_Rsp_create_dt_get(long jarg1, Chat_CreatePrivate_Rsp jarg1_);
  public final static native void Chat_CreatePrivate_Rsp_create_dt_set(long jarg1, Chat_CreatePrivate_Rsp jarg1_, String jarg2);
  public final static native long Chat_CreatePrivate_Rsp_numbers_get(long jarg1, Chat_CreatePrivate_Rsp jarg1_);
  public final static native void Chat_CreatePrivate_Rsp_numbers_set(long jarg1, Chat_CreatePrivate_Rsp jarg1_, long jarg2, StringVector jarg2_);
  public final static native BigInteger Chat_CreatePrivate_Rsp_hindex_get(long jarg1, Chat_CreatePrivate_Rsp jarg1_);
  public final static native void Chat_CreatePrivate_Rsp_hindex_set(long jarg1, Chat_CreatePrivate_Rsp jarg1_, BigInteger jarg2);
  /**
   * Start_msg_index appears only on the private-chat create response, not on the group one.
   */
  public final static native BigInteger Chat_CreatePrivate_Rsp_start_msg_index_get(long jarg1, Chat_CreatePrivate_Rsp jarg1_);
  public final static native void Chat_CreatePrivate_Rsp_start_msg_index_set(long jarg1, Chat_CreatePrivate_Rsp jarg1_, BigInteger jarg2);
  public final static native long Chat_CreatePrivate_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_DelAdmin_Req_get_id(long jarg1, Chat_DelAdmin_Req jarg1_);
  public final static native BigInteger Chat_DelAdmin_Req_chat_id_get(long jarg1, Chat_DelAdmin_Req jarg1_);
  public final static native void Chat_DelAdmin_Req_chat_id_set(long jarg1, Chat_DelAdmin_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_DelAdmin_Req_numbers_get(long jarg1, Chat_DelAdmin_Req jarg1_);
  public final static native void Chat_DelAdmin_Req_numbers_set(long jarg1, Chat_DelAdmin_Req jarg1_, long jarg2, StringVector jarg2_);
  public final static native long Chat_DelAdmin_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_DelAdmin_Rsp_get_id(long jarg1, Chat_DelAdmin_Rsp jarg1_);
  public final static native BigInteger Chat_DelAdmin_Rsp_chat_id_get(long jarg1, Chat_DelAdmin_Rsp jarg1_);
  public final static native void Chat_DelAdmin_Rsp_chat_id_set(long jarg1, Chat_DelAdmin_Rsp jarg1_, BigInteger jarg2);
  public final static native BigInteger Chat_DelAdmin_Rsp_hindex_get(long jarg1, Chat_DelAdmin_Rsp jarg1_);
  public final static native void Chat_DelAdmin_Rsp_hindex_set(long jarg1, Chat_DelAdmin_Rsp jarg1_, BigInteger jarg2);
  public final static native long Chat_DelAdmin_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_DelNum_Req_get_id(long jarg1, Chat_DelNum_Req jarg1_);
  public final static native BigInteger Chat_DelNum_Req_chat_id_get(long jarg1, Chat_DelNum_Req jarg1_);
  public final static native void Chat_DelNum_Req_chat_id_set(long jarg1, Chat_DelNum_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_DelNum_Req_numbers_get(long jarg1, Chat_DelNum_Req jarg1_);
  public final static native void Chat_DelNum_Req_numbers_set(long jarg1, Chat_DelNum_Req jarg1_, long jarg2, StringVector jarg2_);
  public final static native long Chat_DelNum_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_DelNum_Rsp_get_id(long jarg1, Chat_DelNum_Rsp jarg1_);
  public final static native BigInteger Chat_DelNum_Rsp_chat_id_get(long jarg1, Chat_DelNum_Rsp jarg1_);
  public final static native void Chat_DelNum_Rsp_chat_id_set(long jarg1, Chat_DelNum_Rsp jarg1_, BigInteger jarg2);
  public final static native BigInteger Chat_DelNum_Rsp_hindex_get(long jarg1, Chat_DelNum_Rsp jarg1_);
  public final static native void Chat_DelNum_Rsp_hindex_set(long jarg1, Chat_DelNum_Rsp jarg1_, BigInteger jarg2);
  public final static native long Chat_DelNum_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_Delete_Req_get_id(long jarg1, Chat_Delete_Req jarg1_);
  public final static native BigInteger Chat_Delete_Req_chat_id_get(long jarg1, Chat_Delete_Req jarg1_);
  public final static native void Chat_Delete_Req_chat_id_set(long jarg1, Chat_Delete_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_Delete_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_Delete_Rsp_get_id(long jarg1, Chat_Delete_Rsp jarg1_);
  public final static native BigInteger Chat_Delete_Rsp_chat_id_get(long jarg1, Chat_Delete_Rsp jarg1_);
  public final static native void Chat_Delete_Rsp_chat_id_set(long jarg1, Chat_Delete_Rsp jarg1_, BigInteger jarg2);
  public final static native BigInteger Chat_Delete_Rsp_hindex_get(long jarg1, Chat_Delete_Rsp jarg1_);
  public final static native void Chat_Delete_Rsp_hindex_set(long jarg1, Chat_Delete_Rsp jarg1_, BigInteger jarg2);
  public final static native long Chat_Delete_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_Flush_Req_get_id(long jarg1, Chat_Flush_Req jarg1_);
  public final static native long Chat_Flush_Req_numbers_get(long jarg1, Chat_Flush_Req jarg1_);
  public final static native void Chat_Flush_Req_numbers_set(long jarg1, Chat_Flush_Req jarg1_, long jarg2, StringVector jarg2_);
  public final static native long Chat_Flush_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_Flush_Rsp_get_id(long jarg1, Chat_Flush_Rsp jarg1_);
  public final static native long Chat_Flush_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_GetAdmin_Req_get_id(long jarg1, Chat_GetAdmin_Req jarg1_);
  public final static native BigInteger Chat_GetAdmin_Req_chat_id_get(long jarg1, Chat_GetAdmin_Req jarg1_);
  public final static native void Chat_GetAdmin_Req_chat_id_set(long jarg1, Chat_GetAdmin_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetAdmin_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_GetAdmin_Rsp_get_id(long jarg1, Chat_GetAdmin_Rsp jarg1_);
  public final static native BigInteger Chat_GetAdmin_Rsp_chat_id_get(long jarg1, Chat_GetAdmin_Rsp jarg1_);
  public final static native void Chat_GetAdmin_Rsp_chat_id_set(long jarg1, Chat_GetAdmin_Rsp jarg1_, BigInteger jarg2);
  public final static native long Chat_GetAdmin_Rsp_numbers_get(long jarg1, Chat_GetAdmin_Rsp jarg1_);
  public final static native void Chat_GetAdmin_Rsp_numbers_set(long jarg1, Chat_GetAdmin_Rsp jarg1_, long jarg2, StringVector jarg2_);
  public final static native long Chat_GetAdmin_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_GetInfo_Req_get_id(long jarg1, Chat_GetInfo_Req jarg1_);
  public final static native BigInteger Chat_GetInfo_Req_chat_id_get(long jarg1, Chat_GetInfo_Req jarg1_);
  public final static native void Chat_GetInfo_Req_chat_id_set(long jarg1, Chat_GetInfo_Req jarg1_, BigInteger jarg2);
  /**
   * Reports has a getter but no setter in this class, so Java code can read the field but cannot
   * change it.
   */
  public final static native short Chat_GetInfo_Req_reports_get(long jarg1, Chat_GetInfo_Req jarg1_);
  public final static native long Chat_GetInfo_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_AddAdmin_Req_get_id(long jarg1, Chat_AddAdmin_Req jarg1_);
  public final static native BigInteger Chat_AddAdmin_Req_chat_id_get(long jarg1, Chat_AddAdmin_Req jarg1_);
  public final static native void Chat_AddAdmin_Req_chat_id_set(long jarg1, Chat_AddAdmin_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_AddAdmin_Req_numbers_get(long jarg1, Chat_AddAdmin_Req jarg1_);
  public final static native void Chat_AddAdmin_Req_numbers_set(long jarg1, Chat_AddAdmin_Req jarg1_, long jarg2, StringVector jarg2_);
  public final static native long Chat_AddAdmin_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_AddAdmin_Rsp_get_id(long jarg1, Chat_AddAdmin_Rsp jarg1_);
  public final static native BigInteger Chat_AddAdmin_Rsp_chat_id_get(long jarg1, Chat_AddAdmin_Rsp jarg1_);
  public final static native void Chat_AddAdmin_Rsp_chat_id_set(long jarg1, Chat_AddAdmin_Rsp jarg1_, BigInteger jarg2);
  public final static native BigInteger Chat_AddAdmin_Rsp_hindex_get(long jarg1, Chat_AddAdmin_Rsp jarg1_);
  public final static native void Chat_AddAdmin_Rsp_hindex_set(long jarg1, Chat_AddAdmin_Rsp jarg1_, BigInteger jarg2);
  public final static native long Chat_AddAdmin_Rsp_SWIGUpcast(long jarg1);
  public final static native int Chat_AddNum_Req_get_id(long jarg1, Chat_AddNum_Req jarg1_);
  public final static native BigInteger Chat_AddNum_Req_chat_id_get(long jarg1, Chat_AddNum_Req jarg1_);
  public final static native void Chat_AddNum_Req_chat_id_set(long jarg1, Chat_AddNum_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_AddNum_Req_numbers_get(long jarg1, Chat_AddNum_Req jarg1_);
  public final static native void Chat_AddNum_Req_numbers_set(long jarg1, Chat_AddNum_Req jarg1_, long jarg2, StringVector jarg2_);
  /**
   * Show_last_messages is the only flag on the add-number request. Its other fields are the chat
   * id and the numbers vector.
   */
  public final static native boolean Chat_AddNum_Req_show_last_messages_get(long jarg1, Chat_AddNum_Req jarg1_);
  public final static native void Chat_AddNum_Req_show_last_messages_set(long jarg1, Chat_AddNum_Req jarg1_, boolean jarg2);
  public final static native long Chat_AddNum_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_AddNum_Rsp_get_id(long jarg1, Chat_AddNum_Rsp jarg1_);
  public final static native BigInteger Chat_AddNum_Rsp_chat_id_get(long jarg1, Chat_AddNum_Rsp jarg1_);
  public final static native void Chat_AddNum_Rsp_chat_id_set(long jarg1, Chat_AddNum_Rsp jarg1_, BigInteger jarg2);
  public final static native BigInteger Chat_AddNum_Rsp_hindex_get(long jarg1, Chat_AddNum_Rsp jarg1_);
  public final static native void Chat_AddNum_Rsp_hindex_set(long jarg1, Chat_AddNum_Rsp jarg1_, BigInteger jarg2);
  public final static native long Chat_AddNum_Rsp_SWIGUpcast(long jarg1);

}
