package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Every member is static and the class keeps no state. In each native call, the long argument is
 * the raw address of the native object. The matching proxy argument is passed only to keep that
 * Java object reachable, so its cleanup cannot free the native memory while the call runs. Nothing
 * on the Java side checks the address, so a zero or already freed value reaches native code
 * unchecked.
 */
public class PlibWrapperJNI {
  /**
   * The value is read from native code on every call and is not cached in Java.
   */
  public final static native int ANDROID_WRAP_get();

  /**
   * In the vector entries, capacity and reserve use a long count. Size, get, set and removeRange
   * use int indices, so no element beyond Integer.MAX_VALUE can be reached by index.
   */
  public final static native long AddInfoVector_capacity(long jarg1, AddInfoVector jarg1_);

  public final static native void AddInfoVector_clear(long jarg1, AddInfoVector jarg1_);

  /**
   * The index is a Java int and is passed to native code as is. The result is the address of the
   * stored element.
   */
  public final static native long AddInfoVector_get(long jarg1, AddInfoVector jarg1_, int jarg2);

  public final static native boolean AddInfoVector_isEmpty(long jarg1, AddInfoVector jarg1_);

  /**
   * Appends the element given by its address. The proxy argument only keeps that element's Java
   * object reachable during the call.
   */
  public final static native void AddInfoVector_push_back(long jarg1, AddInfoVector jarg1_, long jarg2, AddInfo jarg2_);

  public final static native void AddInfoVector_removeRange(long jarg1, AddInfoVector jarg1_, int jarg2, int jarg3);

  public final static native void AddInfoVector_reserve(long jarg1, AddInfoVector jarg1_, long jarg2);

  /**
   * Replaces the element at the int index with the element at the given address. The result comes
   * back as a native address, not as a Java object.
   */
  public final static native long AddInfoVector_set(long jarg1, AddInfoVector jarg1_, int jarg2, long jarg3, AddInfo jarg3_);

  public final static native int AddInfoVector_size(long jarg1, AddInfoVector jarg1_);

  public final static native String AddInfo_data_get(long jarg1, AddInfo jarg1_);

  public final static native void AddInfo_data_set(long jarg1, AddInfo jarg1_, String jarg2);

  public final static native String AddInfo_name_get(long jarg1, AddInfo jarg1_);

  public final static native void AddInfo_name_set(long jarg1, AddInfo jarg1_, String jarg2);

  /**
   * Converts the address of a derived object to the address of its base part. Use the returned
   * value rather than reusing jarg1, because with C++ multiple inheritance the two addresses can
   * differ. Every SWIGUpcast entry below follows the same rule.
   */
  public final static native long BL_Add_Req_SWIGUpcast(long jarg1);

  public final static native String BL_Add_Req_block_user_get(long jarg1, BL_Add_Req jarg1_);

  public final static native void BL_Add_Req_block_user_set(long jarg1, BL_Add_Req jarg1_, String jarg2);

  /**
   * Each message type reports its int id through its own native entry, called on that type's own
   * address rather than an upcast one.
   */
  public final static native int BL_Add_Req_get_id(long jarg1, BL_Add_Req jarg1_);

  public final static native long BL_Add_Rsp_SWIGUpcast(long jarg1);

  public final static native int BL_Add_Rsp_get_id(long jarg1, BL_Add_Rsp jarg1_);

  public final static native long BL_Del_Req_SWIGUpcast(long jarg1);

  public final static native String BL_Del_Req_block_user_get(long jarg1, BL_Del_Req jarg1_);

  public final static native void BL_Del_Req_block_user_set(long jarg1, BL_Del_Req jarg1_, String jarg2);

  public final static native int BL_Del_Req_get_id(long jarg1, BL_Del_Req jarg1_);

  public final static native long BL_Del_Rsp_SWIGUpcast(long jarg1);

  public final static native int BL_Del_Rsp_get_id(long jarg1, BL_Del_Rsp jarg1_);

  public final static native long BL_Get_Req_SWIGUpcast(long jarg1);

  public final static native int BL_Get_Req_get_id(long jarg1, BL_Get_Req jarg1_);

  public final static native long BL_Get_Rsp_SWIGUpcast(long jarg1);

  public final static native int BL_Get_Rsp_get_id(long jarg1, BL_Get_Rsp jarg1_);

  /**
   * Returns the native address of the list member inside the object at jarg1, not a Java object.
   * That address is valid only while the owning object exists.
   */
  public final static native long BL_Get_Rsp_list_get(long jarg1, BL_Get_Rsp jarg1_);

