package ru.mivitra.cmp.plibwrapper;

/**
 * Static JNI entry points behind the Java proxy classes of this package. Each native method is
 * bound by name to a function in the native library, so renaming or moving one breaks the link at
 * its first call with UnsatisfiedLinkError rather than at compile time.
 */
public class PlibWrapperJNI {

  /**
   * In every accessor, jarg1 is the address of the native struct and jarg1_ is its Java proxy. The
   * proxy is passed only so it stays reachable, and its native memory is not freed while the call
   * runs. Callers must pass the proxy that owns jarg1.
   */
  public final static native void Chat_GetMsgsReplace_Req_chat_id_set(long jarg1, Chat_GetMsgsReplace_Req jarg1_, java.math.BigInteger jarg2);
  /**
   * The count is returned as a Java long, which holds the full unsigned 32-bit range. For example,
   * 4294967295 would come back negative in an int but fits in a long.
   */
  public final static native long Chat_GetMsgsReplace_Req_count_get(long jarg1, Chat_GetMsgsReplace_Req jarg1_);
  public final static native void Chat_GetMsgsReplace_Req_count_set(long jarg1, Chat_GetMsgsReplace_Req jarg1_, long jarg2);
  /**
   * get_id has only a getter in this class; the id is not settable through this interface.
   */
  public final static native int Chat_GetMsgsReplace_Req_get_id(long jarg1, Chat_GetMsgsReplace_Req jarg1_);
  /**
   * BigInteger carries a 64-bit field without losing its top bit. A value such as
   * 18446744073709551615 would read as -1 in a Java long, so index and id fields stay BigInteger
   * end to end.
   */
  public final static native java.math.BigInteger Chat_GetMsgsReplace_Req_hindex_get(long jarg1, Chat_GetMsgsReplace_Req jarg1_);
  public final static native void Chat_GetMsgsReplace_Req_hindex_set(long jarg1, Chat_GetMsgsReplace_Req jarg1_, java.math.BigInteger jarg2);

