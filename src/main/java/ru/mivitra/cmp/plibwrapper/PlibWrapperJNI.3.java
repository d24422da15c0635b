package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/*
 * Native accessor methods for chat request and response types, covering
 * getters, setters and upcasts.
 */
public class PlibWrapperJNI {
  /**
   * Every method here is static native, so the native library must be loaded before the first call
   * or it throws UnsatisfiedLinkError. The first long argument is the raw address of the native
   * object and is not checked on the Java side. The proxy passed beside it keeps that Java object
   * reachable for the whole call, so the memory behind the address cannot be released mid-call.
   */
  public final static native void Chat_GetInfo_Req_reports_set(long jarg1, Chat_GetInfo_Req jarg1_, short jarg2);
  /**
   * Returns the address of the base-type part of the response. Callers should use this result
   * rather than reuse the original address, because a base part need not start at the same address
   * as the whole object.
   */
  public final static native long Chat_GetInfo_Rsp_SWIGUpcast(long jarg1);
  /**
   * BigInteger carries an unsigned 64-bit native value, from 0 to 2^64-1. For example, 2^63 fits
   * here but would overflow a signed Java long, so values should stay non-negative and below 2^64.
   */
  public final static native BigInteger Chat_GetInfo_Rsp_chat_id_get(long jarg1, Chat_GetInfo_Rsp jarg1_);
  public final static native void Chat_GetInfo_Rsp_chat_id_set(long jarg1, Chat_GetInfo_Rsp jarg1_, BigInteger jarg2);
  /**
   * Returns the address of the chats vector inside this response, not a separate object. It is
   * only usable while the owning response is alive.
   */
  public final static native long Chat_GetInfo_Rsp_chats_get(long jarg1, Chat_GetInfo_Rsp jarg1_);
  /**
   * Takes both the vector's address and its proxy, so the proxy stays reachable while the native
   * side reads it. The proxy must be a ChatVector, matching the field's declared type.
   */
  public final static native void Chat_GetInfo_Rsp_chats_set(long jarg1, Chat_GetInfo_Rsp jarg1_, long jarg2, ChatVector jarg2_);
  /**
   * The identifier can only be read through this class. No matching setter is declared for any
   * type here, so it cannot be changed from Java through these methods.
   */
  public final static native int Chat_GetInfo_Rsp_get_id(long jarg1, Chat_GetInfo_Rsp jarg1_);
  /**
   * Upcast for the extended list request. Like the other upcasts, it yields the base-type address,
   * which must be used for base-type calls.
   */
  public final static native long Chat_GetListEx_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_GetListEx_Req_get_id(long jarg1, Chat_GetListEx_Req jarg1_);
  /**
   * The paging index is a BigInteger for the same unsigned 64-bit range as the chat ids.
   */
  public final static native BigInteger Chat_GetListEx_Req_index_get(long jarg1, Chat_GetListEx_Req jarg1_);
  public final static native void Chat_GetListEx_Req_index_set(long jarg1, Chat_GetListEx_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetListEx_Rsp_SWIGUpcast(long jarg1);
  public final static native long Chat_GetListEx_Rsp_chats_get(long jarg1, Chat_GetListEx_Rsp jarg1_);
  /**
   * The extended list response holds a ChatLVector, not the ChatVector used by the plain list and
   * info responses. A wrapper of the other vector type will not compile against this setter.
   */
  public final static native void Chat_GetListEx_Rsp_chats_set(long jarg1, Chat_GetListEx_Rsp jarg1_, long jarg2, ChatLVector jarg2_);
  public final static native int Chat_GetListEx_Rsp_get_id(long jarg1, Chat_GetListEx_Rsp jarg1_);
  public final static native long Chat_GetList_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_GetList_Req_get_id(long jarg1, Chat_GetList_Req jarg1_);
  public final static native BigInteger Chat_GetList_Req_index_get(long jarg1, Chat_GetList_Req jarg1_);
  public final static native void Chat_GetList_Req_index_set(long jarg1, Chat_GetList_Req jarg1_, BigInteger jarg2);
  /**
   * short is wide enough to hold the native flag value without sign problems. Values written back
   * should stay within the native field's range.
   */
  public final static native short Chat_GetList_Req_reports_get(long jarg1, Chat_GetList_Req jarg1_);
  public final static native void Chat_GetList_Req_reports_set(long jarg1, Chat_GetList_Req jarg1_, short jarg2);
  public final static native long Chat_GetList_Rsp_SWIGUpcast(long jarg1);
  public final static native long Chat_GetList_Rsp_chats_get(long jarg1, Chat_GetList_Rsp jarg1_);
  public final static native void Chat_GetList_Rsp_chats_set(long jarg1, Chat_GetList_Rsp jarg1_, long jarg2, ChatVector jarg2_);
  public final static native int Chat_GetList_Rsp_get_id(long jarg1, Chat_GetList_Rsp jarg1_);
  /**
   * Strings cross the native boundary by conversion, so the returned String is a Java-side value.
   * Changing it does not change the native field.
   */
  public final static native String Chat_GetList_Rsp_server_dt_get(long jarg1, Chat_GetList_Rsp jarg1_);
  public final static native void Chat_GetList_Rsp_server_dt_set(long jarg1, Chat_GetList_Rsp jarg1_, String jarg2);
  public final static native long Chat_GetMsgsDelEx_Req_SWIGUpcast(long jarg1);
  /**
   * Every message request and response from here on carries a chat id of the same unsigned 64-bit
   * form.
   */
  public final static native BigInteger Chat_GetMsgsDelEx_Req_chat_id_get(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
  public final static native void Chat_GetMsgsDelEx_Req_chat_id_set(long jarg1, Chat_GetMsgsDelEx_Req jarg1_, BigInteger jarg2);
  /**
   * The count is a Java long so the full unsigned 32-bit native range, 0 to 4294967295, fits
   * without going negative.
   */
  public final static native long Chat_GetMsgsDelEx_Req_count_get(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
  public final static native void Chat_GetMsgsDelEx_Req_count_set(long jarg1, Chat_GetMsgsDelEx_Req jarg1_, long jarg2);
  public final static native int Chat_GetMsgsDelEx_Req_get_id(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
  /**
   * The Ex request types select messages by hindex plus count. Their non-Ex counterparts instead
   * take a direction, a time range and an index range.
   */
  public final static native BigInteger Chat_GetMsgsDelEx_Req_hindex_get(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
  public final static native void Chat_GetMsgsDelEx_Req_hindex_set(long jarg1, Chat_GetMsgsDelEx_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsDelEx_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsDelEx_Rsp_chat_id_get(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_);
  public final static native void Chat_GetMsgsDelEx_Rsp_chat_id_set(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_, BigInteger jarg2);
  public final static native int Chat_GetMsgsDelEx_Rsp_get_id(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_);
  /**
   * Returns the address of the embedded message vector, which is only usable while this response
   * lives. The same holds for every msgs getter below.
   */
  public final static native long Chat_GetMsgsDelEx_Rsp_msgs_get(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_);
  public final static native void Chat_GetMsgsDelEx_Rsp_msgs_set(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_, long jarg2, MsgVector jarg2_);
  public final static native long Chat_GetMsgsDel_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsDel_Req_chat_id_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_chat_id_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsDel_Req_count_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_count_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, long jarg2);
  /**
   * dir is carried in a short like the other small flag fields. Its values are interpreted on the
   * native side only.
   */
  public final static native short Chat_GetMsgsDel_Req_dir_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_dir_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, short jarg2);
  /**
   * The start and stop times are passed as strings, so no date validation happens on the Java
   * side. Malformed text reaches the native field as is.
   */
  public final static native String Chat_GetMsgsDel_Req_dt_start_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_dt_start_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, String jarg2);
  public final static native String Chat_GetMsgsDel_Req_dt_stop_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_dt_stop_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, String jarg2);
  public final static native int Chat_GetMsgsDel_Req_get_id(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  /**
   * msg_index and msg_index_stop form a pair, both unsigned 64-bit values. Setting one does not
   * adjust the other, so callers must keep them consistent.
   */
  public final static native BigInteger Chat_GetMsgsDel_Req_msg_index_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_msg_index_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, BigInteger jarg2);
  public final static native BigInteger Chat_GetMsgsDel_Req_msg_index_stop_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_msg_index_stop_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsDel_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsDel_Rsp_chat_id_get(long jarg1, Chat_GetMsgsDel_Rsp jarg1_);
  public final static native void Chat_GetMsgsDel_Rsp_chat_id_set(long jarg1, Chat_GetMsgsDel_Rsp jarg1_, BigInteger jarg2);
  public final static native int Chat_GetMsgsDel_Rsp_get_id(long jarg1, Chat_GetMsgsDel_Rsp jarg1_);
  public final static native long Chat_GetMsgsDel_Rsp_msgs_get(long jarg1, Chat_GetMsgsDel_Rsp jarg1_);
  public final static native void Chat_GetMsgsDel_Rsp_msgs_set(long jarg1, Chat_GetMsgsDel_Rsp jarg1_, long jarg2, MsgVector jarg2_);
  public final static native long Chat_GetMsgsRepFinalEx_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsRepFinalEx_Req_chat_id_get(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinalEx_Req_chat_id_set(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsRepFinalEx_Req_count_get(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinalEx_Req_count_set(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_, long jarg2);
  /**
   * full_msg sits beside reports as another small flag field. Both are only read and written here,
   * never checked.
   */
  public final static native short Chat_GetMsgsRepFinalEx_Req_full_msg_get(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinalEx_Req_full_msg_set(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_, short jarg2);
  public final static native int Chat_GetMsgsRepFinalEx_Req_get_id(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_);
  public final static native BigInteger Chat_GetMsgsRepFinalEx_Req_hindex_get(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinalEx_Req_hindex_set(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_, BigInteger jarg2);
  public final static native short Chat_GetMsgsRepFinalEx_Req_reports_get(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinalEx_Req_reports_set(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_, short jarg2);
  public final static native long Chat_GetMsgsRepFinalEx_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsRepFinalEx_Rsp_chat_id_get(long jarg1, Chat_GetMsgsRepFinalEx_Rsp jarg1_);
  public final static native void Chat_GetMsgsRepFinalEx_Rsp_chat_id_set(long jarg1, Chat_GetMsgsRepFinalEx_Rsp jarg1_, BigInteger jarg2);
  public final static native int Chat_GetMsgsRepFinalEx_Rsp_get_id(long jarg1, Chat_GetMsgsRepFinalEx_Rsp jarg1_);
  public final static native long Chat_GetMsgsRepFinalEx_Rsp_msgs_get(long jarg1, Chat_GetMsgsRepFinalEx_Rsp jarg1_);
  public final static native void Chat_GetMsgsRepFinalEx_Rsp_msgs_set(long jarg1, Chat_GetMsgsRepFinalEx_Rsp jarg1_, long jarg2, MsgVector jarg2_);
  /**
   * The non-Ex RepFinal request has every field of RepFinalEx except hindex. It adds dir, the two
   * time bounds and the two index bounds.
   */
  public final static native long Chat_GetMsgsRepFinal_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsRepFinal_Req_chat_id_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_chat_id_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsRepFinal_Req_count_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_count_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, long jarg2);
  public final static native short Chat_GetMsgsRepFinal_Req_dir_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_dir_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, short jarg2);
  public final static native String Chat_GetMsgsRepFinal_Req_dt_start_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_dt_start_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, String jarg2);
  public final static native String Chat_GetMsgsRepFinal_Req_dt_stop_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_dt_stop_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, String jarg2);
  public final static native short Chat_GetMsgsRepFinal_Req_full_msg_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_full_msg_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, short jarg2);
  public final static native int Chat_GetMsgsRepFinal_Req_get_id(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native BigInteger Chat_GetMsgsRepFinal_Req_msg_index_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_msg_index_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, BigInteger jarg2);
  public final static native BigInteger Chat_GetMsgsRepFinal_Req_msg_index_stop_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_msg_index_stop_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, BigInteger jarg2);
  public final static native short Chat_GetMsgsRepFinal_Req_reports_get(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Req_reports_set(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_, short jarg2);
  public final static native long Chat_GetMsgsRepFinal_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsRepFinal_Rsp_chat_id_get(long jarg1, Chat_GetMsgsRepFinal_Rsp jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Rsp_chat_id_set(long jarg1, Chat_GetMsgsRepFinal_Rsp jarg1_, BigInteger jarg2);
  public final static native int Chat_GetMsgsRepFinal_Rsp_get_id(long jarg1, Chat_GetMsgsRepFinal_Rsp jarg1_);
  public final static native long Chat_GetMsgsRepFinal_Rsp_msgs_get(long jarg1, Chat_GetMsgsRepFinal_Rsp jarg1_);
  public final static native void Chat_GetMsgsRepFinal_Rsp_msgs_set(long jarg1, Chat_GetMsgsRepFinal_Rsp jarg1_, long jarg2, MsgVector jarg2_);
  public final static native long Chat_GetMsgsRepReadEx_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsRepReadEx_Req_chat_id_get(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepReadEx_Req_chat_id_set(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsRepReadEx_Req_count_get(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepReadEx_Req_count_set(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_, long jarg2);
  public final static native short Chat_GetMsgsRepReadEx_Req_full_msg_get(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepReadEx_Req_full_msg_set(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_, short jarg2);
  public final static native int Chat_GetMsgsRepReadEx_Req_get_id(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_);
  public final static native BigInteger Chat_GetMsgsRepReadEx_Req_hindex_get(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepReadEx_Req_hindex_set(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_, BigInteger jarg2);
  public final static native short Chat_GetMsgsRepReadEx_Req_reports_get(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_);
  public final static native void Chat_GetMsgsRepReadEx_Req_reports_set(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_, short jarg2);
  public final static native long Chat_GetMsgsRepReadEx_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsRepReadEx_Rsp_chat_id_get(long jarg1, Chat_GetMsgsRepReadEx_Rsp jarg1_);
  public final static native void Chat_GetMsgsRepReadEx_Rsp_chat_id_set(long jarg1, Chat_GetMsgsRepReadEx_Rsp jarg1_, BigInteger jarg2);
  public final static native int Chat_GetMsgsRepReadEx_Rsp_get_id(long jarg1, Chat_GetMsgsRepReadEx_Rsp jarg1_);
  public final static native long Chat_GetMsgsRepReadEx_Rsp_msgs_get(long jarg1, Chat_GetMsgsRepReadEx_Rsp jarg1_);
  public final static native void Chat_GetMsgsRepReadEx_Rsp_msgs_set(long jarg1, Chat_GetMsgsRepReadEx_Rsp jarg1_, long jarg2, MsgVector jarg2_);
  /**
   * RepRead and RepReadEx mirror RepFinal and RepFinalEx field for field. A change to one pair's
   * fields usually needs the same change to the other.
   */
  public final static native long Chat_GetMsgsRepRead_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsRepRead_Req_chat_id_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_chat_id_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsRepRead_Req_count_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_count_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, long jarg2);
  public final static native short Chat_GetMsgsRepRead_Req_dir_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_dir_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, short jarg2);
  public final static native String Chat_GetMsgsRepRead_Req_dt_start_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_dt_start_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, String jarg2);
  public final static native String Chat_GetMsgsRepRead_Req_dt_stop_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_dt_stop_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, String jarg2);
  public final static native short Chat_GetMsgsRepRead_Req_full_msg_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_full_msg_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, short jarg2);
  public final static native int Chat_GetMsgsRepRead_Req_get_id(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native BigInteger Chat_GetMsgsRepRead_Req_msg_index_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_msg_index_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, BigInteger jarg2);
  public final static native BigInteger Chat_GetMsgsRepRead_Req_msg_index_stop_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_msg_index_stop_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, BigInteger jarg2);
  public final static native short Chat_GetMsgsRepRead_Req_reports_get(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
  public final static native void Chat_GetMsgsRepRead_Req_reports_set(long jarg1, Chat_GetMsgsRepRead_Req jarg1_, short jarg2);
  public final static native long Chat_GetMsgsRepRead_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsRepRead_Rsp_chat_id_get(long jarg1, Chat_GetMsgsRepRead_Rsp jarg1_);
  public final static native void Chat_GetMsgsRepRead_Rsp_chat_id_set(long jarg1, Chat_GetMsgsRepRead_Rsp jarg1_, BigInteger jarg2);
  public final static native int Chat_GetMsgsRepRead_Rsp_get_id(long jarg1, Chat_GetMsgsRepRead_Rsp jarg1_);
  public final static native long Chat_GetMsgsRepRead_Rsp_msgs_get(long jarg1, Chat_GetMsgsRepRead_Rsp jarg1_);
  public final static native void Chat_GetMsgsRepRead_Rsp_msgs_set(long jarg1, Chat_GetMsgsRepRead_Rsp jarg1_, long jarg2, MsgVector jarg2_);
  /**
   * Only the upcast and the chat id accessors of the Replace request appear in this class.
   */
  public final static native long Chat_GetMsgsReplace_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsReplace_Req_chat_id_get(long jarg1, Chat_GetMsgsReplace_Req jarg1_);
}