  /**
   * Takes the new value as an address plus its proxy. The proxy is passed for the same keep-alive
   * reason as jarg1_.
   */
  public final static native void BL_Get_Rsp_list_set(long jarg1, BL_Get_Rsp jarg1_, long jarg2, StringVector jarg2_);

  public final static native long Billing_Balance_Req_SWIGUpcast(long jarg1);

  public final static native int Billing_Balance_Req_get_id(long jarg1, Billing_Balance_Req jarg1_);

  public final static native long Billing_Balance_Rsp_SWIGUpcast(long jarg1);

  public final static native String Billing_Balance_Rsp_balance_get(long jarg1, Billing_Balance_Rsp jarg1_);

  public final static native void Billing_Balance_Rsp_balance_set(long jarg1, Billing_Balance_Rsp jarg1_, String jarg2);

  public final static native int Billing_Balance_Rsp_get_id(long jarg1, Billing_Balance_Rsp jarg1_);

  public final static native long Billing_CreditAmounts_Req_SWIGUpcast(long jarg1);

  public final static native int Billing_CreditAmounts_Req_get_id(long jarg1, Billing_CreditAmounts_Req jarg1_);

  public final static native String Billing_CreditAmounts_Req_lang_get(long jarg1, Billing_CreditAmounts_Req jarg1_);

  public final static native void Billing_CreditAmounts_Req_lang_set(long jarg1, Billing_CreditAmounts_Req jarg1_, String jarg2);

  public final static native long Billing_CreditAmounts_Rsp_SWIGUpcast(long jarg1);

  public final static native int Billing_CreditAmounts_Rsp_get_id(long jarg1, Billing_CreditAmounts_Rsp jarg1_);

  public final static native long Billing_CreditAmounts_Rsp_info_get(long jarg1, Billing_CreditAmounts_Rsp jarg1_);

  public final static native void Billing_CreditAmounts_Rsp_info_set(long jarg1, Billing_CreditAmounts_Rsp jarg1_, long jarg2, CreditInfoVector jarg2_);

  public final static native boolean Billing_CreditAmounts_Rsp_last_get(long jarg1, Billing_CreditAmounts_Rsp jarg1_);

  public final static native void Billing_CreditAmounts_Rsp_last_set(long jarg1, Billing_CreditAmounts_Rsp jarg1_, boolean jarg2);

  public final static native String Billing_CreditAmounts_Rsp_rsp_text_get(long jarg1, Billing_CreditAmounts_Rsp jarg1_);

  public final static native void Billing_CreditAmounts_Rsp_rsp_text_set(long jarg1, Billing_CreditAmounts_Rsp jarg1_, String jarg2);

  public final static native long Billing_MobileTransfer_Req_SWIGUpcast(long jarg1);

  public final static native int Billing_MobileTransfer_Req_get_id(long jarg1, Billing_MobileTransfer_Req jarg1_);

  public final static native String Billing_MobileTransfer_Req_lang_get(long jarg1, Billing_MobileTransfer_Req jarg1_);

  public final static native void Billing_MobileTransfer_Req_lang_set(long jarg1, Billing_MobileTransfer_Req jarg1_, String jarg2);

  public final static native String Billing_MobileTransfer_Req_recipient_get(long jarg1, Billing_MobileTransfer_Req jarg1_);

  public final static native void Billing_MobileTransfer_Req_recipient_set(long jarg1, Billing_MobileTransfer_Req jarg1_, String jarg2);

  /**
   * The amount travels as a 64-bit Java long in both directions.
   */
  public final static native long Billing_MobileTransfer_Req_sum_total_get(long jarg1, Billing_MobileTransfer_Req jarg1_);

  public final static native void Billing_MobileTransfer_Req_sum_total_set(long jarg1, Billing_MobileTransfer_Req jarg1_, long jarg2);

  public final static native long Billing_MobileTransfer_Rsp_SWIGUpcast(long jarg1);

  public final static native int Billing_MobileTransfer_Rsp_get_id(long jarg1, Billing_MobileTransfer_Rsp jarg1_);

  public final static native String Billing_MobileTransfer_Rsp_rsp_text_get(long jarg1, Billing_MobileTransfer_Rsp jarg1_);

  public final static native void Billing_MobileTransfer_Rsp_rsp_text_set(long jarg1, Billing_MobileTransfer_Rsp jarg1_, String jarg2);

  public final static native long Billing_RequestCredit_Req_SWIGUpcast(long jarg1);