  /**
   * SWIGUpcast turns a derived-struct address into its base-class address, which can differ from
   * the original under native multiple inheritance. The proxy uses this result when it hands
   * itself to base-class code, so passing jarg1 straight through instead can point at the wrong
   * object.
   */
  public final static native long Chat_GetMsgsReplace_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_GetMsgsReplace_Rsp_chat_id_get(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_);
  public final static native void Chat_GetMsgsReplace_Rsp_chat_id_set(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_GetMsgsReplace_Rsp_get_id(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_);
  /**
   * The returned long is a raw address into the native response, not a new object. A MsgVector
   * wrapped around it is only valid while this response is alive.
   */
  public final static native long Chat_GetMsgsReplace_Rsp_msgs_get(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_);
  /**
   * Vector setters take both the raw address (jarg2) and its proxy (jarg2_). The proxy is there so
   * the source vector is not collected during the call.
   */
  public final static native void Chat_GetMsgsReplace_Rsp_msgs_set(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_, long jarg2, MsgVector jarg2_);

  public final static native long Chat_GetMsgs_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_GetMsgs_Req_chat_id_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_chat_id_set(long jarg1, Chat_GetMsgs_Req jarg1_, java.math.BigInteger jarg2);
  /**
   * Native booleans cross JNI as Java boolean, so no integer flag conventions apply on this side.
   */
  public final static native boolean Chat_GetMsgs_Req_check_limit_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_check_limit_set(long jarg1, Chat_GetMsgs_Req jarg1_, boolean jarg2);
  public final static native long Chat_GetMsgs_Req_count_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_count_set(long jarg1, Chat_GetMsgs_Req jarg1_, long jarg2);
  /**
   * dir is carried in a Java short, which leaves room for the full unsigned 8-bit range 0..255. A
   * byte would turn 200 into -56.
   */
  public final static native short Chat_GetMsgs_Req_dir_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_dir_set(long jarg1, Chat_GetMsgs_Req jarg1_, short jarg2);
  public final static native int Chat_GetMsgs_Req_get_id(long jarg1, Chat_GetMsgs_Req jarg1_);
  /**
   * get_link_msg is a short-typed field, so it follows the same 0..255 carrying rule as dir.
   */
  public final static native short Chat_GetMsgs_Req_get_link_msg_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_get_link_msg_set(long jarg1, Chat_GetMsgs_Req jarg1_, short jarg2);
  public final static native java.math.BigInteger Chat_GetMsgs_Req_msg_index_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_msg_index_set(long jarg1, Chat_GetMsgs_Req jarg1_, java.math.BigInteger jarg2);
  /**
   * msg_index_stop sits beside msg_index as a second 64-bit index. Both travel as BigInteger, so
   * comparisons between them belong on BigInteger, not on longValue(), which truncates values
   * above 9223372036854775807.
   */
  public final static native java.math.BigInteger Chat_GetMsgs_Req_msg_index_stop_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_msg_index_stop_set(long jarg1, Chat_GetMsgs_Req jarg1_, java.math.BigInteger jarg2);
  public final static native short Chat_GetMsgs_Req_reports_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_reports_set(long jarg1, Chat_GetMsgs_Req jarg1_, short jarg2);

  public final static native long Chat_GetMsgs_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_GetMsgs_Rsp_chat_id_get(long jarg1, Chat_GetMsgs_Rsp jarg1_);
  public final static native void Chat_GetMsgs_Rsp_chat_id_set(long jarg1, Chat_GetMsgs_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_GetMsgs_Rsp_get_id(long jarg1, Chat_GetMsgs_Rsp jarg1_);
  public final static native long Chat_GetMsgs_Rsp_msgs_get(long jarg1, Chat_GetMsgs_Rsp jarg1_);
  public final static native void Chat_GetMsgs_Rsp_msgs_set(long jarg1, Chat_GetMsgs_Rsp jarg1_, long jarg2, MsgVector jarg2_);

  public final static native long Chat_MsgsMap_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_MsgsMap_Req_chat_id_get(long jarg1, Chat_MsgsMap_Req jarg1_);
  public final static native void Chat_MsgsMap_Req_chat_id_set(long jarg1, Chat_MsgsMap_Req jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_MsgsMap_Req_get_id(long jarg1, Chat_MsgsMap_Req jarg1_);
  public final static native java.math.BigInteger Chat_MsgsMap_Req_msg_count_get(long jarg1, Chat_MsgsMap_Req jarg1_);
  public final static native void Chat_MsgsMap_Req_msg_count_set(long jarg1, Chat_MsgsMap_Req jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_MsgsMap_Req_msg_index_get(long jarg1, Chat_MsgsMap_Req jarg1_);
  public final static native void Chat_MsgsMap_Req_msg_index_set(long jarg1, Chat_MsgsMap_Req jarg1_, java.math.BigInteger jarg2);

  public final static native long Chat_MsgsMap_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_MsgsMap_Rsp_chat_id_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_chat_id_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_MsgsMap_Rsp_get_id(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native boolean Chat_MsgsMap_Rsp_last_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_last_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, boolean jarg2);
  public final static native long Chat_MsgsMap_Rsp_map_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  /**
   * The map field is a MsgStateVector, not a MsgVector. Passing a proxy of the other vector type
   * here does not compile, because jarg2_ is typed.
   */
  public final static native void Chat_MsgsMap_Rsp_map_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, long jarg2, MsgStateVector jarg2_);
  public final static native java.math.BigInteger Chat_MsgsMap_Rsp_msg_index_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_msg_index_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_MsgsMap_Rsp_msgs_cnt_all_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_msgs_cnt_all_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_MsgsMap_Rsp_msgs_count_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_msgs_count_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_MsgsMap_Rsp_msgs_del_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_msgs_del_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_MsgsMap_Rsp_msgs_rep_final_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_msgs_rep_final_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_MsgsMap_Rsp_msgs_rep_read_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_msgs_rep_read_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, java.math.BigInteger jarg2);

  public final static native long Chat_NotRead_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_NotRead_Req_chat_id_get(long jarg1, Chat_NotRead_Req jarg1_);
  public final static native void Chat_NotRead_Req_chat_id_set(long jarg1, Chat_NotRead_Req jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_NotRead_Req_get_id(long jarg1, Chat_NotRead_Req jarg1_);

  public final static native long Chat_NotRead_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_NotRead_Rsp_chat_id_get(long jarg1, Chat_NotRead_Rsp jarg1_);
  public final static native void Chat_NotRead_Rsp_chat_id_set(long jarg1, Chat_NotRead_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_NotRead_Rsp_get_id(long jarg1, Chat_NotRead_Rsp jarg1_);
  /**
   * not_read uses the long width of the unsigned 32-bit counters, not BigInteger like the 64-bit
   * counters such as msgs_count.
   */
  public final static native long Chat_NotRead_Rsp_not_read_get(long jarg1, Chat_NotRead_Rsp jarg1_);
  public final static native void Chat_NotRead_Rsp_not_read_set(long jarg1, Chat_NotRead_Rsp jarg1_, long jarg2);

  public final static native long Chat_ReadAll_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_ReadAll_Req_chat_id_get(long jarg1, Chat_ReadAll_Req jarg1_);
  public final static native void Chat_ReadAll_Req_chat_id_set(long jarg1, Chat_ReadAll_Req jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_ReadAll_Req_get_id(long jarg1, Chat_ReadAll_Req jarg1_);
  public final static native java.math.BigInteger Chat_ReadAll_Req_msg_index_get(long jarg1, Chat_ReadAll_Req jarg1_);
  public final static native void Chat_ReadAll_Req_msg_index_set(long jarg1, Chat_ReadAll_Req jarg1_, java.math.BigInteger jarg2);

  public final static native long Chat_ReadAll_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_ReadAll_Rsp_chat_id_get(long jarg1, Chat_ReadAll_Rsp jarg1_);
  public final static native void Chat_ReadAll_Rsp_chat_id_set(long jarg1, Chat_ReadAll_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_ReadAll_Rsp_get_id(long jarg1, Chat_ReadAll_Rsp jarg1_);

  public final static native long Chat_SetAvatar_Req_SWIGUpcast(long jarg1);
  /**
   * Strings are converted at the JNI boundary on each get and set. A returned String is a Java
   * copy that stays valid after the native struct is freed, unlike the vector addresses.
   */
  public final static native String Chat_SetAvatar_Req_avatar_get(long jarg1, Chat_SetAvatar_Req jarg1_);
  public final static native void Chat_SetAvatar_Req_avatar_set(long jarg1, Chat_SetAvatar_Req jarg1_, String jarg2);
  public final static native java.math.BigInteger Chat_SetAvatar_Req_chat_id_get(long jarg1, Chat_SetAvatar_Req jarg1_);
  public final static native void Chat_SetAvatar_Req_chat_id_set(long jarg1, Chat_SetAvatar_Req jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetAvatar_Req_get_id(long jarg1, Chat_SetAvatar_Req jarg1_);

  public final static native long Chat_SetAvatar_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetAvatar_Rsp_chat_id_get(long jarg1, Chat_SetAvatar_Rsp jarg1_);
  public final static native void Chat_SetAvatar_Rsp_chat_id_set(long jarg1, Chat_SetAvatar_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetAvatar_Rsp_get_id(long jarg1, Chat_SetAvatar_Rsp jarg1_);
  public final static native java.math.BigInteger Chat_SetAvatar_Rsp_hindex_get(long jarg1, Chat_SetAvatar_Rsp jarg1_);
  public final static native void Chat_SetAvatar_Rsp_hindex_set(long jarg1, Chat_SetAvatar_Rsp jarg1_, java.math.BigInteger jarg2);

  public final static native long Chat_SetDescription_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetDescription_Req_chat_id_get(long jarg1, Chat_SetDescription_Req jarg1_);
  public final static native void Chat_SetDescription_Req_chat_id_set(long jarg1, Chat_SetDescription_Req jarg1_, java.math.BigInteger jarg2);
  public final static native String Chat_SetDescription_Req_description_get(long jarg1, Chat_SetDescription_Req jarg1_);
  public final static native void Chat_SetDescription_Req_description_set(long jarg1, Chat_SetDescription_Req jarg1_, String jarg2);
  public final static native int Chat_SetDescription_Req_get_id(long jarg1, Chat_SetDescription_Req jarg1_);

  public final static native long Chat_SetDescription_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetDescription_Rsp_chat_id_get(long jarg1, Chat_SetDescription_Rsp jarg1_);
  public final static native void Chat_SetDescription_Rsp_chat_id_set(long jarg1, Chat_SetDescription_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetDescription_Rsp_get_id(long jarg1, Chat_SetDescription_Rsp jarg1_);
  public final static native java.math.BigInteger Chat_SetDescription_Rsp_hindex_get(long jarg1, Chat_SetDescription_Rsp jarg1_);
  public final static native void Chat_SetDescription_Rsp_hindex_set(long jarg1, Chat_SetDescription_Rsp jarg1_, java.math.BigInteger jarg2);

  public final static native long Chat_SetMuteFlag_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetMuteFlag_Req_chat_id_get(long jarg1, Chat_SetMuteFlag_Req jarg1_);
  public final static native void Chat_SetMuteFlag_Req_chat_id_set(long jarg1, Chat_SetMuteFlag_Req jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetMuteFlag_Req_get_id(long jarg1, Chat_SetMuteFlag_Req jarg1_);
  public final static native boolean Chat_SetMuteFlag_Req_muted_get(long jarg1, Chat_SetMuteFlag_Req jarg1_);
  public final static native void Chat_SetMuteFlag_Req_muted_set(long jarg1, Chat_SetMuteFlag_Req jarg1_, boolean jarg2);

  public final static native long Chat_SetMuteFlag_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetMuteFlag_Rsp_chat_id_get(long jarg1, Chat_SetMuteFlag_Rsp jarg1_);
  public final static native void Chat_SetMuteFlag_Rsp_chat_id_set(long jarg1, Chat_SetMuteFlag_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetMuteFlag_Rsp_get_id(long jarg1, Chat_SetMuteFlag_Rsp jarg1_);
  public final static native java.math.BigInteger Chat_SetMuteFlag_Rsp_hindex_get(long jarg1, Chat_SetMuteFlag_Rsp jarg1_);
  public final static native void Chat_SetMuteFlag_Rsp_hindex_set(long jarg1, Chat_SetMuteFlag_Rsp jarg1_, java.math.BigInteger jarg2);

  public final static native long Chat_SetName_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetName_Req_chat_id_get(long jarg1, Chat_SetName_Req jarg1_);
  public final static native void Chat_SetName_Req_chat_id_set(long jarg1, Chat_SetName_Req jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetName_Req_get_id(long jarg1, Chat_SetName_Req jarg1_);
  public final static native String Chat_SetName_Req_name_get(long jarg1, Chat_SetName_Req jarg1_);
  public final static native void Chat_SetName_Req_name_set(long jarg1, Chat_SetName_Req jarg1_, String jarg2);

  public final static native long Chat_SetName_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetName_Rsp_chat_id_get(long jarg1, Chat_SetName_Rsp jarg1_);
  public final static native void Chat_SetName_Rsp_chat_id_set(long jarg1, Chat_SetName_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetName_Rsp_get_id(long jarg1, Chat_SetName_Rsp jarg1_);
  public final static native java.math.BigInteger Chat_SetName_Rsp_hindex_get(long jarg1, Chat_SetName_Rsp jarg1_);
  public final static native void Chat_SetName_Rsp_hindex_set(long jarg1, Chat_SetName_Rsp jarg1_, java.math.BigInteger jarg2);

  public final static native long Chat_SetOwner_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetOwner_Req_chat_id_get(long jarg1, Chat_SetOwner_Req jarg1_);
  public final static native void Chat_SetOwner_Req_chat_id_set(long jarg1, Chat_SetOwner_Req jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetOwner_Req_get_id(long jarg1, Chat_SetOwner_Req jarg1_);
  public final static native String Chat_SetOwner_Req_owner_get(long jarg1, Chat_SetOwner_Req jarg1_);
  public final static native void Chat_SetOwner_Req_owner_set(long jarg1, Chat_SetOwner_Req jarg1_, String jarg2);

  public final static native long Chat_SetOwner_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_SetOwner_Rsp_chat_id_get(long jarg1, Chat_SetOwner_Rsp jarg1_);
  public final static native void Chat_SetOwner_Rsp_chat_id_set(long jarg1, Chat_SetOwner_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_SetOwner_Rsp_get_id(long jarg1, Chat_SetOwner_Rsp jarg1_);
  public final static native java.math.BigInteger Chat_SetOwner_Rsp_hindex_get(long jarg1, Chat_SetOwner_Rsp jarg1_);
  public final static native void Chat_SetOwner_Rsp_hindex_set(long jarg1, Chat_SetOwner_Rsp jarg1_, java.math.BigInteger jarg2);

  /**
   * Chat has no SWIGUpcast in this class, so its accessors act on the Chat address directly.
   */
  public final static native String Chat_avatar_get(long jarg1, Chat jarg1_);
  public final static native void Chat_avatar_set(long jarg1, Chat jarg1_, String jarg2);
  public final static native java.math.BigInteger Chat_chat_id_get(long jarg1, Chat jarg1_);
  public final static native void Chat_chat_id_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_chat_orig_id_get(long jarg1, Chat jarg1_);
  public final static native void Chat_chat_orig_id_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  /**
   * chat_private and mute use the short carrying form for small unsigned values. Values outside
   * the native field's range are not checked on the Java side before the call.
   */
  public final static native short Chat_chat_private_get(long jarg1, Chat jarg1_);
  public final static native void Chat_chat_private_set(long jarg1, Chat jarg1_, short jarg2);
  public final static native String Chat_create_dt_get(long jarg1, Chat jarg1_);
  public final static native void Chat_create_dt_set(long jarg1, Chat jarg1_, String jarg2);
  public final static native boolean Chat_del_get(long jarg1, Chat jarg1_);
  public final static native java.math.BigInteger Chat_del_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_del_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native void Chat_del_set(long jarg1, Chat jarg1_, boolean jarg2);
  public final static native String Chat_description_get(long jarg1, Chat jarg1_);
  public final static native void Chat_description_set(long jarg1, Chat jarg1_, String jarg2);
  public final static native java.math.BigInteger Chat_hindex_get(long jarg1, Chat jarg1_);
  public final static native void Chat_hindex_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_msg_first_unread_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msg_first_unread_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_msg_index_last_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msg_index_last_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_msg_replace_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msg_replace_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_msgs_count_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msgs_count_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_msgs_del_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msgs_del_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  /**
   * Like the response msgs getters, this returns an address inside the Chat, so a MsgVector built
   * from it must not outlive the Chat proxy that owns it.
   */
  public final static native long Chat_msgs_get(long jarg1, Chat jarg1_);
  public final static native java.math.BigInteger Chat_msgs_rep_final_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msgs_rep_final_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_msgs_rep_read_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msgs_rep_read_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  /**
   * jarg2 must be the address held by the MsgVector proxy given as jarg2_. Mixing the address of
   * one vector with the proxy of another releases the keep-alive on the vector actually read.
   */
  public final static native void Chat_msgs_set(long jarg1, Chat jarg1_, long jarg2, MsgVector jarg2_);
  public final static native short Chat_mute_get(long jarg1, Chat jarg1_);
  public final static native void Chat_mute_set(long jarg1, Chat jarg1_, short jarg2);
  public final static native String Chat_name_get(long jarg1, Chat jarg1_);
  public final static native void Chat_name_set(long jarg1, Chat jarg1_, String jarg2);
  /**
   * not_viewed is an unsigned 32-bit count carried in a long. Narrowing it to int wraps values of
   * 2147483648 and above to negative numbers.
   */
  public final static native long Chat_not_viewed_get(long jarg1, Chat jarg1_);
  public final static native void Chat_not_viewed_set(long jarg1, Chat jarg1_, long jarg2);
  public final static native long Chat_nums_get(long jarg1, Chat jarg1_);
  /**
   * nums takes a NumberVector, with the same address-plus-proxy rule as the message vectors.
   */
  public final static native void Chat_nums_set(long jarg1, Chat jarg1_, long jarg2, NumberVector jarg2_);

}