  public final static native int Billing_RequestCredit_Req_get_id(long jarg1, Billing_RequestCredit_Req jarg1_);

  public final static native String Billing_RequestCredit_Req_lang_get(long jarg1, Billing_RequestCredit_Req jarg1_);

  public final static native void Billing_RequestCredit_Req_lang_set(long jarg1, Billing_RequestCredit_Req jarg1_, String jarg2);

  public final static native String Billing_RequestCredit_Req_request_code_get(long jarg1, Billing_RequestCredit_Req jarg1_);

  public final static native void Billing_RequestCredit_Req_request_code_set(long jarg1, Billing_RequestCredit_Req jarg1_, String jarg2);

  public final static native long Billing_RequestCredit_Rsp_SWIGUpcast(long jarg1);

  public final static native int Billing_RequestCredit_Rsp_get_id(long jarg1, Billing_RequestCredit_Rsp jarg1_);

  public final static native String Billing_RequestCredit_Rsp_rsp_text_get(long jarg1, Billing_RequestCredit_Rsp jarg1_);

  public final static native void Billing_RequestCredit_Rsp_rsp_text_set(long jarg1, Billing_RequestCredit_Rsp jarg1_, String jarg2);

  public final static native long CS_DelAllContacts_Req_SWIGUpcast(long jarg1);

  public final static native long CS_DelAllContacts_Req_contacts_get(long jarg1, CS_DelAllContacts_Req jarg1_);

  public final static native void CS_DelAllContacts_Req_contacts_set(long jarg1, CS_DelAllContacts_Req jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_DelAllContacts_Req_get_id(long jarg1, CS_DelAllContacts_Req jarg1_);

  public final static native long CS_DelAllContacts_Rsp_SWIGUpcast(long jarg1);

  public final static native int CS_DelAllContacts_Rsp_get_id(long jarg1, CS_DelAllContacts_Rsp jarg1_);

  public final static native long CS_DelContacts_Req_SWIGUpcast(long jarg1);

  public final static native long CS_DelContacts_Req_contacts_get(long jarg1, CS_DelContacts_Req jarg1_);

  public final static native void CS_DelContacts_Req_contacts_set(long jarg1, CS_DelContacts_Req jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_DelContacts_Req_get_id(long jarg1, CS_DelContacts_Req jarg1_);

  public final static native long CS_DelContacts_Rsp_SWIGUpcast(long jarg1);

  public final static native int CS_DelContacts_Rsp_get_id(long jarg1, CS_DelContacts_Rsp jarg1_);

  public final static native long CS_GetContactsHistory_Req_SWIGUpcast(long jarg1);

  public final static native int CS_GetContactsHistory_Req_get_id(long jarg1, CS_GetContactsHistory_Req jarg1_);

  /**
   * Read as BigInteger because the native field is an unsigned 64-bit value, which a signed Java
   * long cannot hold in full. For example, 18446744073709551615, the largest such value, would
   * read as -1 in a long.
   */
  public final static native BigInteger CS_GetContactsHistory_Req_index_get(long jarg1, CS_GetContactsHistory_Req jarg1_);

  /**
   * Takes the same unsigned range as the getter, so values must stay between 0 and
   * 18446744073709551615.
   */
  public final static native void CS_GetContactsHistory_Req_index_set(long jarg1, CS_GetContactsHistory_Req jarg1_, BigInteger jarg2);

  public final static native long CS_GetContactsHistory_Rsp_SWIGUpcast(long jarg1);

  public final static native long CS_GetContactsHistory_Rsp_contacts_get(long jarg1, CS_GetContactsHistory_Rsp jarg1_);

  public final static native void CS_GetContactsHistory_Rsp_contacts_set(long jarg1, CS_GetContactsHistory_Rsp jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_GetContactsHistory_Rsp_get_id(long jarg1, CS_GetContactsHistory_Rsp jarg1_);

  public final static native boolean CS_GetContactsHistory_Rsp_last_get(long jarg1, CS_GetContactsHistory_Rsp jarg1_);

  public final static native void CS_GetContactsHistory_Rsp_last_set(long jarg1, CS_GetContactsHistory_Rsp jarg1_, boolean jarg2);

  public final static native long CS_GetContacts_Req_SWIGUpcast(long jarg1);

  public final static native int CS_GetContacts_Req_get_id(long jarg1, CS_GetContacts_Req jarg1_);

  public final static native long CS_GetContacts_Rsp_SWIGUpcast(long jarg1);

  public final static native long CS_GetContacts_Rsp_contacts_get(long jarg1, CS_GetContacts_Rsp jarg1_);

  public final static native void CS_GetContacts_Rsp_contacts_set(long jarg1, CS_GetContacts_Rsp jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_GetContacts_Rsp_get_id(long jarg1, CS_GetContacts_Rsp jarg1_);

  public final static native boolean CS_GetContacts_Rsp_last_get(long jarg1, CS_GetContacts_Rsp jarg1_);

  public final static native void CS_GetContacts_Rsp_last_set(long jarg1, CS_GetContacts_Rsp jarg1_, boolean jarg2);

  public final static native long CS_GetMe_Req_SWIGUpcast(long jarg1);

  public final static native int CS_GetMe_Req_get_id(long jarg1, CS_GetMe_Req jarg1_);

  public final static native long CS_GetMe_Rsp_SWIGUpcast(long jarg1);

  public final static native long CS_GetMe_Rsp_contact_get(long jarg1, CS_GetMe_Rsp jarg1_);

  public final static native void CS_GetMe_Rsp_contact_set(long jarg1, CS_GetMe_Rsp jarg1_, long jarg2, Contact jarg2_);

  public final static native int CS_GetMe_Rsp_get_id(long jarg1, CS_GetMe_Rsp jarg1_);

  public final static native boolean CS_GetMe_Rsp_no_change_avatar_get(long jarg1, CS_GetMe_Rsp jarg1_);

  public final static native void CS_GetMe_Rsp_no_change_avatar_set(long jarg1, CS_GetMe_Rsp jarg1_, boolean jarg2);

  /**
   * pinbot travels as a Java short in both directions. It is neither widened nor checked on the
   * Java side.
   */
  public final static native short CS_GetMe_Rsp_pinbot_get(long jarg1, CS_GetMe_Rsp jarg1_);

  public final static native void CS_GetMe_Rsp_pinbot_set(long jarg1, CS_GetMe_Rsp jarg1_, short jarg2);

  public final static native long CS_GetProfileByNumList_Req_SWIGUpcast(long jarg1);

  public final static native int CS_GetProfileByNumList_Req_get_id(long jarg1, CS_GetProfileByNumList_Req jarg1_);

  public final static native long CS_GetProfileByNumList_Req_nums_get(long jarg1, CS_GetProfileByNumList_Req jarg1_);

  public final static native void CS_GetProfileByNumList_Req_nums_set(long jarg1, CS_GetProfileByNumList_Req jarg1_, long jarg2, StringVector jarg2_);

  public final static native long CS_GetProfileByNumList_Rsp_SWIGUpcast(long jarg1);

  public final static native long CS_GetProfileByNumList_Rsp_contacts_get(long jarg1, CS_GetProfileByNumList_Rsp jarg1_);

  public final static native void CS_GetProfileByNumList_Rsp_contacts_set(long jarg1, CS_GetProfileByNumList_Rsp jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_GetProfileByNumList_Rsp_get_id(long jarg1, CS_GetProfileByNumList_Rsp jarg1_);

  public final static native boolean CS_GetProfileByNumList_Rsp_last_get(long jarg1, CS_GetProfileByNumList_Rsp jarg1_);

  public final static native void CS_GetProfileByNumList_Rsp_last_set(long jarg1, CS_GetProfileByNumList_Rsp jarg1_, boolean jarg2);

  public final static native long CS_GetProfiles_Req_SWIGUpcast(long jarg1);

  public final static native int CS_GetProfiles_Req_get_id(long jarg1, CS_GetProfiles_Req jarg1_);

  public final static native BigInteger CS_GetProfiles_Req_index_get(long jarg1, CS_GetProfiles_Req jarg1_);

  public final static native void CS_GetProfiles_Req_index_set(long jarg1, CS_GetProfiles_Req jarg1_, BigInteger jarg2);

  public final static native long CS_GetProfiles_Rsp_SWIGUpcast(long jarg1);

  public final static native long CS_GetProfiles_Rsp_contacts_get(long jarg1, CS_GetProfiles_Rsp jarg1_);

  public final static native void CS_GetProfiles_Rsp_contacts_set(long jarg1, CS_GetProfiles_Rsp jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_GetProfiles_Rsp_get_id(long jarg1, CS_GetProfiles_Rsp jarg1_);

  public final static native boolean CS_GetProfiles_Rsp_last_get(long jarg1, CS_GetProfiles_Rsp jarg1_);

  public final static native void CS_GetProfiles_Rsp_last_set(long jarg1, CS_GetProfiles_Rsp jarg1_, boolean jarg2);

  public final static native long CS_PutContacts_Req_SWIGUpcast(long jarg1);

  public final static native long CS_PutContacts_Req_contacts_get(long jarg1, CS_PutContacts_Req jarg1_);

  public final static native void CS_PutContacts_Req_contacts_set(long jarg1, CS_PutContacts_Req jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_PutContacts_Req_get_id(long jarg1, CS_PutContacts_Req jarg1_);

  public final static native boolean CS_PutContacts_Req_no_profiles_get(long jarg1, CS_PutContacts_Req jarg1_);

  public final static native void CS_PutContacts_Req_no_profiles_set(long jarg1, CS_PutContacts_Req jarg1_, boolean jarg2);

  public final static native long CS_PutContacts_Rsp_SWIGUpcast(long jarg1);

  public final static native long CS_PutContacts_Rsp_contacts_get(long jarg1, CS_PutContacts_Rsp jarg1_);

  public final static native void CS_PutContacts_Rsp_contacts_set(long jarg1, CS_PutContacts_Rsp jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_PutContacts_Rsp_get_id(long jarg1, CS_PutContacts_Rsp jarg1_);

  public final static native long CS_PutMe_Req_SWIGUpcast(long jarg1);

  public final static native String CS_PutMe_Req_avatar_get(long jarg1, CS_PutMe_Req jarg1_);

  public final static native void CS_PutMe_Req_avatar_set(long jarg1, CS_PutMe_Req jarg1_, String jarg2);

  public final static native int CS_PutMe_Req_get_id(long jarg1, CS_PutMe_Req jarg1_);

  public final static native String CS_PutMe_Req_lang_get(long jarg1, CS_PutMe_Req jarg1_);

  public final static native void CS_PutMe_Req_lang_set(long jarg1, CS_PutMe_Req jarg1_, String jarg2);

  public final static native String CS_PutMe_Req_name_get(long jarg1, CS_PutMe_Req jarg1_);

  public final static native void CS_PutMe_Req_name_set(long jarg1, CS_PutMe_Req jarg1_, String jarg2);

  public final static native short CS_PutMe_Req_pinbot_get(long jarg1, CS_PutMe_Req jarg1_);

  public final static native void CS_PutMe_Req_pinbot_set(long jarg1, CS_PutMe_Req jarg1_, short jarg2);

  public final static native long CS_PutMe_Rsp_SWIGUpcast(long jarg1);

  public final static native long CS_PutMe_Rsp_contact_get(long jarg1, CS_PutMe_Rsp jarg1_);

  public final static native void CS_PutMe_Rsp_contact_set(long jarg1, CS_PutMe_Rsp jarg1_, long jarg2, Contact jarg2_);

  public final static native int CS_PutMe_Rsp_get_id(long jarg1, CS_PutMe_Rsp jarg1_);

  public final static native boolean CS_PutMe_Rsp_no_change_avatar_get(long jarg1, CS_PutMe_Rsp jarg1_);

  public final static native void CS_PutMe_Rsp_no_change_avatar_set(long jarg1, CS_PutMe_Rsp jarg1_, boolean jarg2);

  public final static native short CS_PutMe_Rsp_pinbot_get(long jarg1, CS_PutMe_Rsp jarg1_);

  public final static native void CS_PutMe_Rsp_pinbot_set(long jarg1, CS_PutMe_Rsp jarg1_, short jarg2);

  public final static native long CallHistoryDel_Req_SWIGUpcast(long jarg1);

  public final static native String CallHistoryDel_Req_call_id_get(long jarg1, CallHistoryDel_Req jarg1_);

  public final static native void CallHistoryDel_Req_call_id_set(long jarg1, CallHistoryDel_Req jarg1_, String jarg2);

  public final static native int CallHistoryDel_Req_get_id(long jarg1, CallHistoryDel_Req jarg1_);

  public final static native long CallHistoryDel_Rsp_SWIGUpcast(long jarg1);

  public final static native String CallHistoryDel_Rsp_call_id_get(long jarg1, CallHistoryDel_Rsp jarg1_);

  public final static native void CallHistoryDel_Rsp_call_id_set(long jarg1, CallHistoryDel_Rsp jarg1_, String jarg2);

  public final static native int CallHistoryDel_Rsp_get_id(long jarg1, CallHistoryDel_Rsp jarg1_);

  public final static native long CallHistory_Req_SWIGUpcast(long jarg1);

  public final static native String CallHistory_Req_call_id_get(long jarg1, CallHistory_Req jarg1_);

  public final static native void CallHistory_Req_call_id_set(long jarg1, CallHistory_Req jarg1_, String jarg2);

  public final static native int CallHistory_Req_get_id(long jarg1, CallHistory_Req jarg1_);

  /**
   * hindex uses the same unsigned 64-bit mapping to BigInteger as the index fields.
   */
  public final static native BigInteger CallHistory_Req_hindex_get(long jarg1, CallHistory_Req jarg1_);

  public final static native void CallHistory_Req_hindex_set(long jarg1, CallHistory_Req jarg1_, BigInteger jarg2);

  public final static native long CallHistory_Rsp_SWIGUpcast(long jarg1);

  public final static native long CallHistory_Rsp_calls_del_get(long jarg1, CallHistory_Rsp jarg1_);

  public final static native void CallHistory_Rsp_calls_del_set(long jarg1, CallHistory_Rsp jarg1_, long jarg2, CallVector jarg2_);

  public final static native long CallHistory_Rsp_calls_get(long jarg1, CallHistory_Rsp jarg1_);

  public final static native void CallHistory_Rsp_calls_set(long jarg1, CallHistory_Rsp jarg1_, long jarg2, CallVector jarg2_);

  public final static native int CallHistory_Rsp_get_id(long jarg1, CallHistory_Rsp jarg1_);

  public final static native boolean CallHistory_Rsp_last_get(long jarg1, CallHistory_Rsp jarg1_);

  public final static native void CallHistory_Rsp_last_set(long jarg1, CallHistory_Rsp jarg1_, boolean jarg2);

  public final static native long CallVector_capacity(long jarg1, CallVector jarg1_);

  public final static native void CallVector_clear(long jarg1, CallVector jarg1_);

  public final static native long CallVector_get(long jarg1, CallVector jarg1_, int jarg2);

  public final static native boolean CallVector_isEmpty(long jarg1, CallVector jarg1_);

  public final static native void CallVector_push_back(long jarg1, CallVector jarg1_, long jarg2, Call jarg2_);

  public final static native void CallVector_removeRange(long jarg1, CallVector jarg1_, int jarg2, int jarg3);

  public final static native void CallVector_reserve(long jarg1, CallVector jarg1_, long jarg2);

  public final static native long CallVector_set(long jarg1, CallVector jarg1_, int jarg2, long jarg3, Call jarg3_);

  public final static native int CallVector_size(long jarg1, CallVector jarg1_);

  public final static native String Call_call_id_get(long jarg1, Call jarg1_);

  public final static native void Call_call_id_set(long jarg1, Call jarg1_, String jarg2);

  public final static native String Call_date_time_get(long jarg1, Call jarg1_);

  public final static native void Call_date_time_set(long jarg1, Call jarg1_, String jarg2);

  /**
   * The native side calls this entry point back through the SWIG director mechanism. It is looked
   * up by its exact name and signature, so renaming it or changing its parameters breaks the
   * callback path without any Java compile error. It forwards to the Java Callbacks object and
   * returns that object's boolean to the native caller. A null self throws NullPointerException
   * inside a native-driven call.
   */
  public static boolean SwigDirector_Client_Callbacks_SendString(Client.Callbacks self, String data) {
    return self.SendString(data);
  }

  /**
   * Same contract as SendString, but for a byte array payload. The array is passed to the callback
   * unchanged.
   */
  public static boolean SwigDirector_Client_Callbacks_SendBinary(Client.Callbacks self, byte[] data) {
    return self.SendBinary(data);
  }

  /**
   * theClient is a native address carried as a plain long. It has no meaning in Java and is valid
   * only while that native object exists. The callback receives it unchanged, and its boolean
   * result goes back to the native caller.
   */
  public static boolean SwigDirector_Client_Callbacks_SockCommand(Client.Callbacks self, long theClient) {
    return self.SockCommand(theClient);
  }

  /**
   * Same contract as SendString. The log text is forwarded as given, and the result is returned to
   * the native caller.
   */
  public static boolean SwigDirector_Client_Callbacks_SendLog(Client.Callbacks self, String text) {
    return self.SendLog(text);
  }
  
  static {
      // Runs once, when this class is first initialized, before any other static member of it can
      // be used. Any first reference to PlibWrapperJNI therefore triggers swig_module_init. If it
      // throws, the class is left unusable, and every later use fails with NoClassDefFoundError.
      swig_module_init();
  }
}
