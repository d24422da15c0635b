/*
 * Declares the Java half of a JNI bridge to a native messaging library. Apart from the four
 * SwigDirector_ forwarders, the methods here are static natives whose bodies live in that library.
 * Callers pass a native address as a long, usually together with the Java object that wraps it, to
 * read or write one field, work on a vector, build a native object (the new_ entries return its
 * address) or free one (the delete_ entries). SWIGUpcast entries turn a derived-type address into
 * a base-type address, and the Client and Client_Callbacks entries carry traffic and callbacks in
 * both directions. The static initializer calls swig_module_init, so the native library has to be
 * loaded before this class is first used.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Every member is static, and the class keeps no Java state of its own. The native state it
 * reaches is whatever swig_module_init sets up, plus the objects behind the addresses callers pass
 * in. No Java code here checks an address before a native call, so an address of 0, one already
 * freed, or one of the wrong type reaches native code unchanged. Callers must pass a live address
 * of the type the method name states.
 */
public class PlibWrapperJNI {
  /**
   * Takes no address and returns one int read from the loaded library, like the PAPI_*_get entries
   * further down. The value comes from the library rather than from Java, so read it through this
   * call instead of copying its number into Java code.
   */
  public final static native int ANDROID_WRAP_get();

  /**
   * Opens the AddInfoVector group, which has the same shape as the other vector groups in this
   * class: capacity and reserve work in long, while size, get, set and removeRange work in int.
   * Capacity is room set aside, not the number of entries. If the native container behaves like
   * std::vector, reserve(10) on an empty vector leaves size() at 0 and capacity() at 10 or more. A
   * capacity above Integer.MAX_VALUE could be reported but never reached by an int index.
   */
  public final static native long AddInfoVector_capacity(long jarg1, AddInfoVector jarg1_);

  /**
   * Empties the vector in place. The vector at jarg1 stays usable and can be refilled with
   * push_back. Element addresses read through AddInfoVector_get before the clear point at entries
   * that are no longer in the vector, so discard any wrappers built on them rather than reading
   * through them.
   */
  public final static native void AddInfoVector_clear(long jarg1, AddInfoVector jarg1_);

  /**
   * Returns the entry at int index jarg2 as a native address, not as a Java object; the caller
   * wraps that address in an AddInfo. Valid indexes run from 0 to size() - 1, so in a vector of 3
   * entries the last one is index 2. Nothing on the Java side checks the index before the call, so
   * any range checking happens in the library.
   */
  public final static native long AddInfoVector_get(long jarg1, AddInfoVector jarg1_, int jarg2);

  /**
   * Asks the library whether the vector has no entries. It answers the same question as size() ==
   * 0 without making the caller fetch and compare the count.
   */
  public final static native boolean AddInfoVector_isEmpty(long jarg1, AddInfoVector jarg1_);

  /**
   * Appends one AddInfo, given as its address jarg2 plus its wrapper jarg2_. Because the wrapper
   * is a call argument, it stays referenced until the native call returns, so it cannot be
   * collected and freed while the library reads from it. The new entry lands at index size():
   * after two appends to an empty vector, size() is 2 and the second entry sits at index 1.
   */
  public final static native void AddInfoVector_push_back(long jarg1, AddInfoVector jarg1_, long jarg2, AddInfo jarg2_);

  /**
   * Removes the entries between two int positions. If it follows
   * java.util.AbstractList.removeRange, whose name it shares, the range is half-open. For example,
   * from 1 to 3 on a five-entry vector removes indexes 1 and 2 and leaves 3 entries, and the entry
   * formerly at index 3 becomes index 1. Under that rule, equal bounds remove nothing.
   */
  public final static native void AddInfoVector_removeRange(long jarg1, AddInfoVector jarg1_, int jarg2, int jarg3);

  /**
   * Asks for room for jarg2 entries, given as a long count. This changes capacity, not size: no
   * entries appear, and get at an index at or past size() is still out of range afterwards.
   */
  public final static native void AddInfoVector_reserve(long jarg1, AddInfoVector jarg1_, long jarg2);

  /**
   * Replaces the entry at index jarg2 with the AddInfo at jarg3 (wrapper jarg3_) and returns a
   * long address. By the List.set convention, the result is the entry that sat at that index
   * before. The returned long is native memory, so hand a wrapper built on it to delete_AddInfo
   * only when the caller is sure it owns that object.
   */
  public final static native long AddInfoVector_set(long jarg1, AddInfoVector jarg1_, int jarg2, long jarg3, AddInfo jarg3_);

  /**
   * Returns the entry count as an int. Together with get and set, it bounds the valid index range
   * to 0 through size() - 1; for an empty vector no index is valid.
   */
  public final static native int AddInfoVector_size(long jarg1, AddInfoVector jarg1_);

  /**
   * Getter and setter pairs such as data and name move one field between a Java String and the
   * native object. Nothing here promises the same String instance on two reads, so compare values
   * with equals rather than ==. How the text is encoded on the native side is decided by the
   * library.
   */
  public final static native String AddInfo_data_get(long jarg1, AddInfo jarg1_);

  public final static native void AddInfo_data_set(long jarg1, AddInfo jarg1_, String jarg2);

  public final static native String AddInfo_name_get(long jarg1, AddInfo jarg1_);

  public final static native void AddInfo_name_set(long jarg1, AddInfo jarg1_, String jarg2);

  /**
   * Converts the address of a BL_Add_Req into the address of its base-class part, so it can be
   * handed to entries that expect the base type. The two addresses can differ when the native
   * class has more than one base: a derived object at 4096 whose base part starts 16 bytes in
   * yields 4112. Use this call rather than reusing the derived long as a base address. It takes no
   * wrapper, so the caller must keep the derived object alive while the result is in use.
   */
  public final static native long BL_Add_Req_SWIGUpcast(long jarg1);

  /**
   * block_user travels as a String. BL_Del_Req below carries a field of the same name. Each
   * accessor pair takes its own request type as the wrapper argument, so the compiler rejects a
   * BL_Del_Req wrapper here, but a wrong long address would pass unnoticed because the long
   * carries no type.
   */
  public final static native String BL_Add_Req_block_user_get(long jarg1, BL_Add_Req jarg1_);

  public final static native void BL_Add_Req_block_user_set(long jarg1, BL_Add_Req jarg1_, String jarg2);

  /**
   * get_id reads an int from the native object. Many Req, Rsp, Ind and Cnf types in this class
   * declare a get_id of this shape, each taking its own concrete wrapper type. The value is
   * produced by the library, so treat it as whatever the library defines rather than computing it
   * in Java.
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
   * A field whose type is another wrapped class comes back as an address, here of a StringVector,
   * which the caller wraps in order to use StringVector_size, StringVector_get and the rest. The
   * getter hands over an address only, with no statement of ownership. Freeing it through
   * delete_StringVector is the caller's call only if the caller knows it owns that list.
   */
  public final static native long BL_Get_Rsp_list_get(long jarg1, BL_Get_Rsp jarg1_);

  /**
   * The setter takes the replacement list as an address plus its StringVector wrapper. The wrapper
   * argument keeps that Java object reachable for the duration of the call; after the call
   * returns, its lifetime again depends on Java references alone.
   */
  public final static native void BL_Get_Rsp_list_set(long jarg1, BL_Get_Rsp jarg1_, long jarg2, StringVector jarg2_);

  /**
   * The balance request has no fields of its own in this class: it declares only an upcast and
   * get_id. Its constructors and destructor are declared in the new_ and delete_ blocks further
   * down.
   */
  public final static native long Billing_Balance_Req_SWIGUpcast(long jarg1);

  public final static native int Billing_Balance_Req_get_id(long jarg1, Billing_Balance_Req jarg1_);

  public final static native long Billing_Balance_Rsp_SWIGUpcast(long jarg1);

  /**
   * The balance comes back as a String, not a number, so any arithmetic needs explicit parsing,
   * for example new java.math.BigDecimal(text). That constructor throws NumberFormatException when
   * the text is not a plain decimal, so guard the parse.
   */
  public final static native String Billing_Balance_Rsp_balance_get(long jarg1, Billing_Balance_Rsp jarg1_);

  public final static native void Billing_Balance_Rsp_balance_set(long jarg1, Billing_Balance_Rsp jarg1_, String jarg2);

  public final static native int Billing_Balance_Rsp_get_id(long jarg1, Billing_Balance_Rsp jarg1_);

  public final static native long Billing_CreditAmounts_Req_SWIGUpcast(long jarg1);

  public final static native int Billing_CreditAmounts_Req_get_id(long jarg1, Billing_CreditAmounts_Req jarg1_);

  /**
   * lang is a String field. It also appears on Billing_MobileTransfer_Req,
   * Billing_RequestCredit_Req and CS_PutMe_Req, with the same String getter and setter shape, so
   * one language value can be set on any of them without conversion.
   */
  public final static native String Billing_CreditAmounts_Req_lang_get(long jarg1, Billing_CreditAmounts_Req jarg1_);

  public final static native void Billing_CreditAmounts_Req_lang_set(long jarg1, Billing_CreditAmounts_Req jarg1_, String jarg2);

  public final static native long Billing_CreditAmounts_Rsp_SWIGUpcast(long jarg1);

  public final static native int Billing_CreditAmounts_Rsp_get_id(long jarg1, Billing_CreditAmounts_Rsp jarg1_);

  /**
   * info is reached by address as a CreditInfoVector. Its entries are CreditInfo objects, read
   * through the CreditInfoVector_* and CreditInfo_* entries further down, which take the vector or
   * entry address plus its wrapper.
   */
  public final static native long Billing_CreditAmounts_Rsp_info_get(long jarg1, Billing_CreditAmounts_Rsp jarg1_);

  public final static native void Billing_CreditAmounts_Rsp_info_set(long jarg1, Billing_CreditAmounts_Rsp jarg1_, long jarg2, CreditInfoVector jarg2_);

  /**
   * last is a plain boolean on this response. CS_GetContactsHistory_Rsp, CS_GetContacts_Rsp,
   * CS_GetProfileByNumList_Rsp, CS_GetProfiles_Rsp, CallHistory_Rsp and Chat_MsgsMap_Rsp carry a
   * boolean field of the same name and shape.
   */
  public final static native boolean Billing_CreditAmounts_Rsp_last_get(long jarg1, Billing_CreditAmounts_Rsp jarg1_);

  public final static native void Billing_CreditAmounts_Rsp_last_set(long jarg1, Billing_CreditAmounts_Rsp jarg1_, boolean jarg2);

  /**
   * rsp_text is a String. Billing_MobileTransfer_Rsp and Billing_RequestCredit_Rsp declare the
   * same field with the same getter and setter shape.
   */
  public final static native String Billing_CreditAmounts_Rsp_rsp_text_get(long jarg1, Billing_CreditAmounts_Rsp jarg1_);

  public final static native void Billing_CreditAmounts_Rsp_rsp_text_set(long jarg1, Billing_CreditAmounts_Rsp jarg1_, String jarg2);

  public final static native long Billing_MobileTransfer_Req_SWIGUpcast(long jarg1);

  public final static native int Billing_MobileTransfer_Req_get_id(long jarg1, Billing_MobileTransfer_Req jarg1_);

  public final static native String Billing_MobileTransfer_Req_lang_get(long jarg1, Billing_MobileTransfer_Req jarg1_);

  public final static native void Billing_MobileTransfer_Req_lang_set(long jarg1, Billing_MobileTransfer_Req jarg1_, String jarg2);

  /**
   * recipient is a String. The amount to send goes separately into sum_total below, which is a
   * long, so the two are set with two calls.
   */
  public final static native String Billing_MobileTransfer_Req_recipient_get(long jarg1, Billing_MobileTransfer_Req jarg1_);

  public final static native void Billing_MobileTransfer_Req_recipient_set(long jarg1, Billing_MobileTransfer_Req jarg1_, String jarg2);

  /**
   * sum_total crosses as a Java long, a signed 64-bit value from -9223372036854775808 to
   * 9223372036854775807. No unit is stated here, so check what the library expects before
   * converting an amount into it.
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

  /**
   * request_code is a String. CreditInfo further down also has a String request_code, so a value
   * read from a CreditAmounts response entry can be passed straight into this setter without
   * conversion.
   */
  public final static native String Billing_RequestCredit_Req_request_code_get(long jarg1, Billing_RequestCredit_Req jarg1_);

  public final static native void Billing_RequestCredit_Req_request_code_set(long jarg1, Billing_RequestCredit_Req jarg1_, String jarg2);

  public final static native long Billing_RequestCredit_Rsp_SWIGUpcast(long jarg1);

  public final static native int Billing_RequestCredit_Rsp_get_id(long jarg1, Billing_RequestCredit_Rsp jarg1_);

  public final static native String Billing_RequestCredit_Rsp_rsp_text_get(long jarg1, Billing_RequestCredit_Rsp jarg1_);

  public final static native void Billing_RequestCredit_Rsp_rsp_text_set(long jarg1, Billing_RequestCredit_Rsp jarg1_, String jarg2);

  public final static native long CS_DelAllContacts_Req_SWIGUpcast(long jarg1);

  /**
   * Even the delete-all request carries a ContactVector field, reached by address like the other
   * vector fields. The getter returns the address of that list for filling through
   * ContactVector_push_back, and the setter swaps in a whole ContactVector given as address plus
   * wrapper.
   */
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
   * index is a BigInteger. A null BigInteger passed to the setter reaches the library as a null
   * reference, since nothing here checks it first, so supply a real value.
   */
  public final static native BigInteger CS_GetContactsHistory_Req_index_get(long jarg1, CS_GetContactsHistory_Req jarg1_);

  public final static native void CS_GetContactsHistory_Req_index_set(long jarg1, CS_GetContactsHistory_Req jarg1_, BigInteger jarg2);

  public final static native long CS_GetContactsHistory_Rsp_SWIGUpcast(long jarg1);

  /**
   * The history response returns its contacts as a ContactVector address plus a last flag.
   * CS_GetContacts_Rsp, CS_GetProfileByNumList_Rsp and CS_GetProfiles_Rsp use the same
   * contacts-and-last pair.
   */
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

  /**
   * The profile comes back as the address of a Contact held by the response, and is read through
   * the Contact_* accessors further down. The setter takes a Contact address and wrapper.
   */
  public final static native long CS_GetMe_Rsp_contact_get(long jarg1, CS_GetMe_Rsp jarg1_);

  public final static native void CS_GetMe_Rsp_contact_set(long jarg1, CS_GetMe_Rsp jarg1_, long jarg2, Contact jarg2_);

  public final static native int CS_GetMe_Rsp_get_id(long jarg1, CS_GetMe_Rsp jarg1_);

  /**
   * no_change_avatar is a boolean on both CS_GetMe_Rsp and CS_PutMe_Rsp, declared with matching
   * getter and setter pairs.
   */
  public final static native boolean CS_GetMe_Rsp_no_change_avatar_get(long jarg1, CS_GetMe_Rsp jarg1_);

  public final static native void CS_GetMe_Rsp_no_change_avatar_set(long jarg1, CS_GetMe_Rsp jarg1_, boolean jarg2);

  /**
   * pinbot is a Java short here and on CS_PutMe_Req and CS_PutMe_Rsp, so it holds -32768 to 32767.
   * A value read here can go into CS_PutMe_Req_pinbot_set unchanged.
   */
  public final static native short CS_GetMe_Rsp_pinbot_get(long jarg1, CS_GetMe_Rsp jarg1_);

  public final static native void CS_GetMe_Rsp_pinbot_set(long jarg1, CS_GetMe_Rsp jarg1_, short jarg2);

  public final static native long CS_GetProfileByNumList_Req_SWIGUpcast(long jarg1);

  public final static native int CS_GetProfileByNumList_Req_get_id(long jarg1, CS_GetProfileByNumList_Req jarg1_);

  /**
   * nums is a StringVector of numbers for the profile lookup. Build it with
   * new_StringVector__SWIG_0 and StringVector_push_back, then pass its address and wrapper to the
   * setter.
   */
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

  /**
   * no_profiles is a boolean on the put-contacts request, set alongside the contacts list. It has
   * a getter and a setter of the usual shape.
   */
  public final static native boolean CS_PutContacts_Req_no_profiles_get(long jarg1, CS_PutContacts_Req jarg1_);

  public final static native void CS_PutContacts_Req_no_profiles_set(long jarg1, CS_PutContacts_Req jarg1_, boolean jarg2);

  public final static native long CS_PutContacts_Rsp_SWIGUpcast(long jarg1);

  public final static native long CS_PutContacts_Rsp_contacts_get(long jarg1, CS_PutContacts_Rsp jarg1_);

  public final static native void CS_PutContacts_Rsp_contacts_set(long jarg1, CS_PutContacts_Rsp jarg1_, long jarg2, ContactVector jarg2_);

  public final static native int CS_PutContacts_Rsp_get_id(long jarg1, CS_PutContacts_Rsp jarg1_);

  public final static native long CS_PutMe_Req_SWIGUpcast(long jarg1);

  /**
   * avatar, lang and name are Strings, while pinbot is a short. A CS_PutMe_Req therefore needs one
   * setter call per field it should carry.
   */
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

  /**
   * CallHistoryDel_Req and CallHistoryDel_Rsp both carry a single call_id String. The similarly
   * named CallsHistoryDel_Req further down takes a StringVector of ids instead, so check which one
   * a call site builds.
   */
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
   * hindex on the call-history request is a BigInteger. Call entries also carry hindex as a
   * BigInteger, so a value read from a Call can be set here with no conversion.
   */
  public final static native BigInteger CallHistory_Req_hindex_get(long jarg1, CallHistory_Req jarg1_);

  public final static native void CallHistory_Req_hindex_set(long jarg1, CallHistory_Req jarg1_, BigInteger jarg2);

  public final static native long CallHistory_Rsp_SWIGUpcast(long jarg1);

  /**
   * The history response holds two CallVector fields, calls and calls_del. Each is read by address
   * and replaced through a setter taking a CallVector address and wrapper.
   */
  public final static native long CallHistory_Rsp_calls_del_get(long jarg1, CallHistory_Rsp jarg1_);

  public final static native void CallHistory_Rsp_calls_del_set(long jarg1, CallHistory_Rsp jarg1_, long jarg2, CallVector jarg2_);

  public final static native long CallHistory_Rsp_calls_get(long jarg1, CallHistory_Rsp jarg1_);

  public final static native void CallHistory_Rsp_calls_set(long jarg1, CallHistory_Rsp jarg1_, long jarg2, CallVector jarg2_);

  public final static native int CallHistory_Rsp_get_id(long jarg1, CallHistory_Rsp jarg1_);

  public final static native boolean CallHistory_Rsp_last_get(long jarg1, CallHistory_Rsp jarg1_);

  public final static native void CallHistory_Rsp_last_set(long jarg1, CallHistory_Rsp jarg1_, boolean jarg2);

  /**
   * CallVector follows the same pattern as the other vector groups: long for capacity and reserve,
   * int for size, indexes and removeRange. get and set work with Call addresses.
   */
  public final static native long CallVector_capacity(long jarg1, CallVector jarg1_);

  public final static native void CallVector_clear(long jarg1, CallVector jarg1_);

  public final static native long CallVector_get(long jarg1, CallVector jarg1_, int jarg2);

  public final static native boolean CallVector_isEmpty(long jarg1, CallVector jarg1_);

  public final static native void CallVector_push_back(long jarg1, CallVector jarg1_, long jarg2, Call jarg2_);

  public final static native void CallVector_removeRange(long jarg1, CallVector jarg1_, int jarg2, int jarg3);

  public final static native void CallVector_reserve(long jarg1, CallVector jarg1_, long jarg2);

  public final static native long CallVector_set(long jarg1, CallVector jarg1_, int jarg2, long jarg3, Call jarg3_);

  public final static native int CallVector_size(long jarg1, CallVector jarg1_);

  /**
   * Call fields cross as Strings (call_id, date_time, num), booleans (is_gsm, is_incoming,
   * is_video, is_missed) and a BigInteger hindex. The boolean and num accessors sit in the block
   * after the director methods below.
   */
  public final static native String Call_call_id_get(long jarg1, Call jarg1_);

  public final static native void Call_call_id_set(long jarg1, Call jarg1_, String jarg2);

  public final static native String Call_date_time_get(long jarg1, Call jarg1_);

  public final static native void Call_date_time_set(long jarg1, Call jarg1_, String jarg2);

  /**
   * This is an entry point for native code, not for Java. When the library calls SendString on a
   * Client.Callbacks that was tied to a Java object through Client_Callbacks_director_connect,
   * control arrives here with that object as self and the text as data, and the Java override's
   * result becomes the native return value. A null self throws NullPointerException. An exception
   * from the override is left pending for the native caller, which then does not receive the
   * override's answer.
   */
  public static boolean SwigDirector_Client_Callbacks_SendString(Client.Callbacks self, String data) {
    // The call dispatches virtually, so a subclass of Client.Callbacks that overrides SendString
    // runs its own code here, and the boolean goes back unchanged.
    return self.SendString(data);
  }

  /**
   * Same route as SendString, but for binary data: the bytes reach the Java override as a byte[].
   * Java bytes are signed, so a byte with value 200 on the native side reads as -56; mask with &
   * 0xFF to get 0 to 255 back.
   */
  public static boolean SwigDirector_Client_Callbacks_SendBinary(Client.Callbacks self, byte[] data) {
    return self.SendBinary(data);
  }

  /**
   * theClient is a bare long with no wrapper beside it, so the override receives a raw native
   * value as is. If it is an address, the override gets no ownership of it through this call, and
   * freeing it from Java would not be backed by anything shown here.
   */
  public static boolean SwigDirector_Client_Callbacks_SockCommand(Client.Callbacks self, long theClient) {
    return self.SockCommand(theClient);
  }

  /**
   * Forwards a log line from native code to the Java override and returns the override's boolean
   * to the library. The override runs on the thread the library called from, and that native
   * caller waits until it returns, so keep the work short.
   */
  public static boolean SwigDirector_Client_Callbacks_SendLog(Client.Callbacks self, String text) {
    return self.SendLog(text);
  }
  
  static {
      // Runs once, when the JVM initializes this class, before any other member can be used. If
      // the native library is not loaded yet, the UnsatisfiedLinkError escapes the initializer,
      // and later uses of the class then fail with NoClassDefFoundError instead of retrying.
      swig_module_init();
  }

  /**
   * Native accessor and vector methods for call, chat and related request and
   * response types. Each method takes a native pointer and a wrapper object, and
   * reads or writes one field, or works on one vector.
   */
  public final static native boolean Call_is_gsm_get(long jarg1, Call jarg1_);
  /**
   * Call keeps is_gsm, is_incoming, is_video and is_missed as separate booleans, each with its own
   * setter. Nothing in these declarations ties them together, so a caller building a Call sets
   * each flag it needs.
   */
  public final static native void Call_is_gsm_set(long jarg1, Call jarg1_, boolean jarg2);
  public final static native boolean Call_is_incoming_get(long jarg1, Call jarg1_);
  public final static native void Call_is_incoming_set(long jarg1, Call jarg1_, boolean jarg2);
  /**
   * hindex is a BigInteger on Call, Chat, ChatL and Contact. Compare two of them with compareTo or
   * equals, since BigInteger has no relational operators.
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
   * CallsBadge_Req carries nothing but its id. The response's badge below is a long, a signed
   * 64-bit count.
   */
  public final static native int CallsBadge_Req_get_id(long jarg1, CallsBadge_Req jarg1_);
  public final static native long CallsBadge_Req_SWIGUpcast(long jarg1);
  public final static native int CallsBadge_Rsp_get_id(long jarg1, CallsBadge_Rsp jarg1_);
  public final static native long CallsBadge_Rsp_badge_get(long jarg1, CallsBadge_Rsp jarg1_);
  public final static native void CallsBadge_Rsp_badge_set(long jarg1, CallsBadge_Rsp jarg1_, long jarg2);
  public final static native long CallsBadge_Rsp_SWIGUpcast(long jarg1);
  public final static native int CallsHistoryDel_Req_get_id(long jarg1, CallsHistoryDel_Req jarg1_);
  /**
   * The plural CallsHistoryDel_Req takes its ids as a StringVector, so one request can name
   * several calls. The singular CallHistoryDel_Req above takes one call_id String.
   */
  public final static native long CallsHistoryDel_Req_call_ids_get(long jarg1, CallsHistoryDel_Req jarg1_);
  public final static native void CallsHistoryDel_Req_call_ids_set(long jarg1, CallsHistoryDel_Req jarg1_, long jarg2, StringVector jarg2_);
  public final static native long CallsHistoryDel_Req_SWIGUpcast(long jarg1);
  public final static native int CallsHistoryDel_Rsp_get_id(long jarg1, CallsHistoryDel_Rsp jarg1_);
  public final static native long CallsHistoryDel_Rsp_SWIGUpcast(long jarg1);
  /**
   * ChatLVector and ChatVector below are separate vector types. Chat_GetListEx_Rsp holds a
   * ChatLVector of ChatL entries, each with just a chat_id and an hindex, while Chat_GetList_Rsp
   * and Chat_GetInfo_Rsp hold a ChatVector of full Chat objects. The order in which these members
   * are declared has no effect on JNI binding.
   */
  public final static native long ChatLVector_capacity(long jarg1, ChatLVector jarg1_);
  public final static native void ChatLVector_reserve(long jarg1, ChatLVector jarg1_, long jarg2);
  public final static native boolean ChatLVector_isEmpty(long jarg1, ChatLVector jarg1_);
  public final static native void ChatLVector_clear(long jarg1, ChatLVector jarg1_);
  public final static native void ChatLVector_push_back(long jarg1, ChatLVector jarg1_, long jarg2, ChatL jarg2_);
  public final static native int ChatLVector_size(long jarg1, ChatLVector jarg1_);
  public final static native long ChatLVector_get(long jarg1, ChatLVector jarg1_, int jarg2);
  public final static native long ChatLVector_set(long jarg1, ChatLVector jarg1_, int jarg2, long jarg3, ChatL jarg3_);
  public final static native void ChatLVector_removeRange(long jarg1, ChatLVector jarg1_, int jarg2, int jarg3);
  public final static native BigInteger ChatL_chat_id_get(long jarg1, ChatL jarg1_);
  public final static native void ChatL_chat_id_set(long jarg1, ChatL jarg1_, BigInteger jarg2);
  public final static native BigInteger ChatL_hindex_get(long jarg1, ChatL jarg1_);
  public final static native void ChatL_hindex_set(long jarg1, ChatL jarg1_, BigInteger jarg2);
  public final static native long ChatVector_capacity(long jarg1, ChatVector jarg1_);
  public final static native void ChatVector_reserve(long jarg1, ChatVector jarg1_, long jarg2);
  public final static native boolean ChatVector_isEmpty(long jarg1, ChatVector jarg1_);
  public final static native void ChatVector_clear(long jarg1, ChatVector jarg1_);
  public final static native void ChatVector_push_back(long jarg1, ChatVector jarg1_, long jarg2, Chat jarg2_);
  public final static native int ChatVector_size(long jarg1, ChatVector jarg1_);
  public final static native long ChatVector_get(long jarg1, ChatVector jarg1_, int jarg2);
  public final static native long ChatVector_set(long jarg1, ChatVector jarg1_, int jarg2, long jarg3, Chat jarg3_);
  public final static native void ChatVector_removeRange(long jarg1, ChatVector jarg1_, int jarg2, int jarg3);
  /**
   * Cancel_Req and Cancel_Rsp carry the same three Strings: call_id, snum and dnum. The Dial_*
   * types further down carry a call_id String too, so a call_id read from a Dial response can be
   * put into a Cancel request with no conversion.
   */
  public final static native int Cancel_Req_get_id(long jarg1, Cancel_Req jarg1_);
  public final static native String Cancel_Req_call_id_get(long jarg1, Cancel_Req jarg1_);
  public final static native void Cancel_Req_call_id_set(long jarg1, Cancel_Req jarg1_, String jarg2);
  public final static native String Cancel_Req_snum_get(long jarg1, Cancel_Req jarg1_);
  public final static native void Cancel_Req_snum_set(long jarg1, Cancel_Req jarg1_, String jarg2);
  public final static native String Cancel_Req_dnum_get(long jarg1, Cancel_Req jarg1_);
  public final static native void Cancel_Req_dnum_set(long jarg1, Cancel_Req jarg1_, String jarg2);
  public final static native long Cancel_Req_SWIGUpcast(long jarg1);
  public final static native int Cancel_Rsp_get_id(long jarg1, Cancel_Rsp jarg1_);
  public final static native String Cancel_Rsp_call_id_get(long jarg1, Cancel_Rsp jarg1_);
  public final static native void Cancel_Rsp_call_id_set(long jarg1, Cancel_Rsp jarg1_, String jarg2);
  public final static native String Cancel_Rsp_snum_get(long jarg1, Cancel_Rsp jarg1_);
  public final static native void Cancel_Rsp_snum_set(long jarg1, Cancel_Rsp jarg1_, String jarg2);
  public final static native String Cancel_Rsp_dnum_get(long jarg1, Cancel_Rsp jarg1_);
  public final static native void Cancel_Rsp_dnum_set(long jarg1, Cancel_Rsp jarg1_, String jarg2);
  public final static native long Cancel_Rsp_SWIGUpcast(long jarg1);
  /**
   * change_type is a short, so it holds -32768 to 32767. The indication also carries the changed
   * chat by address, its chat_id and index as BigIntegers, and a chat_info boolean.
   */
  public final static native short Chat_ChangeInfo_Ind_change_type_get(long jarg1, Chat_ChangeInfo_Ind jarg1_);
  public final static native void Chat_ChangeInfo_Ind_change_type_set(long jarg1, Chat_ChangeInfo_Ind jarg1_, short jarg2);
  /**
   * chat_get returns the address of the Chat held inside the indication. Its fields are read
   * through the Chat_* accessors further down, each of which takes that address plus a Chat
   * wrapper.
   */
  public final static native long Chat_ChangeInfo_Ind_chat_get(long jarg1, Chat_ChangeInfo_Ind jarg1_);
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
  /**
   * The group-creation request lists members as a StringVector of numbers, next to name and
   * description Strings. The response returns a StringVector of numbers as well, plus chat_id and
   * hindex as BigIntegers.
   */
  public final static native long Chat_CreateGroup_Req_numbers_get(long jarg1, Chat_CreateGroup_Req jarg1_);
  public final static native void Chat_CreateGroup_Req_numbers_set(long jarg1, Chat_CreateGroup_Req jarg1_, long jarg2, StringVector jarg2_);
  public final static native long Chat_CreateGroup_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_CreateGroup_Rsp_get_id(long jarg1, Chat_CreateGroup_Rsp jarg1_);
  public final static native BigInteger Chat_CreateGroup_Rsp_chat_id_get(long jarg1, Chat_CreateGroup_Rsp jarg1_);
  public final static native void Chat_CreateGroup_Rsp_chat_id_set(long jarg1, Chat_CreateGroup_Rsp jarg1_, BigInteger jarg2);
  /**
   * Date-time values such as create_dt cross as Strings. Their format is chosen by the library, so
   * check what it produces before parsing one into a Java time type.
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
   * start_msg_index is a BigInteger on the private-chat response. Chat further down has a
   * BigInteger field of the same name, so the two can be compared with equals.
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
   * reports is a short. Its setter, Chat_GetInfo_Req_reports_set, is declared further down after
   * another comment block; where a native method sits in the class makes no difference to binding.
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
   * show_last_messages is a boolean on the add-number request only. The request otherwise mirrors
   * Chat_AddAdmin_Req: a BigInteger chat_id and a StringVector of numbers.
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

  /*
   * Native accessor methods for chat request and response types, covering
   * getters, setters and upcasts.
   */
  public final static native void Chat_GetInfo_Req_reports_set(long jarg1, Chat_GetInfo_Req jarg1_, short jarg2);
  public final static native long Chat_GetInfo_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetInfo_Rsp_chat_id_get(long jarg1, Chat_GetInfo_Rsp jarg1_);
  public final static native void Chat_GetInfo_Rsp_chat_id_set(long jarg1, Chat_GetInfo_Rsp jarg1_, BigInteger jarg2);
  /**
   * chats here is a ChatVector, the same container type Chat_GetList_Rsp uses. Chat_GetListEx_Rsp
   * uses ChatLVector instead, and the wrapper types in the setters keep the two from being mixed
   * at compile time.
   */
  public final static native long Chat_GetInfo_Rsp_chats_get(long jarg1, Chat_GetInfo_Rsp jarg1_);
  public final static native void Chat_GetInfo_Rsp_chats_set(long jarg1, Chat_GetInfo_Rsp jarg1_, long jarg2, ChatVector jarg2_);
  public final static native int Chat_GetInfo_Rsp_get_id(long jarg1, Chat_GetInfo_Rsp jarg1_);
  public final static native long Chat_GetListEx_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_GetListEx_Req_get_id(long jarg1, Chat_GetListEx_Req jarg1_);
  public final static native BigInteger Chat_GetListEx_Req_index_get(long jarg1, Chat_GetListEx_Req jarg1_);
  public final static native void Chat_GetListEx_Req_index_set(long jarg1, Chat_GetListEx_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetListEx_Rsp_SWIGUpcast(long jarg1);
  public final static native long Chat_GetListEx_Rsp_chats_get(long jarg1, Chat_GetListEx_Rsp jarg1_);
  public final static native void Chat_GetListEx_Rsp_chats_set(long jarg1, Chat_GetListEx_Rsp jarg1_, long jarg2, ChatLVector jarg2_);
  public final static native int Chat_GetListEx_Rsp_get_id(long jarg1, Chat_GetListEx_Rsp jarg1_);
  public final static native long Chat_GetList_Req_SWIGUpcast(long jarg1);
  public final static native int Chat_GetList_Req_get_id(long jarg1, Chat_GetList_Req jarg1_);
  public final static native BigInteger Chat_GetList_Req_index_get(long jarg1, Chat_GetList_Req jarg1_);
  public final static native void Chat_GetList_Req_index_set(long jarg1, Chat_GetList_Req jarg1_, BigInteger jarg2);
  public final static native short Chat_GetList_Req_reports_get(long jarg1, Chat_GetList_Req jarg1_);
  public final static native void Chat_GetList_Req_reports_set(long jarg1, Chat_GetList_Req jarg1_, short jarg2);
  public final static native long Chat_GetList_Rsp_SWIGUpcast(long jarg1);
  public final static native long Chat_GetList_Rsp_chats_get(long jarg1, Chat_GetList_Rsp jarg1_);
  public final static native void Chat_GetList_Rsp_chats_set(long jarg1, Chat_GetList_Rsp jarg1_, long jarg2, ChatVector jarg2_);
  public final static native int Chat_GetList_Rsp_get_id(long jarg1, Chat_GetList_Rsp jarg1_);
  /**
   * server_dt is a String returned with the chat list. Like the other date-time Strings, its
   * format comes from the library.
   */
  public final static native String Chat_GetList_Rsp_server_dt_get(long jarg1, Chat_GetList_Rsp jarg1_);
  public final static native void Chat_GetList_Rsp_server_dt_set(long jarg1, Chat_GetList_Rsp jarg1_, String jarg2);
  public final static native long Chat_GetMsgsDelEx_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsDelEx_Req_chat_id_get(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
  public final static native void Chat_GetMsgsDelEx_Req_chat_id_set(long jarg1, Chat_GetMsgsDelEx_Req jarg1_, BigInteger jarg2);
  /**
   * count is a long on the message-fetch requests, while Chat_MsgsMap_Req takes msg_count as a
   * BigInteger. Passing one to the other needs BigInteger.valueOf(count) in one direction and
   * longValueExact() in the other.
   */
  public final static native long Chat_GetMsgsDelEx_Req_count_get(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
  public final static native void Chat_GetMsgsDelEx_Req_count_set(long jarg1, Chat_GetMsgsDelEx_Req jarg1_, long jarg2);
  public final static native int Chat_GetMsgsDelEx_Req_get_id(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
  public final static native BigInteger Chat_GetMsgsDelEx_Req_hindex_get(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
  public final static native void Chat_GetMsgsDelEx_Req_hindex_set(long jarg1, Chat_GetMsgsDelEx_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsDelEx_Rsp_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsDelEx_Rsp_chat_id_get(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_);
  public final static native void Chat_GetMsgsDelEx_Rsp_chat_id_set(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_, BigInteger jarg2);
  public final static native int Chat_GetMsgsDelEx_Rsp_get_id(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_);
  public final static native long Chat_GetMsgsDelEx_Rsp_msgs_get(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_);
  public final static native void Chat_GetMsgsDelEx_Rsp_msgs_set(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_, long jarg2, MsgVector jarg2_);
  public final static native long Chat_GetMsgsDel_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsDel_Req_chat_id_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_chat_id_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, BigInteger jarg2);
  public final static native long Chat_GetMsgsDel_Req_count_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_count_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, long jarg2);
  /**
   * dir is a short. Its permitted values are defined by the library, not by anything declared
   * here.
   */
  public final static native short Chat_GetMsgsDel_Req_dir_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_dir_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, short jarg2);
  /**
   * dt_start and dt_stop are Strings. Together with msg_index and msg_index_stop, they give this
   * request two ways to bound a range, and each bound is set by its own call.
   */
  public final static native String Chat_GetMsgsDel_Req_dt_start_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_dt_start_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, String jarg2);
  public final static native String Chat_GetMsgsDel_Req_dt_stop_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_dt_stop_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, String jarg2);
  public final static native int Chat_GetMsgsDel_Req_get_id(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native BigInteger Chat_GetMsgsDel_Req_msg_index_get(long jarg1, Chat_GetMsgsDel_Req jarg1_);
  public final static native void Chat_GetMsgsDel_Req_msg_index_set(long jarg1, Chat_GetMsgsDel_Req jarg1_, BigInteger jarg2);
  /**
   * msg_index and msg_index_stop are BigIntegers. Compare them with compareTo rather than < or >:
   * new BigInteger("10").compareTo(new BigInteger("25")) is negative, which shows the start lies
   * before the stop.
   */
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
   * full_msg and reports are shorts. The Ex variants take an hindex BigInteger where the plain
   * variants take msg_index bounds and date Strings.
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
  public final static native long Chat_GetMsgsReplace_Req_SWIGUpcast(long jarg1);
  public final static native BigInteger Chat_GetMsgsReplace_Req_chat_id_get(long jarg1, Chat_GetMsgsReplace_Req jarg1_);

  /**
   * This entry writes java.math.BigInteger in full while neighbours use the imported name. Both
   * resolve to one class, so the native signature is unchanged.
   */
  public final static native void Chat_GetMsgsReplace_Req_chat_id_set(long jarg1, Chat_GetMsgsReplace_Req jarg1_, java.math.BigInteger jarg2);
  public final static native long Chat_GetMsgsReplace_Req_count_get(long jarg1, Chat_GetMsgsReplace_Req jarg1_);
  public final static native void Chat_GetMsgsReplace_Req_count_set(long jarg1, Chat_GetMsgsReplace_Req jarg1_, long jarg2);
  public final static native int Chat_GetMsgsReplace_Req_get_id(long jarg1, Chat_GetMsgsReplace_Req jarg1_);
  public final static native java.math.BigInteger Chat_GetMsgsReplace_Req_hindex_get(long jarg1, Chat_GetMsgsReplace_Req jarg1_);
  public final static native void Chat_GetMsgsReplace_Req_hindex_set(long jarg1, Chat_GetMsgsReplace_Req jarg1_, java.math.BigInteger jarg2);

  public final static native long Chat_GetMsgsReplace_Rsp_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_GetMsgsReplace_Rsp_chat_id_get(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_);
  public final static native void Chat_GetMsgsReplace_Rsp_chat_id_set(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_, java.math.BigInteger jarg2);
  public final static native int Chat_GetMsgsReplace_Rsp_get_id(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_);
  public final static native long Chat_GetMsgsReplace_Rsp_msgs_get(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_);
  public final static native void Chat_GetMsgsReplace_Rsp_msgs_set(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_, long jarg2, MsgVector jarg2_);

  public final static native long Chat_GetMsgs_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Chat_GetMsgs_Req_chat_id_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_chat_id_set(long jarg1, Chat_GetMsgs_Req jarg1_, java.math.BigInteger jarg2);
  /**
   * check_limit is a boolean; count is a long, and dir and get_link_msg are shorts. A
   * Chat_GetMsgs_Req therefore mixes four Java types, and each setter must be given a value of the
   * exact declared type.
   */
  public final static native boolean Chat_GetMsgs_Req_check_limit_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_check_limit_set(long jarg1, Chat_GetMsgs_Req jarg1_, boolean jarg2);
  public final static native long Chat_GetMsgs_Req_count_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_count_set(long jarg1, Chat_GetMsgs_Req jarg1_, long jarg2);
  public final static native short Chat_GetMsgs_Req_dir_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_dir_set(long jarg1, Chat_GetMsgs_Req jarg1_, short jarg2);
  public final static native int Chat_GetMsgs_Req_get_id(long jarg1, Chat_GetMsgs_Req jarg1_);
  /**
   * get_link_msg is a short. Msg carries a link_msg field as a MsgVector address, read through
   * Msg_link_msg_get further down.
   */
  public final static native short Chat_GetMsgs_Req_get_link_msg_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_get_link_msg_set(long jarg1, Chat_GetMsgs_Req jarg1_, short jarg2);
  public final static native java.math.BigInteger Chat_GetMsgs_Req_msg_index_get(long jarg1, Chat_GetMsgs_Req jarg1_);
  public final static native void Chat_GetMsgs_Req_msg_index_set(long jarg1, Chat_GetMsgs_Req jarg1_, java.math.BigInteger jarg2);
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
  /**
   * msg_count and msg_index are BigIntegers on the map request, while the response's map below is
   * a MsgStateVector of MsgState entries, each with a state short and a status short.
   */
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
  public final static native void Chat_MsgsMap_Rsp_map_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, long jarg2, MsgStateVector jarg2_);
  public final static native java.math.BigInteger Chat_MsgsMap_Rsp_msg_index_get(long jarg1, Chat_MsgsMap_Rsp jarg1_);
  public final static native void Chat_MsgsMap_Rsp_msg_index_set(long jarg1, Chat_MsgsMap_Rsp jarg1_, java.math.BigInteger jarg2);
  /**
   * msgs_cnt_all, msgs_count, msgs_del, msgs_rep_final and msgs_rep_read are BigInteger counts.
   * Derive differences with BigInteger.subtract: 120 minus 7 gives 113, while converting to int
   * first would lose values above Integer.MAX_VALUE.
   */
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
   * not_read is a long on the response, while chat_id stays a BigInteger. Chat itself carries a
   * separate not_viewed long further down.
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
   * avatar is a String on the set-avatar request. The file-service types FS_PutChatAvatar_*
   * further down carry their chat_id as a long rather than a BigInteger.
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
  /**
   * muted is a boolean on this request, while Chat_mute_get further down returns a short. Code
   * that maps one onto the other has to decide the short values itself.
   */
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
   * The Chat accessors that follow cover Strings (avatar, create_dt, description, name, owner),
   * shorts (chat_private, mute, state), a boolean del, a long not_viewed, many BigInteger indexes
   * and counters, and two vectors, msgs and nums, reached by address.
   */
  public final static native String Chat_avatar_get(long jarg1, Chat jarg1_);
  public final static native void Chat_avatar_set(long jarg1, Chat jarg1_, String jarg2);
  public final static native java.math.BigInteger Chat_chat_id_get(long jarg1, Chat jarg1_);
  public final static native void Chat_chat_id_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_chat_orig_id_get(long jarg1, Chat jarg1_);
  public final static native void Chat_chat_orig_id_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  /**
   * chat_private is a short here and on Msg_Req, Msg_Ind, Rep_Req and Typing_Req, so a value read
   * from a Chat can be passed to those setters with no conversion.
   */
  public final static native short Chat_chat_private_get(long jarg1, Chat jarg1_);
  public final static native void Chat_chat_private_set(long jarg1, Chat jarg1_, short jarg2);
  public final static native String Chat_create_dt_get(long jarg1, Chat jarg1_);
  public final static native void Chat_create_dt_set(long jarg1, Chat jarg1_, String jarg2);
  /**
   * del is a boolean, and del_index next to it is a BigInteger. The del getter and setter are not
   * declared side by side; declaration order has no effect.
   */
  public final static native boolean Chat_del_get(long jarg1, Chat jarg1_);
  public final static native java.math.BigInteger Chat_del_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_del_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native void Chat_del_set(long jarg1, Chat jarg1_, boolean jarg2);
  public final static native String Chat_description_get(long jarg1, Chat jarg1_);
  public final static native void Chat_description_set(long jarg1, Chat jarg1_, String jarg2);
  public final static native java.math.BigInteger Chat_hindex_get(long jarg1, Chat jarg1_);
  public final static native void Chat_hindex_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  /**
   * msg_first_unread_index, msg_index_last and msg_replace_index are BigIntegers. An unread count
   * taken as the difference of two indexes needs BigInteger.subtract, for example 57 minus 50
   * gives 7.
   */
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
   * msgs_get returns the address of the MsgVector held by the chat. Its setter, Chat_msgs_set, is
   * declared a few lines below and takes a MsgVector address and wrapper.
   */
  public final static native long Chat_msgs_get(long jarg1, Chat jarg1_);
  public final static native java.math.BigInteger Chat_msgs_rep_final_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msgs_rep_final_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_msgs_rep_read_get(long jarg1, Chat jarg1_);
  public final static native void Chat_msgs_rep_read_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native void Chat_msgs_set(long jarg1, Chat jarg1_, long jarg2, MsgVector jarg2_);
  public final static native short Chat_mute_get(long jarg1, Chat jarg1_);
  public final static native void Chat_mute_set(long jarg1, Chat jarg1_, short jarg2);
  public final static native String Chat_name_get(long jarg1, Chat jarg1_);
  public final static native void Chat_name_set(long jarg1, Chat jarg1_, String jarg2);
  /**
   * not_viewed is a long, a signed 64-bit count, unlike the BigInteger counters around it.
   */
  public final static native long Chat_not_viewed_get(long jarg1, Chat jarg1_);
  public final static native void Chat_not_viewed_set(long jarg1, Chat jarg1_, long jarg2);
  /**
   * nums is a NumberVector whose Number entries each carry a num String and admin and del
   * booleans. Use NumberVector_size and NumberVector_get to walk it.
   */
  public final static native long Chat_nums_get(long jarg1, Chat jarg1_);
  public final static native void Chat_nums_set(long jarg1, Chat jarg1_, long jarg2, NumberVector jarg2_);

  /**
   * Native accessors and helpers for chat, registration, client, conference, contact and vector types.
   */
  public final static native String Chat_owner_get(long jarg1, Chat jarg1_);
  public final static native void Chat_owner_set(long jarg1, Chat jarg1_, String jarg2);
  /**
   * state is a short. rep_read_index and rep_final_index below are BigIntegers; Msg also carries
   * fields of those names as BigIntegers.
   */
  public final static native short Chat_state_get(long jarg1, Chat jarg1_);
  public final static native void Chat_state_set(long jarg1, Chat jarg1_, short jarg2);
  public final static native java.math.BigInteger Chat_start_msg_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_start_msg_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_rep_read_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_rep_read_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger Chat_rep_final_index_get(long jarg1, Chat jarg1_);
  public final static native void Chat_rep_final_index_set(long jarg1, Chat jarg1_, java.math.BigInteger jarg2);

  /**
   * The CheckRegistration upcast entries come first here, ahead of their getters. Order has no
   * effect, but both the Req and the Rsp versions exist, so pick the one matching the object's
   * type.
   */
  public final static native long CheckRegistration_Req_SWIGUpcast(long jarg1);
  public final static native long CheckRegistration_Rsp_SWIGUpcast(long jarg1);
  public final static native int CheckRegistration_Req_get_id(long jarg1, CheckRegistration_Req jarg1_);
  public final static native int CheckRegistration_Rsp_get_id(long jarg1, CheckRegistration_Rsp jarg1_);
  /**
   * status on the registration-check response is a boolean, so it holds true or false only. The
   * request side carries a user String.
   */
  public final static native boolean CheckRegistration_Rsp_status_get(long jarg1, CheckRegistration_Rsp jarg1_);
  public final static native void CheckRegistration_Rsp_status_set(long jarg1, CheckRegistration_Rsp jarg1_, boolean jarg2);
  public final static native String CheckRegistration_Req_user_get(long jarg1, CheckRegistration_Req jarg1_);
  public final static native void CheckRegistration_Req_user_set(long jarg1, CheckRegistration_Req jarg1_, String jarg2);

  /**
   * OnConnect and OnDisconnect take the Client address and wrapper, then a String, an int and a
   * bare long with no wrapper. The last is passed through as a raw native value.
   */
  public final static native void Client_OnConnect(long jarg1, Client jarg1_, String jarg2, int jarg3, long jarg4);

  public final static native void Client_OnDisconnect(long jarg1, Client jarg1_, String jarg2, int jarg3, long jarg4);

  /**
   * Client.Indicator exposes id as a long and event as a boolean, both with getters and setters.
   * object has a getter only, so Java can read the address it holds but cannot replace it through
   * this class.
   */
  public final static native long Client_Indicator_id_get(long jarg1, Client.Indicator jarg1_);
  public final static native void Client_Indicator_id_set(long jarg1, Client.Indicator jarg1_, long jarg2);
  /**
   * object_get returns a long address. A value of 0 stands for a native null pointer in this kind
   * of bridge, so test for 0 before wrapping it.
   */
  public final static native long Client_Indicator_object_get(long jarg1, Client.Indicator jarg1_);
  public final static native void Client_Indicator_event_set(long jarg1, Client.Indicator jarg1_, boolean jarg2);
  public final static native boolean Client_Indicator_event_get(long jarg1, Client.Indicator jarg1_);


  /**
   * Receive takes the Client and a bare long and returns a long. The result crosses as a raw
   * value, so the caller decides which wrapper type to build on it.
   */
  public final static native long Client_Receive(long jarg1, Client jarg1_, long jarg2);

  /**
   * Client.Request carries a long id with getter and setter. new_Client_Request__SWIG_1 further
   * down takes a bare long first and a Function second.
   */
  public final static native long Client_Request_id_get(long jarg1, Client.Request jarg1_);
  public final static native void Client_Request_id_set(long jarg1, Client.Request jarg1_, long jarg2);

  /**
   * Send takes the Client and a Client.Request, each as address plus wrapper. Both wrappers stay
   * referenced until the native call returns.
   */
  public final static native void Client_Send(long jarg1, Client jarg1_, long jarg2, Client.Request jarg2_);

  /**
   * These natives are the Java-to-native side of Client.Callbacks: Java code reaches the native
   * SendString, SendBinary, SockCommand and SendLog through them, while native code reaches Java
   * through the SwigDirector_ methods near the top of the class.
   */
  public final static native boolean Client_Callbacks_SendString(long jarg1, Client.Callbacks jarg1_, String jarg2);

  public final static native boolean Client_Callbacks_SendBinary(long jarg1, Client.Callbacks jarg1_, byte[] jarg2);

  /**
   * BinStream and StrStream hand a byte[] or a String to the Client and return a boolean. The
   * array is passed as a reference, so the caller should not modify it from another thread while
   * the call runs.
   */
  public final static native boolean Client_BinStream(long jarg1, Client jarg1_, byte[] jarg2);

  public final static native boolean Client_StrStream(long jarg1, Client jarg1_, String jarg2);

  /**
   * The native SockCommand mirrors the director method of the same name. jarg2 is a bare long,
   * passed through as a raw value.
   */
  public final static native boolean Client_Callbacks_SockCommand(long jarg1, Client.Callbacks jarg1_, long jarg2);

  public final static native boolean Client_Callbacks_SendLog(long jarg1, Client.Callbacks jarg1_, String jarg2);

  /**
   * SetCallbacks passes a Callbacks address and wrapper to the Client. The wrapper argument keeps
   * the Java object reachable only during this call; keeping it alive afterwards needs a Java
   * reference, unless the director link holds a strong global reference.
   */
  public final static native void Client_SetCallbacks(long jarg1, Client jarg1_, long jarg2, Client.Callbacks jarg2_);

  /**
   * Links a Java Client.Callbacks to the native director at cptr. mem_own says whether the Java
   * side owns that native object, and weak_global chooses between a weak and a strong global JNI
   * reference to the Java object.
   */
  public final static native void Client_Callbacks_director_connect(Client.Callbacks obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Changes which side owns the native director object, as selected by take_or_release.
   */
  public final static native void Client_Callbacks_change_ownership(Client.Callbacks obj, long cptr, boolean take_or_release);

  /**
   * ConfCancel_Ind carries call_id and conf_id as Strings. Conf_Ind and Conf_Cnf further on carry
   * Strings of the same names.
   */
  public final static native long ConfCancel_Ind_SWIGUpcast(long jarg1);

  public final static native String ConfCancel_Ind_call_id_get(long jarg1, ConfCancel_Ind jarg1_);
  public final static native void ConfCancel_Ind_call_id_set(long jarg1, ConfCancel_Ind jarg1_, String jarg2);
  public final static native String ConfCancel_Ind_conf_id_get(long jarg1, ConfCancel_Ind jarg1_);
  public final static native void ConfCancel_Ind_conf_id_set(long jarg1, ConfCancel_Ind jarg1_, String jarg2);

  public final static native int ConfCancel_Ind_get_id(long jarg1, ConfCancel_Ind jarg1_);

  /**
   * Conf_Cnf carries call_id, conf_id, snum and dnum as Strings, chat_id as a BigInteger and an
   * int rsp.
   */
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

  /**
   * rsp is an int on Conf_Cnf. Dial_Cnf, Msg_Cnf, Rep_Cnf, Ping_Cnf, TestMsg_Cnf, TraceOn_Cnf,
   * TraceOff_Cnf and PL_Rsp each carry an int rsp as well.
   */
  public final static native int Conf_Cnf_rsp_get(long jarg1, Conf_Cnf jarg1_);
  public final static native void Conf_Cnf_rsp_set(long jarg1, Conf_Cnf jarg1_, int jarg2);
  public final static native int Conf_Cnf_get_id(long jarg1, Conf_Cnf jarg1_);
  public final static native long Conf_Info_Rsp_SWIGUpcast(long jarg1);
  public final static native int Conf_Info_Req_get_id(long jarg1, Conf_Info_Req jarg1_);
  public final static native int Conf_Info_Rsp_get_id(long jarg1, Conf_Info_Rsp jarg1_);
  public final static native long Conf_Info_Rsp_numbers_get(long jarg1, Conf_Info_Rsp jarg1_);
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
  /**
   * status is a Java byte, which is signed. A native byte value of 200 reads as -56; mask with &
   * 0xFF to get 200 back.
   */
  public final static native byte ConnectStatus_status_get(long jarg1, ConnectStatus jarg1_);
  public final static native void ConnectStatus_status_set(long jarg1, ConnectStatus jarg1_, byte jarg2);

  public final static native long ContactStatus_Ind_SWIGUpcast(long jarg1);

  public final static native int ContactStatus_Ind_get_id(long jarg1, ContactStatus_Ind jarg1_);

  /**
   * ContactStatus_Ind pairs a short status with a String status_data_time and a String num.
   * ContactUserStatus_Ind below has the same layout under user_status names.
   */
  public final static native short ContactStatus_Ind_status_get(long jarg1, ContactStatus_Ind jarg1_);

  public final static native void ContactStatus_Ind_status_set(long jarg1, ContactStatus_Ind jarg1_, short jarg2);

  /**
   * status_data_time is a String. Its format comes from the library, like the other date-time
   * Strings in this class.
   */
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

	 /**
	  * Conf_Req carries call_id as a String, chat_id as a BigInteger and numbers as a StringVector
	  * address. Conf_Add_Req and Conf_Del_Req further on add conf_id and voice_server Strings to
	  * that set.
	  */
	 public final static native long Conf_Req_SWIGUpcast(long jarg1);
 public final static native int Conf_Req_get_id(long jarg1, Conf_Req jarg1_);
 public final static native String Conf_Req_call_id_get(long jarg1, Conf_Req jarg1_);
 public final static native void Conf_Req_call_id_set(long jarg1, Conf_Req jarg1_, String jarg2);
 public final static native java.math.BigInteger Conf_Req_chat_id_get(long jarg1, Conf_Req jarg1_);
 public final static native void Conf_Req_chat_id_set(long jarg1, Conf_Req jarg1_, java.math.BigInteger jarg2);
 public final static native long Conf_Req_numbers_get(long jarg1, Conf_Req jarg1_);
 public final static native void Conf_Req_numbers_set(long jarg1, Conf_Req jarg1_, long jarg2, StringVector jarg2_);



 //// Conf_Rsp
 public final static native long Conf_Rsp_SWIGUpcast(long jarg1);
 /**
  * The parameter type is written with its package-qualified name. That names the same Conf_Rsp
  * class as the short form, so the native signature is unaffected.
  */
 public final static native int Conf_Rsp_get_id(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native String Conf_Rsp_call_id_get(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native void Conf_Rsp_call_id_set(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_, String jarg2);
 public final static native java.math.BigInteger Conf_Rsp_chat_id_get(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native void Conf_Rsp_chat_id_set(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_, java.math.BigInteger jarg2);
 public final static native String Conf_Rsp_conf_id_get(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native void Conf_Rsp_conf_id_set(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_, String jarg2);
 public final static native String Conf_Rsp_voice_server_get(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_);
 public final static native void Conf_Rsp_voice_server_set(long jarg1, ru.mivitra.cmp.plibwrapper.Conf_Rsp jarg1_, String jarg2);

/**
 * Conf_Add_Req and Conf_Del_Req share the same five fields: call_id, chat_id, conf_id,
 * voice_server and numbers. Code that fills one can fill the other field by field with the same
 * values.
 */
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
 * chat_ids is a LongVector. Unlike the object vectors, its elements cross as BigInteger values
 * rather than addresses.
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
 * ContactVector has the usual vector members, with clear declared last. Entries are Contact
 * objects, read by address through get.
 */
public final static native long ContactVector_capacity(long jarg1, ContactVector jarg1_);

public final static native long ContactVector_get(long jarg1, ContactVector jarg1_, int jarg2);

public final static native boolean ContactVector_isEmpty(long jarg1, ContactVector jarg1_);

public final static native void ContactVector_push_back(long jarg1, ContactVector jarg1_, long jarg2, Contact jarg2_);

public final static native void ContactVector_removeRange(long jarg1, ContactVector jarg1_, int jarg2, int jarg3);

public final static native void ContactVector_reserve(long jarg1, ContactVector jarg1_, long jarg2);

public final static native long ContactVector_set(long jarg1, ContactVector jarg1_, int jarg2, long jarg3, Contact jarg3_);

public final static native int ContactVector_size(long jarg1, ContactVector jarg1_);

public final static native void ContactVector_clear(long jarg1, ContactVector jarg1_);


/**
 * add_info is an AddInfoVector held by the contact, reached by address. Its AddInfo entries each
 * carry name and data Strings.
 */
public final static native long Contact_add_info_get(long jarg1, Contact jarg1_);

public final static native void Contact_add_info_set(long jarg1, Contact jarg1_, long jarg2, AddInfoVector jarg2_);

public final static native String Contact_avatar_get(long jarg1, Contact jarg1_);

public final static native void Contact_avatar_set(long jarg1, Contact jarg1_, String jarg2);

public final static native boolean Contact_del_get(long jarg1, Contact jarg1_);

public final static native void Contact_del_set(long jarg1, Contact jarg1_, boolean jarg2);

/**
 * email is a list, not a single String: the getter returns a StringVector address, so one contact
 * can hold several addresses. Add them through StringVector_push_back.
 */
public final static native long Contact_email_get(long jarg1, Contact jarg1_);

public final static native void Contact_email_set(long jarg1, Contact jarg1_, long jarg2, StringVector jarg2_);

public final static native String Contact_fname_get(long jarg1, Contact jarg1_);

public final static native void Contact_fname_set(long jarg1, Contact jarg1_, String jarg2);

/**
 * hindex on a contact is a BigInteger, the same type as hindex on Call, Chat and ChatL.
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
 * organization is reached by address as an Organization with company, department and position
 * Strings.
 */
public final static native long Contact_organization_get(long jarg1, Contact jarg1_);

public final static native void Contact_organization_set(long jarg1, Contact jarg1_, long jarg2, Organization jarg2_);

/**
 * phones is a PhoneVector whose Phone entries each carry num and type, both as Strings.
 */
public final static native long Contact_phones_get(long jarg1, Contact jarg1_);

public final static native void Contact_phones_set(long jarg1, Contact jarg1_, long jarg2, PhoneVector jarg2_);

/**
 * This boolean flag on Contact has a plain getter and setter, like del and implicit above.
 */
public final static native boolean Contact_torronor_get(long jarg1, Contact jarg1_);

public final static native void Contact_torronor_set(long jarg1, Contact jarg1_, boolean jarg2);

public final static native String Contact_rnum_get(long jarg1, Contact jarg1_);

public final static native void Contact_rnum_set(long jarg1, Contact jarg1_, String jarg2);

public final static native String Contact_user_id_get(long jarg1, Contact jarg1_);

public final static native void Contact_user_id_set(long jarg1, Contact jarg1_, String jarg2);

	/**
	 * The CreditInfoVector entries name their parameters cPtr and obj instead of jarg1 and jarg1_.
	 * Parameter names play no part in JNI binding, so this changes nothing.
	 */
	public final static native long CreditInfoVector_capacity(long cPtr, CreditInfoVector obj);
	public final static native void CreditInfoVector_clear(long cPtr, CreditInfoVector obj);
	public final static native long CreditInfoVector_get(long cPtr, CreditInfoVector obj, int index);
	public final static native boolean CreditInfoVector_isEmpty(long cPtr, CreditInfoVector obj);
	public final static native void CreditInfoVector_push_back(long cPtr, CreditInfoVector obj, long jarg2, CreditInfo jarg2_);
	public final static native void CreditInfoVector_removeRange(long cPtr, CreditInfoVector obj, int jarg2, int jarg3);
	public final static native void CreditInfoVector_reserve(long cPtr, CreditInfoVector obj, long jarg2);
	public final static native long CreditInfoVector_set(long cPtr, CreditInfoVector obj, int jarg2, long jarg3, CreditInfo jarg3_);
	public final static native int CreditInfoVector_size(long cPtr, CreditInfoVector obj);



	//class CreditInfo
	public final static native String CreditInfo_fee_get(long cPtr, CreditInfo obj);

  /*
   * Native JNI bridge declarations for the message, credit, dialing, file service, routing and status
   * request and response types, covering their getters, setters and upcast helpers.
   */
    public final static native void CreditInfo_fee_set( long jarg1, CreditInfo jarg1_, String jarg2 );
    /**
     * Each method binds to a native symbol built from the package, class and method name, with
     * every underscore escaped as "_1". For example, DelMsg_Req_get_id binds to
     * Java_ru_mivitra_cmp_plibwrapper_PlibWrapperJNI_DelMsg_1Req_1get_1id. Renaming a method, the
     * class or the package breaks that binding, and the call fails with UnsatisfiedLinkError.
     */
    public final static native String CreditInfo_request_code_get( long jarg1, CreditInfo jarg1_ );
    /**
     * CreditInfo carries fee, request_code and title as Strings. The fee is text, so any sums need
     * explicit parsing.
     */
    public final static native void CreditInfo_request_code_set( long jarg1, CreditInfo jarg1_, String jarg2 );
    public final static native String CreditInfo_title_get( long jarg1, CreditInfo jarg1_ );
    public final static native void CreditInfo_title_set( long jarg1, CreditInfo jarg1_, String jarg2 );

    /**
     * DelMsg_Req identifies a message by chat_id, msg_index and sm_id, all BigIntegers, plus a
     * short type. DelMsg_Rsp returns the same three BigIntegers.
     */
    public final static native long DelMsg_Req_SWIGUpcast( long jarg1 );
    public final static native BigInteger DelMsg_Req_chat_id_get( long jarg1, DelMsg_Req jarg1_ );
    public final static native void DelMsg_Req_chat_id_set( long jarg1, DelMsg_Req jarg1_, BigInteger jarg2 );
    public final static native int DelMsg_Req_get_id( long jarg1, DelMsg_Req jarg1_ );
    public final static native BigInteger DelMsg_Req_msg_index_get( long jarg1, DelMsg_Req jarg1_ );
    public final static native void DelMsg_Req_msg_index_set( long jarg1, DelMsg_Req jarg1_, BigInteger jarg2 );
    public final static native BigInteger DelMsg_Req_sm_id_get( long jarg1, DelMsg_Req jarg1_ );
    public final static native void DelMsg_Req_sm_id_set( long jarg1, DelMsg_Req jarg1_, BigInteger jarg2 );
    public final static native short DelMsg_Req_type_get( long jarg1, DelMsg_Req jarg1_ );
    public final static native void DelMsg_Req_type_set( long jarg1, DelMsg_Req jarg1_, short jarg2 );

    public final static native long DelMsg_Rsp_SWIGUpcast( long jarg1 );
    public final static native BigInteger DelMsg_Rsp_chat_id_get( long jarg1, DelMsg_Rsp jarg1_ );
    public final static native void DelMsg_Rsp_chat_id_set( long jarg1, DelMsg_Rsp jarg1_, BigInteger jarg2 );
    public final static native int DelMsg_Rsp_get_id( long jarg1, DelMsg_Rsp jarg1_ );
    public final static native BigInteger DelMsg_Rsp_msg_index_get( long jarg1, DelMsg_Rsp jarg1_ );
    public final static native void DelMsg_Rsp_msg_index_set( long jarg1, DelMsg_Rsp jarg1_, BigInteger jarg2 );
    public final static native BigInteger DelMsg_Rsp_sm_id_get( long jarg1, DelMsg_Rsp jarg1_ );
    public final static native void DelMsg_Rsp_sm_id_set( long jarg1, DelMsg_Rsp jarg1_, BigInteger jarg2 );

    public final static native long DelRegistration_Ind_SWIGUpcast( long jarg1 );
    public final static native int DelRegistration_Ind_get_id( long jarg1, DelRegistration_Ind jarg1_ );
    /**
     * DelRegistration_Ind carries ip_address and last_reg_dt as Strings, with no numeric fields.
     */
    public final static native String DelRegistration_Ind_ip_address_get( long jarg1, DelRegistration_Ind jarg1_ );
    public final static native void DelRegistration_Ind_ip_address_set( long jarg1, DelRegistration_Ind jarg1_, String jarg2 );
    public final static native String DelRegistration_Ind_last_reg_dt_get( long jarg1, DelRegistration_Ind jarg1_ );
    public final static native void DelRegistration_Ind_last_reg_dt_set( long jarg1, DelRegistration_Ind jarg1_, String jarg2 );

    /**
     * Dial_Cnf carries call_id, snum and dnum as Strings and an int rsp. Dial_Ind adds a
     * voice_server String, and Dial_Req adds a short channel.
     */
    public final static native long Dial_Cnf_SWIGUpcast( long jarg1 );
    public final static native String Dial_Cnf_call_id_get( long jarg1, Dial_Cnf jarg1_ );
    public final static native void Dial_Cnf_call_id_set( long jarg1, Dial_Cnf jarg1_, String jarg2 );
    public final static native String Dial_Cnf_dnum_get( long jarg1, Dial_Cnf jarg1_ );
    public final static native void Dial_Cnf_dnum_set( long jarg1, Dial_Cnf jarg1_, String jarg2 );
    public final static native int Dial_Cnf_get_id( long jarg1, Dial_Cnf jarg1_ );
    public final static native int Dial_Cnf_rsp_get( long jarg1, Dial_Cnf jarg1_ );
    public final static native void Dial_Cnf_rsp_set( long jarg1, Dial_Cnf jarg1_, int jarg2 );
    public final static native String Dial_Cnf_snum_get( long jarg1, Dial_Cnf jarg1_ );
    public final static native void Dial_Cnf_snum_set( long jarg1, Dial_Cnf jarg1_, String jarg2 );

    public final static native long Dial_Ind_SWIGUpcast( long jarg1 );
    public final static native String Dial_Ind_call_id_get( long jarg1, Dial_Ind jarg1_ );
    public final static native void Dial_Ind_call_id_set( long jarg1, Dial_Ind jarg1_, String jarg2 );
    public final static native String Dial_Ind_dnum_get( long jarg1, Dial_Ind jarg1_ );
    public final static native void Dial_Ind_dnum_set( long jarg1, Dial_Ind jarg1_, String jarg2 );
    public final static native int Dial_Ind_get_id( long jarg1, Dial_Ind jarg1_ );
    public final static native String Dial_Ind_snum_get( long jarg1, Dial_Ind jarg1_ );
    public final static native void Dial_Ind_snum_set( long jarg1, Dial_Ind jarg1_, String jarg2 );
    public final static native String Dial_Ind_voice_server_get( long jarg1, Dial_Ind jarg1_ );
    public final static native void Dial_Ind_voice_server_set( long jarg1, Dial_Ind jarg1_, String jarg2 );

    public final static native long Dial_Req_SWIGUpcast( long jarg1 );
    public final static native String Dial_Req_call_id_get( long jarg1, Dial_Req jarg1_ );
    public final static native void Dial_Req_call_id_set( long jarg1, Dial_Req jarg1_, String jarg2 );
    /**
     * channel is a short on Dial_Req, and Msg, Msg_Req, Msg_Rsp and Msg_Ind also carry a short
     * channel, so one value fits all of them.
     */
    public final static native short Dial_Req_channel_get( long jarg1, Dial_Req jarg1_ );
    public final static native void Dial_Req_channel_set( long jarg1, Dial_Req jarg1_, short jarg2 );
    public final static native String Dial_Req_dnum_get( long jarg1, Dial_Req jarg1_ );
    public final static native void Dial_Req_dnum_set( long jarg1, Dial_Req jarg1_, String jarg2 );
    public final static native int Dial_Req_get_id( long jarg1, Dial_Req jarg1_ );
    public final static native String Dial_Req_snum_get( long jarg1, Dial_Req jarg1_ );
    public final static native void Dial_Req_snum_set( long jarg1, Dial_Req jarg1_, String jarg2 );

    public final static native long Dial_Rsp_SWIGUpcast( long jarg1 );
    public final static native String Dial_Rsp_call_id_get( long jarg1, Dial_Rsp jarg1_ );
    public final static native void Dial_Rsp_call_id_set( long jarg1, Dial_Rsp jarg1_, String jarg2 );
    public final static native String Dial_Rsp_dnum_get( long jarg1, Dial_Rsp jarg1_ );
    public final static native void Dial_Rsp_dnum_set( long jarg1, Dial_Rsp jarg1_, String jarg2 );
    public final static native int Dial_Rsp_get_id( long jarg1, Dial_Rsp jarg1_ );
    public final static native String Dial_Rsp_snum_get( long jarg1, Dial_Rsp jarg1_ );
    public final static native void Dial_Rsp_snum_set( long jarg1, Dial_Rsp jarg1_, String jarg2 );
    public final static native String Dial_Rsp_voice_server_get( long jarg1, Dial_Rsp jarg1_ );
    public final static native void Dial_Rsp_voice_server_set( long jarg1, Dial_Rsp jarg1_, String jarg2 );

    /**
     * FS_GetAvatar_Req carries a number String. The response declares only an upcast and get_id,
     * so any further result data is reached through its base type via the upcast.
     */
    public final static native long FS_GetAvatar_Req_SWIGUpcast( long jarg1 );
    public final static native int FS_GetAvatar_Req_get_id( long jarg1, FS_GetAvatar_Req jarg1_ );
    public final static native String FS_GetAvatar_Req_number_get( long jarg1, FS_GetAvatar_Req jarg1_ );
    public final static native void FS_GetAvatar_Req_number_set( long jarg1, FS_GetAvatar_Req jarg1_, String jarg2 );

    public final static native long FS_GetAvatar_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_GetAvatar_Rsp_get_id( long jarg1, FS_GetAvatar_Rsp jarg1_ );

    public final static native long FS_GetBackground_Req_SWIGUpcast( long jarg1 );
    public final static native String FS_GetBackground_Req_file_name_get( long jarg1, FS_GetBackground_Req jarg1_ );
    public final static native void FS_GetBackground_Req_file_name_set( long jarg1, FS_GetBackground_Req jarg1_, String jarg2 );
    public final static native int FS_GetBackground_Req_get_id( long jarg1, FS_GetBackground_Req jarg1_ );

    public final static native long FS_GetBackground_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_GetBackground_Rsp_get_id( long jarg1, FS_GetBackground_Rsp jarg1_ );

    public final static native long FS_GetChatAvatar_Req_SWIGUpcast( long jarg1 );
    /**
     * Here chat_id is a Java long, while Chat and the chat requests use BigInteger.
     * BigInteger.longValueExact() throws ArithmeticException for values outside the long range,
     * whereas longValue() keeps the low 64 bits, so 9223372036854775808 would become
     * -9223372036854775808.
     */
    public final static native long FS_GetChatAvatar_Req_chat_id_get( long jarg1, FS_GetChatAvatar_Req jarg1_ );
    public final static native void FS_GetChatAvatar_Req_chat_id_set( long jarg1, FS_GetChatAvatar_Req jarg1_, long jarg2 );
    public final static native int FS_GetChatAvatar_Req_get_id( long jarg1, FS_GetChatAvatar_Req jarg1_ );

    public final static native long FS_GetChatAvatar_Rsp_SWIGUpcast( long jarg1 );
    public final static native long FS_GetChatAvatar_Rsp_chat_id_get( long jarg1, FS_GetChatAvatar_Rsp jarg1_ );
    public final static native void FS_GetChatAvatar_Rsp_chat_id_set( long jarg1, FS_GetChatAvatar_Rsp jarg1_, long jarg2 );
    public final static native int FS_GetChatAvatar_Rsp_get_id( long jarg1, FS_GetChatAvatar_Rsp jarg1_ );

    public final static native long FS_GetFileInfo_Req_SWIGUpcast( long jarg1 );
    public final static native int FS_GetFileInfo_Req_get_id( long jarg1, FS_GetFileInfo_Req jarg1_ );
    /**
     * hash and sm_id are longs on the file-info request, while FS_GetFileInfo_Rsp returns sm_id as
     * a BigInteger. Converting between them follows the same longValueExact rule.
     */
    public final static native long FS_GetFileInfo_Req_hash_get( long jarg1, FS_GetFileInfo_Req jarg1_ );
    public final static native void FS_GetFileInfo_Req_hash_set( long jarg1, FS_GetFileInfo_Req jarg1_, long jarg2 );
    public final static native long FS_GetFileInfo_Req_sm_id_get( long jarg1, FS_GetFileInfo_Req jarg1_ );
    public final static native void FS_GetFileInfo_Req_sm_id_set( long jarg1, FS_GetFileInfo_Req jarg1_, long jarg2 );

    public final static native long FS_GetFileInfo_Rsp_SWIGUpcast( long jarg1 );
    public final static native String FS_GetFileInfo_Rsp_file_ext_get( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native void FS_GetFileInfo_Rsp_file_ext_set( long jarg1, FS_GetFileInfo_Rsp jarg1_, String jarg2 );
    public final static native String FS_GetFileInfo_Rsp_file_name_get( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native void FS_GetFileInfo_Rsp_file_name_set( long jarg1, FS_GetFileInfo_Rsp jarg1_, String jarg2 );
    /**
     * full_size is a BigInteger, next to file_ext and file_name Strings on the file-info response.
     */
    public final static native BigInteger FS_GetFileInfo_Rsp_full_size_get( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native void FS_GetFileInfo_Rsp_full_size_set( long jarg1, FS_GetFileInfo_Rsp jarg1_, BigInteger jarg2 );
    public final static native int FS_GetFileInfo_Rsp_get_id( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native BigInteger FS_GetFileInfo_Rsp_sm_id_get( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native void FS_GetFileInfo_Rsp_sm_id_set( long jarg1, FS_GetFileInfo_Rsp jarg1_, BigInteger jarg2 );

    public final static native long FS_GetFile_Req_SWIGUpcast( long jarg1 );
    /**
     * FS_GetFile_Req declares no get_id here, unlike FS_GetFileInfo_Req above. It carries hash as
     * a long, len and offset as BigIntegers, and a thumbnail boolean.
     */
    public final static native long FS_GetFile_Req_hash_get( long jarg1, FS_GetFile_Req jarg1_ );
    public final static native void FS_GetFile_Req_hash_set( long jarg1, FS_GetFile_Req jarg1_, long jarg2 );
    public final static native BigInteger FS_GetFile_Req_len_get( long jarg1, FS_GetFile_Req jarg1_ );
    public final static native void FS_GetFile_Req_len_set( long jarg1, FS_GetFile_Req jarg1_, BigInteger jarg2 );
    public final static native BigInteger FS_GetFile_Req_offset_get( long jarg1, FS_GetFile_Req jarg1_ );
    public final static native void FS_GetFile_Req_offset_set( long jarg1, FS_GetFile_Req jarg1_, BigInteger jarg2 );
    public final static native boolean FS_GetFile_Req_thumbnail_get( long jarg1, FS_GetFile_Req jarg1_ );
    public final static native void FS_GetFile_Req_thumbnail_set( long jarg1, FS_GetFile_Req jarg1_, boolean jarg2 );

    public final static native long FS_GetFile_Rsp_SWIGUpcast( long jarg1 );
    /**
     * bin crosses as a byte[]. Java bytes are signed, so a byte with value 255 reads as -1; mask
     * with & 0xFF to get back 0 to 255.
     */
    public final static native byte[] FS_GetFile_Rsp_bin_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_bin_set( long jarg1, FS_GetFile_Rsp jarg1_, byte[] jarg2 );
    public final static native String FS_GetFile_Rsp_file_ext_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_file_ext_set( long jarg1, FS_GetFile_Rsp jarg1_, String jarg2 );
    public final static native BigInteger FS_GetFile_Rsp_full_size_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_full_size_set( long jarg1, FS_GetFile_Rsp jarg1_, BigInteger jarg2 );
    /**
     * len on the file response is a short, so it holds -32768 to 32767. Reading it as unsigned
     * takes & 0xFFFF, which turns -1 into 65535.
     */
    public final static native short FS_GetFile_Rsp_len_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_len_set( long jarg1, FS_GetFile_Rsp jarg1_, short jarg2 );
    public final static native BigInteger FS_GetFile_Rsp_offset_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_offset_set( long jarg1, FS_GetFile_Rsp jarg1_, BigInteger jarg2 );

    public final static native long FS_GetMsgFile_Req_SWIGUpcast( long jarg1 );
    public final static native int FS_GetMsgFile_Req_get_id( long jarg1, FS_GetMsgFile_Req jarg1_ );
    /**
     * sm_id is a long on FS_GetMsgFile_Req and FS_GetMsgFile_Rsp, while Msg_sm_id_get returns a
     * BigInteger. Use longValueExact() when moving a message's sm_id into this request.
     */
    public final static native long FS_GetMsgFile_Req_sm_id_get( long jarg1, FS_GetMsgFile_Req jarg1_ );
    public final static native void FS_GetMsgFile_Req_sm_id_set( long jarg1, FS_GetMsgFile_Req jarg1_, long jarg2 );

    public final static native long FS_GetMsgFile_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_GetMsgFile_Rsp_get_id( long jarg1, FS_GetMsgFile_Rsp jarg1_ );
    public final static native long FS_GetMsgFile_Rsp_sm_id_get( long jarg1, FS_GetMsgFile_Rsp jarg1_ );
    public final static native void FS_GetMsgFile_Rsp_sm_id_set( long jarg1, FS_GetMsgFile_Rsp jarg1_, long jarg2 );

    public final static native long FS_PutAvatar_Req_SWIGUpcast( long jarg1 );
    public final static native int FS_PutAvatar_Req_get_id( long jarg1, FS_PutAvatar_Req jarg1_ );

    public final static native long FS_PutAvatar_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_PutAvatar_Rsp_get_id( long jarg1, FS_PutAvatar_Rsp jarg1_ );

    public final static native long FS_PutChatAvatar_Req_SWIGUpcast( long jarg1 );
    public final static native long FS_PutChatAvatar_Req_chat_id_get( long jarg1, FS_PutChatAvatar_Req jarg1_ );
    public final static native void FS_PutChatAvatar_Req_chat_id_set( long jarg1, FS_PutChatAvatar_Req jarg1_, long jarg2 );
    public final static native int FS_PutChatAvatar_Req_get_id( long jarg1, FS_PutChatAvatar_Req jarg1_ );

    public final static native long FS_PutChatAvatar_Rsp_SWIGUpcast( long jarg1 );
    public final static native long FS_PutChatAvatar_Rsp_chat_id_get( long jarg1, FS_PutChatAvatar_Rsp jarg1_ );
    public final static native void FS_PutChatAvatar_Rsp_chat_id_set( long jarg1, FS_PutChatAvatar_Rsp jarg1_, long jarg2 );
    public final static native int FS_PutChatAvatar_Rsp_get_id( long jarg1, FS_PutChatAvatar_Rsp jarg1_ );

    public final static native long FS_PutFile_Req_SWIGUpcast( long jarg1 );
    /**
     * FS_PutFile_Req carries bin as a byte[], file_ext as a String, full_size, len and offset as
     * BigIntegers, and hash as a long.
     */
    public final static native byte[] FS_PutFile_Req_bin_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_bin_set( long jarg1, FS_PutFile_Req jarg1_, byte[] jarg2 );
    public final static native String FS_PutFile_Req_file_ext_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_file_ext_set( long jarg1, FS_PutFile_Req jarg1_, String jarg2 );
    public final static native BigInteger FS_PutFile_Req_full_size_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_full_size_set( long jarg1, FS_PutFile_Req jarg1_, BigInteger jarg2 );
    /**
     * hash is a long here, the same Java type as Msg_file_hash and Msg_Req_file_hash, so values
     * move between them without conversion.
     */
    public final static native long FS_PutFile_Req_hash_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_hash_set( long jarg1, FS_PutFile_Req jarg1_, long jarg2 );
    public final static native BigInteger FS_PutFile_Req_len_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_len_set( long jarg1, FS_PutFile_Req jarg1_, BigInteger jarg2 );
    public final static native BigInteger FS_PutFile_Req_offset_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_offset_set( long jarg1, FS_PutFile_Req jarg1_, BigInteger jarg2 );

    public final static native long FS_PutFile_Rsp_SWIGUpcast( long jarg1 );
    public final static native String FS_PutFile_Rsp_file_ext_get( long jarg1, FS_PutFile_Rsp jarg1_ );
    public final static native void FS_PutFile_Rsp_file_ext_set( long jarg1, FS_PutFile_Rsp jarg1_, String jarg2 );
    public final static native BigInteger FS_PutFile_Rsp_offset_get( long jarg1, FS_PutFile_Rsp jarg1_ );
    public final static native void FS_PutFile_Rsp_offset_set( long jarg1, FS_PutFile_Rsp jarg1_, BigInteger jarg2 );
    public final static native BigInteger FS_PutFile_Rsp_post_size_get( long jarg1, FS_PutFile_Rsp jarg1_ );
    public final static native void FS_PutFile_Rsp_post_size_set( long jarg1, FS_PutFile_Rsp jarg1_, BigInteger jarg2 );

    public final static native long FS_PutMsgFile_Req_SWIGUpcast( long jarg1 );
    public final static native String FS_PutMsgFile_Req_file_name_get( long jarg1, FS_PutMsgFile_Req jarg1_ );
    public final static native void FS_PutMsgFile_Req_file_name_set( long jarg1, FS_PutMsgFile_Req jarg1_, String jarg2 );
    public final static native int FS_PutMsgFile_Req_get_id( long jarg1, FS_PutMsgFile_Req jarg1_ );
    public final static native long FS_PutMsgFile_Req_sm_id_get( long jarg1, FS_PutMsgFile_Req jarg1_ );
    public final static native void FS_PutMsgFile_Req_sm_id_set( long jarg1, FS_PutMsgFile_Req jarg1_, long jarg2 );

    public final static native long FS_PutMsgFile_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_PutMsgFile_Rsp_get_id( long jarg1, FS_PutMsgFile_Rsp jarg1_ );
    public final static native long FS_PutMsgFile_Rsp_sm_id_get( long jarg1, FS_PutMsgFile_Rsp jarg1_ );
    public final static native void FS_PutMsgFile_Rsp_sm_id_set( long jarg1, FS_PutMsgFile_Rsp jarg1_, long jarg2 );

    /**
     * FS_Rsp has its own upcast and an int error_reason. Its meaning per value is set by the
     * library.
     */
    public final static native long FS_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_Rsp_error_reason_get( long jarg1, FS_Rsp jarg1_ );
    public final static native void FS_Rsp_error_reason_set( long jarg1, FS_Rsp jarg1_, int jarg2 );

    /**
     * Function has an upcast entry here. The request and confirmation constructors further down
     * take a Function address as their __SWIG_2 argument.
     */
    public final static native long Function_SWIGUpcast( long jarg1 );

    public final static native long GetRouteDirection_Req_SWIGUpcast( long jarg1 );
    public final static native int GetRouteDirection_Req_get_id( long jarg1, GetRouteDirection_Req jarg1_ );

    public final static native long GetRouteDirection_Rsp_SWIGUpcast( long jarg1 );
    public final static native String GetRouteDirection_Rsp_cause_get( long jarg1, GetRouteDirection_Rsp jarg1_ );
    public final static native void GetRouteDirection_Rsp_cause_set( long jarg1, GetRouteDirection_Rsp jarg1_, String jarg2 );
    /**
     * direction is a short on GetRouteDirection_Rsp and SetRouteDirection_Req, so a value read
     * from one can be set on the other. cause is a String.
     */
    public final static native short GetRouteDirection_Rsp_direction_get( long jarg1, GetRouteDirection_Rsp jarg1_ );
    public final static native void GetRouteDirection_Rsp_direction_set( long jarg1, GetRouteDirection_Rsp jarg1_, short jarg2 );
    public final static native int GetRouteDirection_Rsp_get_id( long jarg1, GetRouteDirection_Rsp jarg1_ );

    public final static native long GetStatus_Req_SWIGUpcast( long jarg1 );
    public final static native int GetStatus_Req_get_id( long jarg1, GetStatus_Req jarg1_ );

    public final static native long GetStatus_Rsp_SWIGUpcast( long jarg1 );
    public final static native int GetStatus_Rsp_get_id( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native String GetStatus_Rsp_status_data_time_get( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native void GetStatus_Rsp_status_data_time_set( long jarg1, GetStatus_Rsp jarg1_, String jarg2 );
    /**
     * GetStatus_Rsp carries status and user_status as shorts, each paired with its own date-time
     * String.
     */
    public final static native short GetStatus_Rsp_status_get( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native void GetStatus_Rsp_status_set( long jarg1, GetStatus_Rsp jarg1_, short jarg2 );
    public final static native String GetStatus_Rsp_user_status_data_time_get( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native void GetStatus_Rsp_user_status_data_time_set( long jarg1, GetStatus_Rsp jarg1_, String jarg2 );
    public final static native short GetStatus_Rsp_user_status_get( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native void GetStatus_Rsp_user_status_set( long jarg1, GetStatus_Rsp jarg1_, short jarg2 );

    public final static native long GetSubsriberStatus_Req_SWIGUpcast( long jarg1 );
    public final static native int GetSubsriberStatus_Req_get_id( long jarg1, GetSubsriberStatus_Req jarg1_ );
    public final static native String GetSubsriberStatus_Req_num_get( long jarg1, GetSubsriberStatus_Req jarg1_ );
    public final static native void GetSubsriberStatus_Req_num_set( long jarg1, GetSubsriberStatus_Req jarg1_, String jarg2 );

    public final static native long GetSubsriberStatus_Rsp_SWIGUpcast( long jarg1 );
    public final static native int GetSubsriberStatus_Rsp_get_id( long jarg1, GetSubsriberStatus_Rsp jarg1_ );

  /**
   * PLObject has only get_id here. It is freed through delete_PLObject further down, and the
   * library defines what its id means.
   */
  public final static native int PLObject_get_id(long jarg1, PLObject jarg1_);
  /**
   * ObjectPtr's members mirror the member set of a C++ smart pointer. __deref__ is the Java
   * spelling of operator->, which Java cannot name, and get, reset, swap and release keep their
   * C++ names.
   */
  public final static native long ObjectPtr___deref__(long jarg1, ObjectPtr jarg2);
  /**
   * get returns the held address without changing who owns it, unlike release below, whose name
   * indicates that it gives up the held object.
   */
  public final static native long ObjectPtr_get(long jarg1, ObjectPtr jarg2);
  public final static native int ObjectPtr_get_id(long jarg1, ObjectPtr jarg2);
  /**
   * reset has two overloads told apart by suffix: __SWIG_0 installs the Object at jarg3, and
   * __SWIG_1 takes nothing.
   */
  public final static native void ObjectPtr_reset__SWIG_0(long jarg1, ObjectPtr jarg2, long jarg3, Object jarg3_);
  public final static native void ObjectPtr_reset__SWIG_1(long jarg1, ObjectPtr jarg2);
  /**
   * swap exchanges the contents of the ObjectPtr at jarg1 with the one at jarg3. Both are passed
   * as address plus wrapper.
   */
  public final static native void ObjectPtr_swap(long jarg1, ObjectPtr jarg2, long jarg3, ObjectPtr jarg4);
  /**
   * release returns the held address as a long. After it, that address is the caller's to manage,
   * for example through delete_Object.
   */
  public final static native long ObjectPtr_release(long jarg1, ObjectPtr jarg2);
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
   * LongVector holds numbers, not objects. set, get and push_back move BigInteger values, and the
   * last parameter of the vector methods here is named cPtr although it is the wrapper.
   */
  public final static native long LongVector_capacity(long jarg1, LongVector cPtr);
  public final static native void LongVector_reserve(long jarg1, LongVector cPtr, long jarg3);
  public final static native boolean LongVector_isEmpty(long jarg1, LongVector cPtr);
  public final static native void LongVector_clear(long jarg1, LongVector cPtr);
  /**
   * set returns a BigInteger, following the List.set convention of returning the value previously
   * at that index.
   */
  public final static native BigInteger LongVector_set(long jarg1, LongVector cPtr, int jarg2, BigInteger loc_val);
  public final static native BigInteger LongVector_get(long jarg1, LongVector cPtr, int jarg2);
  public final static native int LongVector_size(long jarg1, LongVector cPtr);
  /**
   * push_back takes a BigInteger value, not an address and wrapper. A round trip through push_back
   * and get returns a number to compare with equals.
   */
  public final static native void LongVector_push_back(long jarg1, LongVector cPtr, BigInteger x);
  public final static native void LongVector_removeRange(long jarg1, LongVector cPtr, int jarg2, int jarg3);
  /**
   * MsgAddress carries sm_id, chat_id and msg_index as BigIntegers plus a flag boolean. MsgForward
   * and MsgQuote hold one as their link field.
   */
  public final static native BigInteger MsgAddress_sm_id_get(long jarg1, MsgAddress jarg1_);
  public final static native void MsgAddress_sm_id_set(long jarg1, MsgAddress jarg1_, BigInteger jarg2);
  public final static native BigInteger MsgAddress_chat_id_get(long jarg1, MsgAddress jarg1_);
  public final static native void MsgAddress_chat_id_set(long jarg1, MsgAddress jarg1_, BigInteger jarg2);
  public final static native BigInteger MsgAddress_msg_index_get(long jarg1, MsgAddress jarg1_);
  public final static native void MsgAddress_msg_index_set(long jarg1, MsgAddress jarg1_, BigInteger jarg2);
  public final static native boolean MsgAddress_flag_get(long jarg1, MsgAddress jarg1_);
  public final static native void MsgAddress_flag_set(long jarg1, MsgAddress jarg1_, boolean jarg2);
  /**
   * MsgState carries two shorts, state and status. MsgStateVector below holds these entries, and
   * Chat_MsgsMap_Rsp exposes one as map.
   */
  public final static native short MsgState_state_get(long jarg1, MsgState jarg1_);
  public final static native void MsgState_state_set(long jarg1, MsgState jarg1_, short jarg2);
  public final static native short MsgState_status_get(long jarg1, MsgState jarg1_);
  public final static native void MsgState_status_set(long jarg1, MsgState jarg1_, short jarg2);
  public final static native long MsgStateVector_capacity(long jarg1, MsgStateVector cPtr);
  public final static native void MsgStateVector_reserve(long jarg1, MsgStateVector cPtr, long jarg3);
  public final static native boolean MsgStateVector_isEmpty(long jarg1, MsgStateVector cPtr);
  public final static native void MsgStateVector_clear(long jarg1, MsgStateVector cPtr);
  public final static native long MsgStateVector_set(long jarg1, MsgStateVector cPtr, int jarg2, long jarg3, MsgState loc_val);
  public final static native long MsgStateVector_get(long jarg1, MsgStateVector cPtr, int jarg2);
  public final static native int MsgStateVector_size(long jarg1, MsgStateVector cPtr);
  public final static native void MsgStateVector_push_back(long jarg1, MsgStateVector cPtr, long jarg3, MsgState x);
  public final static native void MsgStateVector_removeRange(long jarg1, MsgStateVector cPtr, int jarg2, int jarg3);
  public final static native String MsgForward_snum_get(long jarg1, MsgForward jarg1_);
  public final static native void MsgForward_snum_set(long jarg1, MsgForward jarg1_, String jarg2);
  /**
   * link_get returns the address of the MsgAddress held by the forward. The setter takes that
   * address and its wrapper as jarg2 and jarg3; only the naming differs from jarg2/jarg2_
   * elsewhere.
   */
  public final static native long MsgForward_link_get(long jarg1, MsgForward jarg1_);
  public final static native void MsgForward_link_set(long jarg1, MsgForward jarg1_, long jarg2, MsgAddress jarg3);
  public final static native String MsgQuote_part_text_get(long jarg1, MsgQuote jarg1_);
  public final static native void MsgQuote_part_text_set(long jarg1, MsgQuote jarg1_, String jarg2);
  public final static native long MsgQuote_link_get(long jarg1, MsgQuote jarg1_);
  public final static native void MsgQuote_link_set(long jarg1, MsgQuote jarg1_, long jarg2, MsgAddress jarg3);
  /**
   * Msg has dest_num and sour_num as Strings, text as a String, several date-time Strings, several
   * BigInteger indexes, and nested forward, quote, link_msg and reports reached by address.
   */
  public final static native String Msg_dest_num_get(long jarg1, Msg jarg1_);
  public final static native void Msg_dest_num_set(long jarg1, Msg jarg1_, String jarg2);
  public final static native String Msg_sour_num_get(long jarg1, Msg jarg1_);
  public final static native void Msg_sour_num_set(long jarg1, Msg jarg1_, String jarg2);
  public final static native String Msg_text_get(long jarg1, Msg jarg1_);
  public final static native void Msg_text_set(long jarg1, Msg jarg1_, String jarg2);
  /**
   * status, type, file_type, service, state, mention and channel on Msg are all shorts, each with
   * its own getter and setter.
   */
  public final static native short Msg_status_get(long jarg1, Msg jarg1_);
  public final static native void Msg_status_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native String Msg_submit_date_time_get(long jarg1, Msg jarg1_);
  public final static native void Msg_submit_date_time_set(long jarg1, Msg jarg1_, String jarg2);
  public final static native long Msg_forward_get(long jarg1, Msg jarg1_);
  public final static native void Msg_forward_set(long jarg1, Msg jarg1_, long jarg2, MsgForward jarg3);
  /**
   * link_msg is a MsgVector inside a Msg, so a message can hold further messages, each read
   * through MsgVector_get and the Msg_* accessors.
   */
  public final static native long Msg_link_msg_get(long jarg1, Msg jarg1_);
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
   * reports is a ReportVector whose Report entries carry num, done_date_time and view_date_time as
   * Strings.
   */
  public final static native long Msg_reports_get(long jarg1, Msg jarg1_);
  public final static native void Msg_reports_set(long jarg1, Msg jarg1_, long jarg2, ReportVector jarg3);
  public final static native short Msg_type_get(long jarg1, Msg jarg1_);
  public final static native void Msg_type_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native short Msg_file_type_get(long jarg1, Msg jarg1_);
  public final static native void Msg_file_type_set(long jarg1, Msg jarg1_, short jarg2);
  /**
   * file_hash is a long, the same Java type as the hash fields of FS_GetFile_Req and
   * FS_GetFileInfo_Req, so a value read here passes there directly.
   */
  public final static native long Msg_file_hash_get(long jarg1, Msg jarg1_);
  public final static native void Msg_file_hash_set(long jarg1, Msg jarg1_, long jarg2);
  public final static native short Msg_service_get(long jarg1, Msg jarg1_);
  public final static native void Msg_service_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native short Msg_state_get(long jarg1, Msg jarg1_);
  public final static native void Msg_state_set(long jarg1, Msg jarg1_, short jarg2);
  public final static native short Msg_mention_get(long jarg1, Msg jarg1_);
  public final static native void Msg_mention_set(long jarg1, Msg jarg1_, short jarg2);
  /**
   * sm_id is a BigInteger on Msg; the FS message-file requests take it as a long. longValueExact()
   * converts it and throws ArithmeticException if it is out of range.
   */
  public final static native BigInteger Msg_sm_id_get(long jarg1, Msg jarg1_);
  public final static native void Msg_sm_id_set(long jarg1, Msg jarg1_, BigInteger jarg2);
  public final static native short Msg_channel_get(long jarg1, Msg jarg1_);
  public final static native void Msg_channel_set(long jarg1, Msg jarg1_, short jarg2);
  /**
   * MsgVector follows the usual vector shape. get and set work with Msg addresses and wrappers,
   * and the last parameter is named cPtr, which has no effect on binding.
   */
  public final static native long MsgVector_capacity(long jarg1, MsgVector cPtr);
  public final static native void MsgVector_reserve(long jarg1, MsgVector cPtr, long jarg3);
  public final static native boolean MsgVector_isEmpty(long jarg1, MsgVector cPtr);
  public final static native void MsgVector_clear(long jarg1, MsgVector cPtr);
  public final static native long MsgVector_set(long jarg1, MsgVector cPtr, int jarg2, long jarg3, Msg loc_val);
  public final static native long MsgVector_get(long jarg1, MsgVector cPtr, int jarg2);
  public final static native int MsgVector_size(long jarg1, MsgVector cPtr);
  public final static native void MsgVector_push_back(long jarg1, MsgVector cPtr, long jarg3, Msg x);
  public final static native void MsgVector_removeRange(long jarg1, MsgVector cPtr, int jarg2, int jarg3);
  /**
   * Msg_Req holds forward and quote by address, dnum, snum and text as Strings, repeat as a
   * boolean, channel, mention, chat_private and file_type as shorts, file_hash as a long and
   * chat_id as a BigInteger.
   */
  public final static native long Msg_Req_forward_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_forward_set(long jarg1, Msg_Req jarg1_, long jarg2, MsgForward jarg3);
  public final static native long Msg_Req_quote_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_quote_set(long jarg1, Msg_Req jarg1_, long jarg2, MsgQuote jarg3);
  public final static native String Msg_Req_dnum_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_dnum_set(long jarg1, Msg_Req jarg1_, String jarg2);
  public final static native String Msg_Req_text_get(long jarg1, Msg_Req jarg1_);
  public final static native void Msg_Req_text_set(long jarg1, Msg_Req jarg1_, String jarg2);
  /**
   * repeat is a boolean on the send request; it is a separate field from the text and the
   * addressing fields.
   */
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
  /**
   * Msg_Cnf carries an int rsp along with msg_index, chat_id and sm_id as BigIntegers and the dnum
   * and snum Strings.
   */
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
   * buttons is a StringVector on the incoming-message indication, reached by address and walked
   * through StringVector_size and StringVector_get.
   */
  public final static native long Msg_Ind_buttons_get(long jarg1, Msg_Ind jarg1_);
  public final static native void Msg_Ind_buttons_set(long jarg1, Msg_Ind jarg1_, long jarg2, StringVector jarg3);
  public final static native long Msg_Ind_SWIGUpcast(long jarg1);
  public final static native String Number_num_get(long jarg1, Number jarg1_);
  public final static native void Number_num_set(long jarg1, Number jarg1_, String jarg2);
  /**
   * Number has num as a String and two booleans, admin and del. A chat's nums list holds these
   * entries.
   */
  public final static native boolean Number_admin_get(long jarg1, Number jarg1_);
  public final static native void Number_admin_set(long jarg1, Number jarg1_, boolean jarg2);
  public final static native boolean Number_del_get(long jarg1, Number jarg1_);
  public final static native void Number_del_set(long jarg1, Number jarg1_, boolean jarg2);
  /**
   * NumberVector follows the usual vector shape, with Number addresses for get, set and push_back.
   */
  public final static native long NumberVector_capacity(long jarg1, NumberVector cPtr);
  public final static native void NumberVector_reserve(long jarg1, NumberVector cPtr, long jarg3);
  public final static native boolean NumberVector_isEmpty(long jarg1, NumberVector cPtr);
  public final static native void NumberVector_clear(long jarg1, NumberVector cPtr);
  public final static native long NumberVector_set(long jarg1, NumberVector cPtr, int jarg2, long jarg3, Number loc_val);
  public final static native long NumberVector_get(long jarg1, NumberVector cPtr, int jarg2);
  public final static native int NumberVector_size(long jarg1, NumberVector cPtr);
  public final static native void NumberVector_push_back(long jarg1, NumberVector cPtr, long jarg3, Number x);
  public final static native void NumberVector_removeRange(long jarg1, NumberVector cPtr, int jarg2, int jarg3);
  /**
   * Object has its own upcast, so an Object address can be converted to its base in turn. The
   * response and indication constructors take an Object as their __SWIG_2 argument.
   */
  public final static native long Object_SWIGUpcast(long jarg1);
  public final static native long Online_Req_SWIGUpcast(long jarg1);
  public final static native int Online_Req_get_id(long jarg1, Online_Req jarg1_);
  public final static native long Online_Rsp_SWIGUpcast(long jarg1);
  public final static native int Online_Rsp_get_id(long jarg1, Online_Rsp jarg1_);
  /**
   * error_msg is a String on the online response; Online_Req carries nothing but its id.
   */
  public final static native String Online_Rsp_error_msg_get(long jarg1, Online_Rsp jarg1_);
  public final static native void Online_Rsp_error_msg_set(long jarg1, Online_Rsp jarg1_, String jarg2);
  public final static native long Offline_Req_SWIGUpcast(long jarg1);
  public final static native int Offline_Req_get_id(long jarg1, Offline_Req jarg1_);
  public final static native long Offline_Rsp_SWIGUpcast(long jarg1);
  public final static native int Offline_Rsp_get_id(long jarg1, Offline_Rsp jarg1_);
  /**
   * Organization carries company, department and position as Strings. Contact holds one by
   * address.
   */
  public final static native String Organization_company_get(long jarg1, Organization jarg1_);
  public final static native void Organization_company_set(long jarg1, Organization jarg1_, String jarg2);
  public final static native String Organization_department_get(long jarg1, Organization jarg1_);
  public final static native void Organization_department_set(long jarg1, Organization jarg1_, String jarg2);
  public final static native String Organization_position_get(long jarg1, Organization jarg1_);
  public final static native void Organization_position_set(long jarg1, Organization jarg1_, String jarg2);
  /**
   * Three no-argument int getters read values from the library. If a transfer were cut into pieces
   * no larger than such a value M, a full size N would need ceil(N / M) pieces: 10000 with M =
   * 4096 gives 3 pieces, of 4096, 4096 and 1808.
   */
  public final static native int PAPI_RxFileFragmetMaxSize_get();
  public final static native int PAPI_TestFragmetMaxSize_get();
  public final static native int PAPI_TxFileFragmetMaxSize_get();
  /**
   * PL_Rsp has an upcast and an int rsp with getter and setter, the same shape as the rsp fields
   * on the Cnf types.
   */
  public final static native long PL_Rsp_SWIGUpcast(long jarg1);
  public final static native int PL_Rsp_rsp_get(long jarg1, PL_Rsp jarg1_);
  public final static native void PL_Rsp_rsp_set(long jarg1, PL_Rsp jarg1_, int jarg2);
  public final static native long PhoneVector_capacity(long jarg1, PhoneVector cPtr);

  /**
   * Native JNI accessors of the wrapper bindings.
   */
  public final static native void PhoneVector_clear(long jarg1, PhoneVector jarg1_);
  /**
   * PhoneVector get returns a Phone address. Valid indexes run from 0 to size() - 1.
   */
  public final static native long PhoneVector_get(long jarg1, PhoneVector jarg1_, int jarg2);
  public final static native boolean PhoneVector_isEmpty(long jarg1, PhoneVector jarg1_);
  public final static native void PhoneVector_push_back(long jarg1, PhoneVector jarg1_, long jarg2, Phone jarg2_);
  public final static native void PhoneVector_removeRange(long jarg1, PhoneVector jarg1_, int jarg2, int jarg3);
  public final static native void PhoneVector_reserve(long jarg1, PhoneVector jarg1_, long jarg2);
  public final static native long PhoneVector_set(long jarg1, PhoneVector jarg1_, int jarg2, long jarg3, Phone jarg3_);
  public final static native int PhoneVector_size(long jarg1, PhoneVector jarg1_);
  public final static native String Phone_num_get(long jarg1, Phone jarg1_);
  public final static native void Phone_num_set(long jarg1, Phone jarg1_, String jarg2);
  public final static native String Phone_type_get(long jarg1, Phone jarg1_);
  public final static native void Phone_type_set(long jarg1, Phone jarg1_, String jarg2);
  /**
   * The Ping family has four types, Cnf, Ind, Req and Rsp. Ping_Cnf alone carries an int rsp; the
   * others have only an upcast and get_id.
   */
  public final static native long Ping_Cnf_SWIGUpcast(long jarg1);
  public final static native int Ping_Cnf_get_id(long jarg1, Ping_Cnf jarg1_);
  public final static native int Ping_Cnf_rsp_get(long jarg1, Ping_Cnf jarg1_);
  public final static native void Ping_Cnf_rsp_set(long jarg1, Ping_Cnf jarg1_, int jarg2);
  public final static native long Ping_Ind_SWIGUpcast(long jarg1);
  public final static native int Ping_Ind_get_id(long jarg1, Ping_Ind jarg1_);
  public final static native long Ping_Req_SWIGUpcast(long jarg1);
  public final static native int Ping_Req_get_id(long jarg1, Ping_Req jarg1_);
  public final static native long Ping_Rsp_SWIGUpcast(long jarg1);
  public final static native int Ping_Rsp_get_id(long jarg1, Ping_Rsp jarg1_);
  /**
   * The media record carries file_code, size_h, size_w and time as longs, file_size as a
   * BigInteger, file_type as an int, and file_ext, file_name and file_uid as Strings.
   */
  public final static native long TorronorAPI_Media_file_code_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_code_set(long jarg1, TorronorAPI_Media jarg1_, long jarg2);
  public final static native String TorronorAPI_Media_file_ext_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_ext_set(long jarg1, TorronorAPI_Media jarg1_, String jarg2);
  public final static native String TorronorAPI_Media_file_name_get(long jarg1, TorronorAPI_Media jarg1_);
  public final static native void TorronorAPI_Media_file_name_set(long jarg1, TorronorAPI_Media jarg1_, String jarg2);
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
  /**
   * PushToken_Req carries two Strings, token and token_voip, each set by its own call; the
   * response has only an upcast and get_id.
   */
  public final static native String PushToken_Req_token_get(long jarg1, PushToken_Req jarg1_);
  public final static native void PushToken_Req_token_set(long jarg1, PushToken_Req jarg1_, String jarg2);
  public final static native String PushToken_Req_token_voip_get(long jarg1, PushToken_Req jarg1_);
  public final static native void PushToken_Req_token_voip_set(long jarg1, PushToken_Req jarg1_, String jarg2);
  public final static native long PushToken_Rsp_SWIGUpcast(long jarg1);
  public final static native int PushToken_Rsp_get_id(long jarg1, PushToken_Rsp jarg1_);
  public final static native long RegistrationRequired_Cnf_SWIGUpcast(long jarg1);
  /**
   * RegistrationRequired_Cnf carries code and password as Strings, while RegistrationRequired_Ind
   * carries a byte entry_by_pwd and a boolean error_code.
   */
  public final static native String RegistrationRequired_Cnf_code_get(long jarg1, RegistrationRequired_Cnf jarg1_);
  public final static native void RegistrationRequired_Cnf_code_set(long jarg1, RegistrationRequired_Cnf jarg1_, String jarg2);
  public final static native int RegistrationRequired_Cnf_get_id(long jarg1, RegistrationRequired_Cnf jarg1_);
  public final static native String RegistrationRequired_Cnf_password_get(long jarg1, RegistrationRequired_Cnf jarg1_);
  public final static native void RegistrationRequired_Cnf_password_set(long jarg1, RegistrationRequired_Cnf jarg1_, String jarg2);
  public final static native long RegistrationRequired_Ind_SWIGUpcast(long jarg1);
  /**
   * entry_by_pwd is a Java byte, which is signed: a native value of 200 reads as -56, and & 0xFF
   * restores 200.
   */
  public final static native byte RegistrationRequired_Ind_entry_by_pwd_get(long jarg1, RegistrationRequired_Ind jarg1_);
  public final static native void RegistrationRequired_Ind_entry_by_pwd_set(long jarg1, RegistrationRequired_Ind jarg1_, byte jarg2);
  /**
   * error_code is a boolean despite its name, so it carries only true or false, not a numeric
   * code.
   */
  public final static native boolean RegistrationRequired_Ind_error_code_get(long jarg1, RegistrationRequired_Ind jarg1_);
  public final static native void RegistrationRequired_Ind_error_code_set(long jarg1, RegistrationRequired_Ind jarg1_, boolean jarg2);
  public final static native int RegistrationRequired_Ind_get_id(long jarg1, RegistrationRequired_Ind jarg1_);
  /**
   * Rep_Cnf carries chat_id, msg_index and sm_id as BigIntegers, dnum and snum as Strings, a short
   * status and an int rsp.
   */
  public final static native long Rep_Cnf_SWIGUpcast(long jarg1);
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
  /**
   * status on Rep_Cnf, Rep_Ind, Rep_Req and Rep_Rsp is a short in each case, so one value can be
   * copied between them.
   */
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
  /**
   * ReplaceMsg_Req carries chat_id, msg_index and sm_id as BigIntegers, a mention short and the
   * new text String. The response echoes the three BigIntegers.
   */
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
   * ReportVector follows the usual vector shape, with Report addresses for get, set and push_back.
   */
  public final static native long ReportVector_capacity(long jarg1, ReportVector jarg1_);
  public final static native void ReportVector_clear(long jarg1, ReportVector jarg1_);
  public final static native long ReportVector_get(long jarg1, ReportVector jarg1_, int jarg2);
  public final static native boolean ReportVector_isEmpty(long jarg1, ReportVector jarg1_);
  public final static native void ReportVector_push_back(long jarg1, ReportVector jarg1_, long jarg2, Report jarg2_);
  public final static native void ReportVector_removeRange(long jarg1, ReportVector jarg1_, int jarg2, int jarg3);
  public final static native void ReportVector_reserve(long jarg1, ReportVector jarg1_, long jarg2);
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
  /**
   * SetPassword_Req carries one password String. RestorePassword_Req has only an upcast and
   * get_id.
   */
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
  /**
   * del_reg_auto_offline, new_registration, num_list_ex, roles and service_msg are booleans on
   * SetSubcriberInfo_Req, each with its own getter and setter.
   */
  public final static native boolean SetSubcriberInfo_Req_del_reg_auto_offline_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_del_reg_auto_offline_set(long jarg1, SetSubcriberInfo_Req jarg1_, boolean jarg2);
  /**
   * delay, reg_expires and user_version are longs; no unit is stated here, so check the library
   * before setting them.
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
  /**
   * port is a String, not a number. Integer.parseInt on it throws NumberFormatException for
   * non-numeric text, so validate before parsing.
   */
  public final static native String SetSubcriberInfo_Req_port_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_port_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  public final static native long SetSubcriberInfo_Req_reg_expires_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_reg_expires_set(long jarg1, SetSubcriberInfo_Req jarg1_, long jarg2);
  public final static native short SetSubcriberInfo_Req_reg_mode_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_reg_mode_set(long jarg1, SetSubcriberInfo_Req jarg1_, short jarg2);
  public final static native boolean SetSubcriberInfo_Req_roles_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_roles_set(long jarg1, SetSubcriberInfo_Req jarg1_, boolean jarg2);

  /**
   * Native JNI accessor and lifecycle methods for the wrapper's message, vector
   * and container types.
   */
  public final static native boolean SetSubcriberInfo_Req_service_msg_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_service_msg_set(long jarg1, SetSubcriberInfo_Req jarg1_, boolean jarg2);
  public final static native String SetSubcriberInfo_Req_user_agent_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_user_agent_set(long jarg1, SetSubcriberInfo_Req jarg1_, String jarg2);
  /**
   * user_client and user_type are shorts, with a range of -32768 to 32767.
   */
  public final static native short SetSubcriberInfo_Req_user_client_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_user_client_set(long jarg1, SetSubcriberInfo_Req jarg1_, short jarg2);
  public final static native short SetSubcriberInfo_Req_user_type_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_user_type_set(long jarg1, SetSubcriberInfo_Req jarg1_, short jarg2);
  public final static native long SetSubcriberInfo_Req_user_version_get(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native void SetSubcriberInfo_Req_user_version_set(long jarg1, SetSubcriberInfo_Req jarg1_, long jarg2);
  public final static native long SetSubcriberInfo_Rsp_SWIGUpcast(long jarg1);
  public final static native int SetSubcriberInfo_Rsp_get_id(long jarg1, SetSubcriberInfo_Rsp jarg1_);
  public final static native long SetUserStatus_Req_SWIGUpcast(long jarg1);
  public final static native int SetUserStatus_Req_get_id(long jarg1, SetUserStatus_Req jarg1_);
  /**
   * status here is an int, while GetStatus_Rsp and GetSubsriberStatus_Rsp report user_status as a
   * short. Casting an int to short keeps the low 16 bits, so 70000 becomes 4464.
   */
  public final static native int SetUserStatus_Req_status_get(long jarg1, SetUserStatus_Req jarg1_);
  public final static native void SetUserStatus_Req_status_set(long jarg1, SetUserStatus_Req jarg1_, int jarg2);
  public final static native long SetUserStatus_Rsp_SWIGUpcast(long jarg1);
  public final static native int SetUserStatus_Rsp_get_id(long jarg1, SetUserStatus_Rsp jarg1_);
  /**
   * StringVector holds Strings by value: get returns a String, set takes and returns a String, and
   * push_back takes one, with no addresses involved.
   */
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_push_back(long jarg1, StringVector jarg1_, String jarg2);
  public final static native void StringVector_removeRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  /**
   * set returns a String, following the List.set convention of returning the value previously at
   * that index.
   */
  public final static native String StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native int StringVector_size(long jarg1, StringVector jarg1_);
  public final static native long TestMsg_Cnf_SWIGUpcast(long jarg1);
  /**
   * data crosses as a short[], whose elements hold -32768 to 32767, so a value such as 200 keeps
   * its sign there, whereas a Java byte would read it as -56.
   */
  public final static native short[] TestMsg_Cnf_data_get(long jarg1, TestMsg_Cnf jarg1_);
  public final static native void TestMsg_Cnf_data_set(long jarg1, TestMsg_Cnf jarg1_, short[] jarg2);
  public final static native int TestMsg_Cnf_get_id(long jarg1, TestMsg_Cnf jarg1_);
  /**
   * len and req_id are longs on TestMsg_Cnf. TestMsg_Ind and TestMsg_Req add a loop boolean, and
   * TestMsg_Rsp has len and req_id without loop.
   */
  public final static native long TestMsg_Cnf_len_get(long jarg1, TestMsg_Cnf jarg1_);
  public final static native void TestMsg_Cnf_len_set(long jarg1, TestMsg_Cnf jarg1_, long jarg2);
  public final static native long TestMsg_Cnf_req_id_get(long jarg1, TestMsg_Cnf jarg1_);
  public final static native void TestMsg_Cnf_req_id_set(long jarg1, TestMsg_Cnf jarg1_, long jarg2);
  public final static native int TestMsg_Cnf_rsp_get(long jarg1, TestMsg_Cnf jarg1_);
  public final static native void TestMsg_Cnf_rsp_set(long jarg1, TestMsg_Cnf jarg1_, int jarg2);
  public final static native long TestMsg_Ind_SWIGUpcast(long jarg1);
  public final static native short[] TestMsg_Ind_data_get(long jarg1, TestMsg_Ind jarg1_);
  public final static native void TestMsg_Ind_data_set(long jarg1, TestMsg_Ind jarg1_, short[] jarg2);
  public final static native int TestMsg_Ind_get_id(long jarg1, TestMsg_Ind jarg1_);
  public final static native long TestMsg_Ind_len_get(long jarg1, TestMsg_Ind jarg1_);
  public final static native void TestMsg_Ind_len_set(long jarg1, TestMsg_Ind jarg1_, long jarg2);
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
  /**
   * TraceOff_Cnf and TraceOn_Cnf carry a long req_id and an int rsp, while the Ind types carry
   * only an id, plus a long flag for TraceOn_Ind.
   */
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
  public final static native long TraceOn_Ind_flag_get(long jarg1, TraceOn_Ind jarg1_);
  public final static native void TraceOn_Ind_flag_set(long jarg1, TraceOn_Ind jarg1_, long jarg2);
  public final static native int TraceOn_Ind_get_id(long jarg1, TraceOn_Ind jarg1_);
  public final static native long Trace_Req_SWIGUpcast(long jarg1);
  public final static native int Trace_Req_get_id(long jarg1, Trace_Req jarg1_);
  /**
   * Trace_Req carries level and source as longs, platform as a short and text as a String.
   */
  public final static native long Trace_Req_level_get(long jarg1, Trace_Req jarg1_);
  public final static native void Trace_Req_level_set(long jarg1, Trace_Req jarg1_, long jarg2);
  public final static native short Trace_Req_platform_get(long jarg1, Trace_Req jarg1_);
  public final static native void Trace_Req_platform_set(long jarg1, Trace_Req jarg1_, short jarg2);
  public final static native long Trace_Req_source_get(long jarg1, Trace_Req jarg1_);
  public final static native void Trace_Req_source_set(long jarg1, Trace_Req jarg1_, long jarg2);
  public final static native String Trace_Req_text_get(long jarg1, Trace_Req jarg1_);
  public final static native void Trace_Req_text_set(long jarg1, Trace_Req jarg1_, String jarg2);
  public final static native long Trace_Rsp_SWIGUpcast(long jarg1);
  public final static native int Trace_Rsp_get_id(long jarg1, Trace_Rsp jarg1_);
  public final static native long Typing_Ind_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Typing_Ind_chat_id_get(long jarg1, Typing_Ind jarg1_);
  public final static native void Typing_Ind_chat_id_set(long jarg1, Typing_Ind jarg1_, java.math.BigInteger jarg2);
  public final static native int Typing_Ind_get_id(long jarg1, Typing_Ind jarg1_);
  public final static native String Typing_Ind_snum_get(long jarg1, Typing_Ind jarg1_);
  public final static native void Typing_Ind_snum_set(long jarg1, Typing_Ind jarg1_, String jarg2);
  /**
   * type is a short on Typing_Ind and Typing_Req. The request also carries chat_private and dnum,
   * while the indication carries snum.
   */
  public final static native short Typing_Ind_type_get(long jarg1, Typing_Ind jarg1_);
  public final static native void Typing_Ind_type_set(long jarg1, Typing_Ind jarg1_, short jarg2);
  public final static native long Typing_Req_SWIGUpcast(long jarg1);
  public final static native java.math.BigInteger Typing_Req_chat_id_get(long jarg1, Typing_Req jarg1_);
  public final static native void Typing_Req_chat_id_set(long jarg1, Typing_Req jarg1_, java.math.BigInteger jarg2);
  public final static native short Typing_Req_chat_private_get(long jarg1, Typing_Req jarg1_);
  public final static native void Typing_Req_chat_private_set(long jarg1, Typing_Req jarg1_, short jarg2);
  public final static native String Typing_Req_dnum_get(long jarg1, Typing_Req jarg1_);
  public final static native void Typing_Req_dnum_set(long jarg1, Typing_Req jarg1_, String jarg2);
  public final static native int Typing_Req_get_id(long jarg1, Typing_Req jarg1_);
  public final static native short Typing_Req_type_get(long jarg1, Typing_Req jarg1_);
  public final static native void Typing_Req_type_set(long jarg1, Typing_Req jarg1_, short jarg2);
  /**
   * The delete_ entries take only an address, no wrapper, and free the native object at it. An
   * address from a new_ call should reach its matching delete_ once; after that the long refers to
   * freed memory and must not be passed anywhere.
   */
  public final static native void delete_AddInfo(long jarg1);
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
   * Deleting a vector through delete_CallVector frees the vector itself; element addresses read
   * from it through CallVector_get belong to that vector and lose their meaning once it is gone.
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
   * delete_Client frees the Client. Callbacks attached through Client_SetCallbacks are a separate
   * object with their own delete_Client_Callbacks entry below.
   */
  public final static native void delete_Client(long jarg1);
  /**
   * delete_Client_Callbacks frees the native director object. Whether the Java side may call it
   * depends on who owns that object, as set through director_connect and change_ownership.
   */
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
  /**
   * Function has its own delete entry, separate from the request types whose __SWIG_2 constructors
   * take a Function address.
   */
  public final static native void delete_Function(long jarg1);
  public final static native void delete_GetRouteDirection_Req(long jarg1);

  /**
   * Native entry points that free wrapped request, response and indication
   * objects and that allocate new native instances of them.
   */
  //Delete

  public static final native void delete_GetRouteDirection_Rsp(long ptr_rsp);

  /**
   * This block names its parameters ptr_req, ptr_rsp and the like and writes static before final.
   * Neither the parameter names nor the order of modifiers affects the native symbol.
   */
  public static final native void delete_GetStatus_Req(long ptr_req);

  public static final native void delete_GetStatus_Rsp(long ptr_rsp);

  public static final native void delete_GetSubsriberStatus_Req(long ptr_req);

  public static final native void delete_GetSubsriberStatus_Rsp(long ptr_rsp);

  public static final native void delete_GetSubsribersStatus_Req(long ptr_req);

  public static final native void delete_GetSubsribersStatus_Rsp(long ptr_rsp);

  public static final native void delete_LogoutAll_Req(long ptr_req);

  public static final native void delete_LogoutAll_Rsp(long ptr_rsp);

  public static final native void delete_Logout_Req(long ptr_req);

  public static final native void delete_Logout_Rsp(long ptr_rsp);

  /**
   * delete_LongVector frees the vector; its BigInteger elements were already copied into Java
   * values by get, so those values stay valid afterwards.
   */
  public static final native void delete_LongVector(long ptr_Obj);

  public static final native void delete_Msg(long ptr_Obj);

  public static final native void delete_MsgAddress(long ptr_Obj);

  public static final native void delete_MsgForward(long ptr_Obj);

  public static final native void delete_MsgQuote(long ptr_Obj);

  public static final native void delete_MsgState(long ptr_Obj);

  public static final native void delete_MsgStateVector(long ptr_Obj);

  public static final native void delete_MsgVector(long ptr_vector);

  public static final native void delete_Msg_Cnf(long ptr_cnf);

  public static final native void delete_Msg_Ind(long ptr_ind);

  public static final native void delete_Msg_Req(long ptr_req);

  public static final native void delete_Msg_Rsp(long ptr_rsp);

  public static final native void delete_Number(long ptr_Obj);

  public static final native void delete_NumberVector(long ptr_Obj);

  public static final native void delete_Object(long ptr_Obj);

  /**
   * delete_ObjectPtr frees the ObjectPtr itself. Use ObjectPtr_release first if the held object
   * should outlive it under the caller's control.
   */
  public static final native void delete_ObjectPtr(long ptr_Obj);

  public static final native void delete_Offline_Req(long ptr_req);

  public static final native void delete_Offline_Rsp(long ptr_rsp);

  public static final native void delete_Online_Req(long ptr_req);

  public static final native void delete_Online_Rsp(long ptr_rsp);

  public static final native void delete_Organization(long ptr_Obj);

  /**
   * delete_PLObject takes the address of a PLObject. An address from another type needs the right
   * SWIGUpcast before being passed here.
   */
  public static final native void delete_PLObject(long ptr_Obj);

  public static final native void delete_PL_Rsp(long ptr_Obj);

  public static final native void delete_Phone(long ptr_Obj);

  public static final native void delete_PhoneVector(long ptr);

  public static final native void delete_Ping_Cnf(long ptr_cnf);

  public static final native void delete_Ping_Ind(long ptr_ind);

  public static final native void delete_Ping_Req(long ptr_req);

  public static final native void delete_Ping_Rsp(long ptr_rsp);

  public static final native void delete_TorronorAPI_Media(long ptr_Obj);

  public static final native void delete_PushClearCalls_Req(long ptr_req);

  public static final native void delete_PushClearCalls_Rsp(long ptr_rsp);

  public static final native void delete_PushToken_Req(long ptr_req);

  public static final native void delete_PushToken_Rsp(long ptr_rsp);

  public static final native void delete_RegistrationRequired_Cnf(long ptr_cnf);

  public static final native void delete_RegistrationRequired_Ind(long ptr_ind);

  public static final native void delete_Rep_Cnf(long ptr_cnf);

  public static final native void delete_Rep_Ind(long ptr_ind);

  public static final native void delete_Rep_Req(long ptr_req);

  public static final native void delete_Rep_Rsp(long ptr_rsp);

  public static final native void delete_ReplaceMsg_Req(long ptr_req);

  public static final native void delete_ReplaceMsg_Rsp(long ptr_rsp);

  public static final native void delete_Report(long ptr_Obj);

  public static final native void delete_ReportVector(long ptr_Obj);

  public static final native void delete_RestorePassword_Req(long ptr_req);

  public static final native void delete_RestorePassword_Rsp(long ptr_rsp);

  public static final native void delete_SetPassword_Req(long ptr_req);

  public static final native void delete_SetPassword_Rsp(long ptr_rsp);

  public static final native void delete_SetRouteDirection_Req(long ptr_req);

  public static final native void delete_SetRouteDirection_Rsp(long ptr_rsp);

  public static final native void delete_SetSubcriberInfo_Req(long ptr_req);

  public static final native void delete_SetSubcriberInfo_Rsp(long ptr_rsp);

  public static final native void delete_SetUserStatus_Req(long ptr_req);

  public static final native void delete_SetUserStatus_Rsp(long ptr_rsp);

  public static final native void delete_StringVector(long ptr_Obj);

  public static final native void delete_TestMsg_Cnf(long ptr_cnf);

  public static final native void delete_TestMsg_Ind(long ptr_ind);

  public static final native void delete_TestMsg_Req(long ptr_req);

  public static final native void delete_TestMsg_Rsp(long ptr_rsp);

  public static final native void delete_TraceOff_Cnf(long ptr_cnf);

  public static final native void delete_TraceOff_Ind(long ptr_ind);

  public static final native void delete_TraceOn_Cnf(long ptr_cnf);

  public static final native void delete_TraceOn_Ind(long ptr_ind);

  public static final native void delete_Trace_Req(long ptr_req);

  public static final native void delete_Trace_Rsp(long ptr_rsp);

  public static final native void delete_Typing_Ind(long ptr_Obj);

  public static final native void delete_Typing_Req(long ptr_req);

  /**
   * new_AddInfo takes no arguments and returns the address of a fresh native AddInfo. The caller
   * owns it and frees it through delete_AddInfo.
   */
  public static final native long new_AddInfo();
  /**
   * Vector constructors come in three overloads: __SWIG_0 builds an empty vector, __SWIG_1 takes a
   * long count n, and __SWIG_2 copies an existing vector given as address plus wrapper.
   */
  public static final native long new_AddInfoVector__SWIG_0();
  /**
   * The long here is a count, not an address, while a lone long elsewhere can be an address.
   * Passing an address to this overload would be read as a size.
   */
  public static final native long new_AddInfoVector__SWIG_1(long n);
  public static final native long new_AddInfoVector__SWIG_2(long ptr_vector, AddInfoVector vector);

  /**
   * Request constructors come in three overloads: __SWIG_0 with no arguments, __SWIG_1 copying an
   * existing BL_Add_Req given as address plus wrapper, and __SWIG_2 built from a Function address.
   */
  public static final native long new_BL_Add_Req__SWIG_0();
  public static final native long new_BL_Add_Req__SWIG_1(long ptr_req, BL_Add_Req req);
  /**
   * The request types here take a Function for __SWIG_2, while the response types take an Object.
   * The parameter type of the wrapper tells the two apart.
   */
  public static final native long new_BL_Add_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_BL_Add_Rsp__SWIG_0();
  public static final native long new_BL_Add_Rsp__SWIG_1(long ptr_rsp, BL_Add_Rsp rsp);
  /**
   * Response constructors use an Object address for __SWIG_2, unlike the Function used by
   * requests, so build the argument from the matching type.
   */
  public static final native long new_BL_Add_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_BL_Del_Req__SWIG_0();
  public static final native long new_BL_Del_Req__SWIG_1(long ptr_req, BL_Del_Req req);
  public static final native long new_BL_Del_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_BL_Del_Rsp__SWIG_0();
  public static final native long new_BL_Del_Rsp__SWIG_1(long ptr_rsp, BL_Del_Rsp rsp);
  public static final native long new_BL_Del_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_BL_Get_Req__SWIG_0();
  public static final native long new_BL_Get_Req__SWIG_1(long ptr_req, BL_Get_Req req);
  public static final native long new_BL_Get_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_BL_Get_Rsp__SWIG_0();
  public static final native long new_BL_Get_Rsp__SWIG_1(long ptr_rsp, BL_Get_Rsp rsp);
  public static final native long new_BL_Get_Rsp__SWIG_2(long ptr_obj, Object obj);

  //Billing
  public static final native long new_Billing_Balance_Req__SWIG_0();
  /**
   * The Billing constructors follow the same pattern: Req types take a Function and Rsp types an
   * Object for __SWIG_2.
   */
  public static final native long new_Billing_Balance_Req__SWIG_1(long ptr_req, Billing_Balance_Req req);
  public static final native long new_Billing_Balance_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Billing_Balance_Rsp__SWIG_0();
  public static final native long new_Billing_Balance_Rsp__SWIG_1(long ptr_rsp, Billing_Balance_Rsp rsp);
  public static final native long new_Billing_Balance_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Billing_CreditAmounts_Req__SWIG_0();
  public static final native long new_Billing_CreditAmounts_Req__SWIG_1(long ptr_req, Billing_CreditAmounts_Req req);
  public static final native long new_Billing_CreditAmounts_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Billing_CreditAmounts_Rsp__SWIG_0();
  public static final native long new_Billing_CreditAmounts_Rsp__SWIG_1(long ptr_rsp, Billing_CreditAmounts_Rsp rsp);
  public static final native long new_Billing_CreditAmounts_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Billing_MobileTransfer_Req__SWIG_0();
  public static final native long new_Billing_MobileTransfer_Req__SWIG_1(long ptr_req, Billing_MobileTransfer_Req req);
  public static final native long new_Billing_MobileTransfer_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Billing_MobileTransfer_Rsp__SWIG_0();
  public static final native long new_Billing_MobileTransfer_Rsp__SWIG_1(long ptr_rsp, Billing_MobileTransfer_Rsp rsp);
  public static final native long new_Billing_MobileTransfer_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Billing_RequestCredit_Req__SWIG_0();
  public static final native long new_Billing_RequestCredit_Req__SWIG_1(long ptr_req, Billing_RequestCredit_Req req);
  public static final native long new_Billing_RequestCredit_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Billing_RequestCredit_Rsp__SWIG_0();
  public static final native long new_Billing_RequestCredit_Rsp__SWIG_1(long ptr_rsp, Billing_RequestCredit_Rsp rsp);
  public static final native long new_Billing_RequestCredit_Rsp__SWIG_2(long ptr_obj, Object obj);

  //CS
  public static final native long new_CS_DelAllContacts_Req__SWIG_0();
  public static final native long new_CS_DelAllContacts_Req__SWIG_1(long ptr_req, CS_DelAllContacts_Req req);
  public static final native long new_CS_DelAllContacts_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_DelAllContacts_Rsp__SWIG_0();
  public static final native long new_CS_DelAllContacts_Rsp__SWIG_1(long ptr_rsp, CS_DelAllContacts_Rsp rsp);
  public static final native long new_CS_DelAllContacts_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CS_DelContacts_Req__SWIG_0();
  public static final native long new_CS_DelContacts_Req__SWIG_1(long ptr_req, CS_DelContacts_Req req);
  public static final native long new_CS_DelContacts_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_DelContacts_Rsp__SWIG_0();
  public static final native long new_CS_DelContacts_Rsp__SWIG_1(long ptr_rsp, CS_DelContacts_Rsp rsp);
  public static final native long new_CS_DelContacts_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CS_GetContactsHistory_Req__SWIG_0();
  public static final native long new_CS_GetContactsHistory_Req__SWIG_1(long ptr_req, CS_GetContactsHistory_Req req);
  public static final native long new_CS_GetContactsHistory_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_GetContactsHistory_Rsp__SWIG_0();
  public static final native long new_CS_GetContactsHistory_Rsp__SWIG_1(long ptr_rsp, CS_GetContactsHistory_Rsp rsp);
  public static final native long new_CS_GetContactsHistory_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CS_GetContacts_Req__SWIG_0();
  public static final native long new_CS_GetContacts_Req__SWIG_1(long ptr_req, CS_GetContacts_Req req);
  public static final native long new_CS_GetContacts_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_GetContacts_Rsp__SWIG_0();
  public static final native long new_CS_GetContacts_Rsp__SWIG_1(long ptr_rsp, CS_GetContacts_Rsp rsp);
  public static final native long new_CS_GetContacts_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CS_GetMe_Req__SWIG_0();
  public static final native long new_CS_GetMe_Req__SWIG_1(long ptr_req, CS_GetMe_Req req);
  public static final native long new_CS_GetMe_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_GetMe_Rsp__SWIG_0();
  public static final native long new_CS_GetMe_Rsp__SWIG_1(long ptr_rsp, CS_GetMe_Rsp rsp);
  public static final native long new_CS_GetMe_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CS_GetProfileByNumList_Req__SWIG_0();
  public static final native long new_CS_GetProfileByNumList_Req__SWIG_1(long ptr_req, CS_GetProfileByNumList_Req req);
  public static final native long new_CS_GetProfileByNumList_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_GetProfileByNumList_Rsp__SWIG_0();
  public static final native long new_CS_GetProfileByNumList_Rsp__SWIG_1(long ptr_rsp, CS_GetProfileByNumList_Rsp rsp);
  public static final native long new_CS_GetProfileByNumList_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CS_GetProfiles_Req__SWIG_0();
  public static final native long new_CS_GetProfiles_Req__SWIG_1(long ptr_req, CS_GetProfiles_Req req);
  public static final native long new_CS_GetProfiles_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_GetProfiles_Rsp__SWIG_0();
  public static final native long new_CS_GetProfiles_Rsp__SWIG_1(long ptr_rsp, CS_GetProfiles_Rsp rsp);
  public static final native long new_CS_GetProfiles_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CS_PutContacts_Req__SWIG_0();
  public static final native long new_CS_PutContacts_Req__SWIG_1(long ptr_req, CS_PutContacts_Req req);
  public static final native long new_CS_PutContacts_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_PutContacts_Rsp__SWIG_0();
  public static final native long new_CS_PutContacts_Rsp__SWIG_1(long ptr_rsp, CS_PutContacts_Rsp rsp);
  public static final native long new_CS_PutContacts_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CS_PutMe_Req__SWIG_0();
  public static final native long new_CS_PutMe_Req__SWIG_1(long ptr_req, CS_PutMe_Req req);
  public static final native long new_CS_PutMe_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CS_PutMe_Rsp__SWIG_0();
  public static final native long new_CS_PutMe_Rsp__SWIG_1(long ptr_rsp, CS_PutMe_Rsp rsp);
  public static final native long new_CS_PutMe_Rsp__SWIG_2(long ptr_obj, Object obj);

  //Calls
  public static final native long new_Call();

  /**
   * CallHistoryDel and CallsHistoryDel each get their own three constructors, so pick the family
   * whose fields match what the call site sets.
   */
  public static final native long new_CallHistoryDel_Req__SWIG_0();
  public static final native long new_CallHistoryDel_Req__SWIG_1(long ptr_req, CallHistoryDel_Req req);
  public static final native long new_CallHistoryDel_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CallHistoryDel_Rsp__SWIG_0();
  public static final native long new_CallHistoryDel_Rsp__SWIG_1(long ptr_rsp, CallHistoryDel_Rsp rsp);
  public static final native long new_CallHistoryDel_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CallHistory_Req__SWIG_0();
  public static final native long new_CallHistory_Req__SWIG_1(long ptr_req, CallHistory_Req req);
  public static final native long new_CallHistory_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CallHistory_Rsp__SWIG_0();
  public static final native long new_CallHistory_Rsp__SWIG_1(long ptr_rsp, CallHistory_Rsp rsp);
  public static final native long new_CallHistory_Rsp__SWIG_2(long ptr_obj, Object obj);

  /**
   * CallVector's __SWIG_1 takes a long count, while its __SWIG_2 copies a CallVector given as
   * address plus wrapper.
   */
  public static final native long new_CallVector__SWIG_0();
  public static final native long new_CallVector__SWIG_1(long n);
  public static final native long new_CallVector__SWIG_2(long ptr_vector, CallVector vector);

  public static final native long new_CallsBadge_Req__SWIG_0();
  public static final native long new_CallsBadge_Req__SWIG_1(long ptr_req, CallsBadge_Req req);
  public static final native long new_CallsBadge_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CallsBadge_Rsp__SWIG_0();
  public static final native long new_CallsBadge_Rsp__SWIG_1(long ptr_rsp, CallsBadge_Rsp rsp);
  public static final native long new_CallsBadge_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_CallsHistoryDel_Req__SWIG_0();
  public static final native long new_CallsHistoryDel_Req__SWIG_1(long ptr_req, CallsHistoryDel_Req req);
  public static final native long new_CallsHistoryDel_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_CallsHistoryDel_Rsp__SWIG_0();
  public static final native long new_CallsHistoryDel_Rsp__SWIG_1(long ptr_rsp, CallsHistoryDel_Rsp rsp);
  public static final native long new_CallsHistoryDel_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Cancel_Req__SWIG_0();
  public static final native long new_Cancel_Req__SWIG_1(long ptr_req, Cancel_Req req);
  public static final native long new_Cancel_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Cancel_Rsp__SWIG_0();
  public static final native long new_Cancel_Rsp__SWIG_1(long ptr_rsp, Cancel_Rsp rsp);
  public static final native long new_Cancel_Rsp__SWIG_2(long ptr_obj, Object obj);

  /**
   * Chat and ChatL have only no-argument constructors here, each returning a fresh address for the
   * caller to free through delete_Chat or delete_ChatL.
   */
  public static final native long new_Chat();

  public static final native long new_ChatL();

  //ChatLVector
  public static final native long new_ChatLVector__SWIG_0();
  public static final native long new_ChatLVector__SWIG_1(long n);
  public static final native long new_ChatLVector__SWIG_2(long ptr_vector, ChatLVector vector);

  //ChatVector
  public static final native long new_ChatVector__SWIG_0();
  public static final native long new_ChatVector__SWIG_1(long n);
  public static final native long new_ChatVector__SWIG_2(long ptr_vector, ChatVector vector);

  public static final native long new_Chat_AddAdmin_Req__SWIG_0();
  public static final native long new_Chat_AddAdmin_Req__SWIG_1(long ptr_req, Chat_AddAdmin_Req req);
  public static final native long new_Chat_AddAdmin_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Chat_AddAdmin_Rsp__SWIG_0();
  public static final native long new_Chat_AddAdmin_Rsp__SWIG_1(long ptr_rsp, Chat_AddAdmin_Rsp rsp);
  public static final native long new_Chat_AddAdmin_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Chat_AddNum_Req__SWIG_0();
  public static final native long new_Chat_AddNum_Req__SWIG_1(long ptr_req, Chat_AddNum_Req req);
  public static final native long new_Chat_AddNum_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Chat_AddNum_Rsp__SWIG_0();
  public static final native long new_Chat_AddNum_Rsp__SWIG_1(long ptr_rsp, Chat_AddNum_Rsp rsp);
  public static final native long new_Chat_AddNum_Rsp__SWIG_2(long ptr_obj, Object obj);

  //Chat_ChangeInfo
  public static final native long new_Chat_ChangeInfo_Ind__SWIG_0();
  /**
   * Chat_ChangeInfo_Ind is an indication, and like the responses its __SWIG_2 takes an Object
   * address.
   */
  public static final native long new_Chat_ChangeInfo_Ind__SWIG_1(long ptr_ind, Chat_ChangeInfo_Ind ind);
  public static final native long new_Chat_ChangeInfo_Ind__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Chat_CheckList_Req__SWIG_0();
  public static final native long new_Chat_CheckList_Req__SWIG_1(long ptr_req, Chat_CheckList_Req req);
  public static final native long new_Chat_CheckList_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Chat_CheckList_Rsp__SWIG_0();
  public static final native long new_Chat_CheckList_Rsp__SWIG_1(long ptr_rsp, Chat_CheckList_Rsp rsp);
  public static final native long new_Chat_CheckList_Rsp__SWIG_2(long ptr_obj, Object obj);

  //Chat_CreateGroup
  public static final native long new_Chat_CreateGroup_Req__SWIG_0();
  public static final native long new_Chat_CreateGroup_Req__SWIG_1(long ptr_req, Chat_CreateGroup_Req req);
  public static final native long new_Chat_CreateGroup_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Chat_CreateGroup_Rsp__SWIG_0();
  public static final native long new_Chat_CreateGroup_Rsp__SWIG_1(long ptr_rsp, Chat_CreateGroup_Rsp rsp);
  public static final native long new_Chat_CreateGroup_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Chat_CreatePrivate_Req__SWIG_0();
  public static final native long new_Chat_CreatePrivate_Req__SWIG_1(long ptr_req, Chat_CreatePrivate_Req req);
  public static final native long new_Chat_CreatePrivate_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Chat_CreatePrivate_Rsp__SWIG_0();
  public static final native long new_Chat_CreatePrivate_Rsp__SWIG_1(long ptr_rsp, Chat_CreatePrivate_Rsp rsp);
  public static final native long new_Chat_CreatePrivate_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Chat_DelAdmin_Req__SWIG_0();
  public static final native long new_Chat_DelAdmin_Req__SWIG_1(long ptr_req, Chat_DelAdmin_Req req);
  public static final native long new_Chat_DelAdmin_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_Chat_DelAdmin_Rsp__SWIG_0();
  public static final native long new_Chat_DelAdmin_Rsp__SWIG_1(long ptr_rsp, Chat_DelAdmin_Rsp rsp);
  public static final native long new_Chat_DelAdmin_Rsp__SWIG_2(long ptr_obj, Object obj);

  public static final native long new_Chat_DelNum_Req__SWIG_0();
  public static final native long new_Chat_DelNum_Req__SWIG_1(long ptr_req, Chat_DelNum_Req req);
  public static final native long new_Chat_DelNum_Req__SWIG_2(long ptr_func, Function func);

  /**
   * Only the no-argument constructor of Chat_DelNum_Rsp is declared here; its __SWIG_1 and
   * __SWIG_2 overloads appear in the next block, which makes no difference to binding.
   */
  public static final native long new_Chat_DelNum_Rsp__SWIG_0();

  // Native constructor factories for the wrapped message and request types,
  // each returning a native handle.
    /**
     * Each method here is bound by JNI to a native symbol built from the package, class and method
     * name, with every underscore escaped as "_1". This first one resolves to
     * Java_ru_mivitra_cmp_plibwrapper_PlibWrapperJNI_new_1ConnectStatus_1_1SWIG_10. Renaming a
     * method, this class or its package breaks that binding, and the first call then throws
     * UnsatisfiedLinkError. The same happens for any call made before the library defining these
     * symbols is loaded. The numeric suffix gives each overload its own symbol, so the suffix, not
     * the parameter list, decides which native constructor runs.
     */
    public final static native long new_ConnectStatus__SWIG_0();
    /**
     * __SWIG_1 copies an existing ConnectStatus given as address plus wrapper, and __SWIG_2 below
     * builds one from an Object address.
     */
    public final static native long new_ConnectStatus__SWIG_1(long jarg1, ConnectStatus jarg1_);
    public final static native long new_ConnectStatus__SWIG_2(long jarg1, Object jarg1_);
    /**
     * Contact has only a no-argument constructor. The returned address is the caller's, to be
     * freed with delete_Contact.
     */
    public final static native long new_Contact();
    public final static native long new_ContactVector__SWIG_0();
    /**
     * ContactVector's __SWIG_1 takes a long count; ContactVector_reserve takes a long count too,
     * but changes only capacity.
     */
    public final static native long new_ContactVector__SWIG_1(long jarg1);
    public final static native long new_ContactVector__SWIG_2(long jarg1, ContactVector jarg1_);
    public final static native long new_Conf_Add_Req__SWIG_0();
    public final static native long new_Conf_Add_Req__SWIG_1(long jarg1, Conf_Add_Req jarg1_);
    public final static native long new_Conf_Add_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Conf_Add_Rsp__SWIG_0();
    public final static native long new_Conf_Add_Rsp__SWIG_1(long jarg1, Conf_Add_Rsp jarg1_);
    public final static native long new_Conf_Add_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Conf_Cnf__SWIG_0();
    public final static native long new_Conf_Cnf__SWIG_1(long jarg1, Conf_Cnf jarg1_);
    public final static native long new_Conf_Cnf__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Conf_Del_Req__SWIG_0();
    public final static native long new_Conf_Del_Req__SWIG_1(long jarg1, Conf_Del_Req jarg1_);
    public final static native long new_Conf_Del_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Conf_Del_Rsp__SWIG_0();
    public final static native long new_Conf_Del_Rsp__SWIG_1(long jarg1, Conf_Del_Rsp jarg1_);
    public final static native long new_Conf_Del_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Conf_GetActive_Req__SWIG_0();
    public final static native long new_Conf_GetActive_Req__SWIG_1(long jarg1, Conf_GetActive_Req jarg1_);
    public final static native long new_Conf_GetActive_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Conf_GetActive_Rsp__SWIG_0();
    public final static native long new_Conf_GetActive_Rsp__SWIG_1(long jarg1, Conf_GetActive_Rsp jarg1_);
    public final static native long new_Conf_GetActive_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Conf_Ind__SWIG_0();
    public final static native long new_Conf_Ind__SWIG_1(long jarg1, Conf_Ind jarg1_);
    public final static native long new_Conf_Ind__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Conf_Info_Req__SWIG_0();
    public final static native long new_Conf_Info_Req__SWIG_1(long jarg1, Conf_Info_Req jarg1_);
    public final static native long new_Conf_Info_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Conf_Info_Rsp__SWIG_0();
    public final static native long new_Conf_Info_Rsp__SWIG_1(long jarg1, Conf_Info_Rsp jarg1_);
    public final static native long new_Conf_Info_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Conf_Req__SWIG_0();
    public final static native long new_Conf_Req__SWIG_1(long jarg1, Conf_Req jarg1_);
    public final static native long new_Conf_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Conf_Rsp__SWIG_0();
    public final static native long new_Conf_Rsp__SWIG_1(long jarg1, Conf_Rsp jarg1_);
    public final static native long new_Conf_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_ConfCancel_Ind__SWIG_0();
    public final static native long new_ConfCancel_Ind__SWIG_1(long jarg1, ConfCancel_Ind jarg1_);
    public final static native long new_ConfCancel_Ind__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_CreditInfoVector__SWIG_0();
    public final static native long new_CreditInfoVector__SWIG_1(long jarg1);
    public final static native long new_CreditInfoVector__SWIG_2(long jarg1, CreditInfoVector jarg1_);
    public final static native long new_CreditInfo();
    public final static native long new_ContactStatus_Ind__SWIG_0();
    public final static native long new_ContactStatus_Ind__SWIG_1(long jarg1, ContactStatus_Ind jarg1_);
    public final static native long new_ContactStatus_Ind__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_ContactUserStatus_Ind__SWIG_0();
    public final static native long new_ContactUserStatus_Ind__SWIG_1(long jarg1, ContactUserStatus_Ind jarg1_);
    public final static native long new_ContactUserStatus_Ind__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_CheckRegistration_Req__SWIG_0();
    public final static native long new_CheckRegistration_Req__SWIG_1(long jarg1, CheckRegistration_Req jarg1_);
    public final static native long new_CheckRegistration_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_CheckRegistration_Rsp__SWIG_0();
    public final static native long new_CheckRegistration_Rsp__SWIG_1(long jarg1, CheckRegistration_Rsp jarg1_);
    public final static native long new_CheckRegistration_Rsp__SWIG_2(long jarg1, Object jarg1_);
    /**
     * new_Client__SWIG_0 builds a fresh Client, and __SWIG_1 copies an existing one given as
     * address plus wrapper.
     */
    public final static native long new_Client__SWIG_0();
    public final static native long new_Client__SWIG_1(long jarg1, Client jarg1_);
    /**
     * new_Client_Callbacks builds the native side of a callbacks object. To receive SwigDirector_
     * calls, it has to be linked to its Java object through Client_Callbacks_director_connect.
     */
    public final static native long new_Client_Callbacks();
    /**
     * For Client.Indicator the suffixes are swapped: __SWIG_0 takes an Indicator to copy and
     * __SWIG_1 takes nothing, so do not assume _0 is the no-argument form here.
     */
    public final static native long new_Client_Indicator__SWIG_0(long jarg1, Client.Indicator jarg1_);
    public final static native long new_Client_Indicator__SWIG_1();
    public final static native long new_Client_Request__SWIG_0();
    /**
     * new_Client_Request__SWIG_1 takes a bare long first, with no wrapper beside it, and then a
     * Function address and wrapper.
     */
    public final static native long new_Client_Request__SWIG_1(long jarg1, long jarg2, Function jarg2_);
    public final static native long new_Dial_Cnf__SWIG_0();
    public final static native long new_Dial_Cnf__SWIG_1(long jarg1, Dial_Cnf jarg1_);
    public final static native long new_Dial_Cnf__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Dial_Ind__SWIG_0();
    public final static native long new_Dial_Ind__SWIG_1(long jarg1, Dial_Ind jarg1_);
    public final static native long new_Dial_Ind__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Dial_Req__SWIG_0();
    public final static native long new_Dial_Req__SWIG_1(long jarg1, Dial_Req jarg1_);
    public final static native long new_Dial_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Dial_Rsp__SWIG_0();
    public final static native long new_Dial_Rsp__SWIG_1(long jarg1, Dial_Rsp jarg1_);
    public final static native long new_Dial_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_DelMsg_Req__SWIG_0();
    public final static native long new_DelMsg_Req__SWIG_1(long jarg1, DelMsg_Req jarg1_);
    public final static native long new_DelMsg_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_DelMsg_Rsp__SWIG_0();
    public final static native long new_DelMsg_Rsp__SWIG_1(long jarg1, DelMsg_Rsp jarg1_);
    public final static native long new_DelMsg_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_DelRegistration_Ind__SWIG_0();
    public final static native long new_DelRegistration_Ind__SWIG_1(long jarg1, DelRegistration_Ind jarg1_);
    public final static native long new_DelRegistration_Ind__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_Delete_Req__SWIG_0();
    public final static native long new_Chat_Delete_Req__SWIG_1(long jarg1, Chat_Delete_Req jarg1_);
    public final static native long new_Chat_Delete_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_Delete_Rsp__SWIG_0();
    public final static native long new_Chat_Delete_Rsp__SWIG_1(long jarg1, Chat_Delete_Rsp jarg1_);
    public final static native long new_Chat_Delete_Rsp__SWIG_2(long jarg1, Object jarg1_);
    /**
     * These are the remaining Chat_DelNum_Rsp overloads, copying a response or building one from
     * an Object address.
     */
    public final static native long new_Chat_DelNum_Rsp__SWIG_1(long jarg1, Chat_DelNum_Rsp jarg1_);
    public final static native long new_Chat_DelNum_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_Flush_Req__SWIG_0();
    public final static native long new_Chat_Flush_Req__SWIG_1(long jarg1, Chat_Flush_Req jarg1_);
    public final static native long new_Chat_Flush_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_Flush_Rsp__SWIG_0();
    public final static native long new_Chat_Flush_Rsp__SWIG_1(long jarg1, Chat_Flush_Rsp jarg1_);
    public final static native long new_Chat_Flush_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetAdmin_Req__SWIG_0();
    public final static native long new_Chat_GetAdmin_Req__SWIG_1(long jarg1, Chat_GetAdmin_Req jarg1_);
    public final static native long new_Chat_GetAdmin_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetAdmin_Rsp__SWIG_0();
    public final static native long new_Chat_GetAdmin_Rsp__SWIG_1(long jarg1, Chat_GetAdmin_Rsp jarg1_);
    public final static native long new_Chat_GetAdmin_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetInfo_Req__SWIG_0();
    public final static native long new_Chat_GetInfo_Req__SWIG_1(long jarg1, Chat_GetInfo_Req jarg1_);
    public final static native long new_Chat_GetInfo_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetInfo_Rsp__SWIG_0();
    public final static native long new_Chat_GetInfo_Rsp__SWIG_1(long jarg1, Chat_GetInfo_Rsp jarg1_);
    public final static native long new_Chat_GetInfo_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetListEx_Req__SWIG_0();
    public final static native long new_Chat_GetListEx_Req__SWIG_1(long jarg1, Chat_GetListEx_Req jarg1_);
    public final static native long new_Chat_GetListEx_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetListEx_Rsp__SWIG_0();
    public final static native long new_Chat_GetListEx_Rsp__SWIG_1(long jarg1, Chat_GetListEx_Rsp jarg1_);
    public final static native long new_Chat_GetListEx_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetList_Req__SWIG_0();
    public final static native long new_Chat_GetList_Req__SWIG_1(long jarg1, Chat_GetList_Req jarg1_);
    public final static native long new_Chat_GetList_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetList_Rsp__SWIG_0();
    public final static native long new_Chat_GetList_Rsp__SWIG_1(long jarg1, Chat_GetList_Rsp jarg1_);
    public final static native long new_Chat_GetList_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetMsgsDelEx_Req__SWIG_0();
    public final static native long new_Chat_GetMsgsDelEx_Req__SWIG_1(long jarg1, Chat_GetMsgsDelEx_Req jarg1_);
    public final static native long new_Chat_GetMsgsDelEx_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetMsgsDelEx_Rsp__SWIG_0();
    public final static native long new_Chat_GetMsgsDelEx_Rsp__SWIG_1(long jarg1, Chat_GetMsgsDelEx_Rsp jarg1_);
    public final static native long new_Chat_GetMsgsDelEx_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetMsgsDel_Req__SWIG_0();
    public final static native long new_Chat_GetMsgsDel_Req__SWIG_1(long jarg1, Chat_GetMsgsDel_Req jarg1_);
    public final static native long new_Chat_GetMsgsDel_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetMsgsDel_Rsp__SWIG_0();
    public final static native long new_Chat_GetMsgsDel_Rsp__SWIG_1(long jarg1, Chat_GetMsgsDel_Rsp jarg1_);
    public final static native long new_Chat_GetMsgsDel_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetMsgsRepFinalEx_Req__SWIG_0();
    public final static native long new_Chat_GetMsgsRepFinalEx_Req__SWIG_1(long jarg1, Chat_GetMsgsRepFinalEx_Req jarg1_);
    public final static native long new_Chat_GetMsgsRepFinalEx_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetMsgsRepFinalEx_Rsp__SWIG_0();
    public final static native long new_Chat_GetMsgsRepFinalEx_Rsp__SWIG_1(long jarg1, Chat_GetMsgsRepFinalEx_Rsp jarg1_);
    public final static native long new_Chat_GetMsgsRepFinalEx_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetMsgsRepFinal_Req__SWIG_0();
    public final static native long new_Chat_GetMsgsRepFinal_Req__SWIG_1(long jarg1, Chat_GetMsgsRepFinal_Req jarg1_);
    public final static native long new_Chat_GetMsgsRepFinal_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetMsgsRepFinal_Rsp__SWIG_0();
    public final static native long new_Chat_GetMsgsRepFinal_Rsp__SWIG_1(long jarg1, Chat_GetMsgsRepFinal_Rsp jarg1_);
    public final static native long new_Chat_GetMsgsRepFinal_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetMsgsRepReadEx_Req__SWIG_0();
    public final static native long new_Chat_GetMsgsRepReadEx_Req__SWIG_1(long jarg1, Chat_GetMsgsRepReadEx_Req jarg1_);
    public final static native long new_Chat_GetMsgsRepReadEx_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetMsgsRepReadEx_Rsp__SWIG_0();
    public final static native long new_Chat_GetMsgsRepReadEx_Rsp__SWIG_1(long jarg1, Chat_GetMsgsRepReadEx_Rsp jarg1_);
    public final static native long new_Chat_GetMsgsRepReadEx_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetMsgsRepRead_Req__SWIG_0();
    public final static native long new_Chat_GetMsgsRepRead_Req__SWIG_1(long jarg1, Chat_GetMsgsRepRead_Req jarg1_);
    public final static native long new_Chat_GetMsgsRepRead_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetMsgsRepRead_Rsp__SWIG_0();
    public final static native long new_Chat_GetMsgsRepRead_Rsp__SWIG_1(long jarg1, Chat_GetMsgsRepRead_Rsp jarg1_);
    public final static native long new_Chat_GetMsgsRepRead_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetMsgsReplace_Req__SWIG_0();
    public final static native long new_Chat_GetMsgsReplace_Req__SWIG_1(long jarg1, Chat_GetMsgsReplace_Req jarg1_);
    public final static native long new_Chat_GetMsgsReplace_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetMsgsReplace_Rsp__SWIG_0();
    public final static native long new_Chat_GetMsgsReplace_Rsp__SWIG_1(long jarg1, Chat_GetMsgsReplace_Rsp jarg1_);
    public final static native long new_Chat_GetMsgsReplace_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_GetMsgs_Req__SWIG_0();
    public final static native long new_Chat_GetMsgs_Req__SWIG_1(long jarg1, Chat_GetMsgs_Req jarg1_);
    public final static native long new_Chat_GetMsgs_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_GetMsgs_Rsp__SWIG_0();
    public final static native long new_Chat_GetMsgs_Rsp__SWIG_1(long jarg1, Chat_GetMsgs_Rsp jarg1_);
    public final static native long new_Chat_GetMsgs_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_MsgsMap_Req__SWIG_0();
    public final static native long new_Chat_MsgsMap_Req__SWIG_1(long jarg1, Chat_MsgsMap_Req jarg1_);
    public final static native long new_Chat_MsgsMap_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_MsgsMap_Rsp__SWIG_0();
    public final static native long new_Chat_MsgsMap_Rsp__SWIG_1(long jarg1, Chat_MsgsMap_Rsp jarg1_);
    public final static native long new_Chat_MsgsMap_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_NotRead_Req__SWIG_0();
    public final static native long new_Chat_NotRead_Req__SWIG_1(long jarg1, Chat_NotRead_Req jarg1_);
    public final static native long new_Chat_NotRead_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_NotRead_Rsp__SWIG_0();
    public final static native long new_Chat_NotRead_Rsp__SWIG_1(long jarg1, Chat_NotRead_Rsp jarg1_);
    public final static native long new_Chat_NotRead_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_ReadAll_Req__SWIG_0();
    public final static native long new_Chat_ReadAll_Req__SWIG_1(long jarg1, Chat_ReadAll_Req jarg1_);
    public final static native long new_Chat_ReadAll_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_ReadAll_Rsp__SWIG_0();
    public final static native long new_Chat_ReadAll_Rsp__SWIG_1(long jarg1, Chat_ReadAll_Rsp jarg1_);
    public final static native long new_Chat_ReadAll_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_SetAvatar_Req__SWIG_0();
    public final static native long new_Chat_SetAvatar_Req__SWIG_1(long jarg1, Chat_SetAvatar_Req jarg1_);
    public final static native long new_Chat_SetAvatar_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_SetAvatar_Rsp__SWIG_0();
    public final static native long new_Chat_SetAvatar_Rsp__SWIG_1(long jarg1, Chat_SetAvatar_Rsp jarg1_);
    public final static native long new_Chat_SetAvatar_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_SetDescription_Req__SWIG_0();
    public final static native long new_Chat_SetDescription_Req__SWIG_1(long jarg1, Chat_SetDescription_Req jarg1_);
    public final static native long new_Chat_SetDescription_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_SetDescription_Rsp__SWIG_0();
    public final static native long new_Chat_SetDescription_Rsp__SWIG_1(long jarg1, Chat_SetDescription_Rsp jarg1_);
    public final static native long new_Chat_SetDescription_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_SetMuteFlag_Req__SWIG_0();
    public final static native long new_Chat_SetMuteFlag_Req__SWIG_1(long jarg1, Chat_SetMuteFlag_Req jarg1_);
    public final static native long new_Chat_SetMuteFlag_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_SetMuteFlag_Rsp__SWIG_0();
    public final static native long new_Chat_SetMuteFlag_Rsp__SWIG_1(long jarg1, Chat_SetMuteFlag_Rsp jarg1_);
    public final static native long new_Chat_SetMuteFlag_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_SetName_Req__SWIG_0();
    public final static native long new_Chat_SetName_Req__SWIG_1(long jarg1, Chat_SetName_Req jarg1_);
    public final static native long new_Chat_SetName_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_SetName_Rsp__SWIG_0();
    public final static native long new_Chat_SetName_Rsp__SWIG_1(long jarg1, Chat_SetName_Rsp jarg1_);
    public final static native long new_Chat_SetName_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_Chat_SetOwner_Req__SWIG_0();
    public final static native long new_Chat_SetOwner_Req__SWIG_1(long jarg1, Chat_SetOwner_Req jarg1_);
    public final static native long new_Chat_SetOwner_Req__SWIG_2(long jarg1, Function jarg1_);
    public final static native long new_Chat_SetOwner_Rsp__SWIG_0();
    public final static native long new_Chat_SetOwner_Rsp__SWIG_1(long jarg1, Chat_SetOwner_Rsp jarg1_);
    public final static native long new_Chat_SetOwner_Rsp__SWIG_2(long jarg1, Object jarg1_);
    public final static native long new_FS_GetAvatar_Req__SWIG_0();
    public final static native long new_FS_GetAvatar_Req__SWIG_1(long jarg1, FS_GetAvatar_Req jarg1_);
    public final static native long new_FS_GetAvatar_Req__SWIG_2(long jarg1, Function jarg1_);

  // Native constructor entry points for the message, request, response and vector types.
  public final static native long new_StringVector__SWIG_0();
  /**
   * StringVector's __SWIG_1 takes a long count, and __SWIG_2 copies an existing StringVector given
   * as address plus wrapper.
   */
  public final static native long new_StringVector__SWIG_1(long jarg1);
  public final static native long new_StringVector__SWIG_2(long jarg1, StringVector jarg1_);
  /**
   * LongVector constructors have the same three shapes; its elements are BigInteger values.
   */
  public final static native long new_LongVector__SWIG_0();
  public final static native long new_LongVector__SWIG_1(long jarg1);
  /**
   * JNI escapes each underscore in a method name as "_1". For example, new_Ping_Req__SWIG_0 in
   * this package and class links to
   * Java_ru_mivitra_cmp_plibwrapper_PlibWrapperJNI_new_1Ping_1Req_1_1SWIG_10. If the package, the
   * class name or any underscore changes, the symbols no longer match.
   */
  public final static native long new_LongVector__SWIG_2(long jarg1, LongVector jarg1_);
  public final static native long new_PhoneVector__SWIG_0();
  public final static native long new_PhoneVector__SWIG_1(long jarg1);
  public final static native long new_PhoneVector__SWIG_2(long jarg1, PhoneVector jarg1_);
  public final static native long new_NumberVector__SWIG_0();
  public final static native long new_NumberVector__SWIG_1(long jarg1);
  public final static native long new_NumberVector__SWIG_2(long jarg1, NumberVector jarg1_);
  /**
   * Only a no-argument entry is declared here for Number, and the same holds for Report, Phone,
   * MsgAddress, Msg, MsgState, MsgQuote, MsgForward, Organization and TorronorAPI_Media.
   */
  public final static native long new_Number();
  /**
   * MsgVector has the same three constructor shapes: empty, by long count, and by copy.
   */
  public final static native long new_MsgVector__SWIG_0();
  public final static native long new_MsgVector__SWIG_1(long jarg1);
  public final static native long new_MsgVector__SWIG_2(long jarg1, MsgVector jarg1_);
  public final static native long new_ReportVector__SWIG_0();
  public final static native long new_ReportVector__SWIG_1(long jarg1);
  public final static native long new_ReportVector__SWIG_2(long jarg1, ReportVector jarg1_);
  public final static native long new_Report();
  public final static native long new_Phone();
  public final static native long new_MsgAddress();
  public final static native long new_Msg();
  public final static native long new_MsgState();
  public final static native long new_MsgQuote();
  public final static native long new_MsgForward();
  public final static native long new_MsgStateVector__SWIG_0();
  public final static native long new_MsgStateVector__SWIG_1(long jarg1);
  public final static native long new_MsgStateVector__SWIG_2(long jarg1, MsgStateVector jarg1_);
  /**
   * ObjectPtr's __SWIG_0 takes an Object address and wrapper, and __SWIG_1 copies another
   * ObjectPtr.
   */
  public final static native long new_ObjectPtr__SWIG_0(long jarg1, Object jarg1_);
  public final static native long new_ObjectPtr__SWIG_1(long jarg1, ObjectPtr jarg1_);
  public final static native long new_Offline_Req__SWIG_0();
  public final static native long new_Offline_Req__SWIG_1(long jarg1, Offline_Req jarg1_);
  public final static native long new_Offline_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Offline_Rsp__SWIG_0();
  public final static native long new_Offline_Rsp__SWIG_1(long jarg1, Offline_Rsp jarg1_);
  /**
   * The Object parameter is named o here rather than jarg1_; the name does not affect the native
   * symbol.
   */
  public final static native long new_Offline_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_Trace_Req__SWIG_0();
  public final static native long new_Trace_Req__SWIG_1(long jarg1, Trace_Req jarg1_);
  public final static native long new_Trace_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Trace_Rsp__SWIG_0();
  public final static native long new_Trace_Rsp__SWIG_1(long jarg1, Trace_Rsp jarg1_);
  public final static native long new_Trace_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_TraceOn_Cnf__SWIG_0();
  public final static native long new_TraceOn_Cnf__SWIG_1(long jarg1, TraceOn_Cnf jarg1_);
  public final static native long new_TraceOn_Cnf__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_TraceOn_Ind__SWIG_0();
  public final static native long new_TraceOn_Ind__SWIG_1(long jarg1, TraceOn_Ind jarg1_);
  public final static native long new_TraceOn_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_TraceOff_Cnf__SWIG_0();
  public final static native long new_TraceOff_Cnf__SWIG_1(long jarg1, TraceOff_Cnf jarg1_);
  public final static native long new_TraceOff_Cnf__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_TraceOff_Ind__SWIG_0();
  public final static native long new_TraceOff_Ind__SWIG_1(long jarg1, TraceOff_Ind jarg1_);
  public final static native long new_TraceOff_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_Online_Req__SWIG_0();
  public final static native long new_Online_Req__SWIG_1(long jarg1, Online_Req jarg1_);
  public final static native long new_Online_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Online_Rsp__SWIG_0();
  public final static native long new_Online_Rsp__SWIG_1(long jarg1, Online_Rsp jarg1_);
  public final static native long new_Online_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_PushToken_Req__SWIG_0();
  public final static native long new_PushToken_Req__SWIG_1(long jarg1, PushToken_Req jarg1_);
  public final static native long new_PushToken_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_PushToken_Rsp__SWIG_0();
  public final static native long new_PushToken_Rsp__SWIG_1(long jarg1, PushToken_Rsp jarg1_);
  public final static native long new_PushToken_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_PushClearCalls_Req__SWIG_0();
  public final static native long new_PushClearCalls_Req__SWIG_1(long jarg1, PushClearCalls_Req jarg1_);
  public final static native long new_PushClearCalls_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_PushClearCalls_Rsp__SWIG_0();
  public final static native long new_PushClearCalls_Rsp__SWIG_1(long jarg1, PushClearCalls_Rsp jarg1_);
  public final static native long new_PushClearCalls_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_GetStatus_Req__SWIG_0();
  public final static native long new_GetStatus_Req__SWIG_1(long jarg1, GetStatus_Req jarg1_);
  public final static native long new_GetStatus_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_GetStatus_Rsp__SWIG_0();
  public final static native long new_GetStatus_Rsp__SWIG_1(long jarg1, GetStatus_Rsp jarg1_);
  public final static native long new_GetStatus_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_Logout_Req__SWIG_0();
  public final static native long new_Logout_Req__SWIG_1(long jarg1, Logout_Req jarg1_);
  public final static native long new_Logout_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Logout_Rsp__SWIG_0();
  public final static native long new_Logout_Rsp__SWIG_1(long jarg1, Logout_Rsp jarg1_);
  public final static native long new_Logout_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_LogoutAll_Req__SWIG_0();
  public final static native long new_LogoutAll_Req__SWIG_1(long jarg1, LogoutAll_Req jarg1_);
  public final static native long new_LogoutAll_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_LogoutAll_Rsp__SWIG_0();
  public final static native long new_LogoutAll_Rsp__SWIG_1(long jarg1, LogoutAll_Rsp jarg1_);
  public final static native long new_LogoutAll_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_GetSubsribersStatus_Req__SWIG_0();
  public final static native long new_GetSubsribersStatus_Req__SWIG_1(long jarg1, GetSubsribersStatus_Req jarg1_);
  public final static native long new_GetSubsribersStatus_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_GetSubsribersStatus_Rsp__SWIG_0();
  public final static native long new_GetSubsribersStatus_Rsp__SWIG_1(long jarg1, GetSubsribersStatus_Rsp jarg1_);
  public final static native long new_GetSubsribersStatus_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_GetSubsriberStatus_Req__SWIG_0();
  public final static native long new_GetSubsriberStatus_Req__SWIG_1(long jarg1, GetSubsriberStatus_Req jarg1_);
  public final static native long new_GetSubsriberStatus_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_GetSubsriberStatus_Rsp__SWIG_0();
  public final static native long new_GetSubsriberStatus_Rsp__SWIG_1(long jarg1, GetSubsriberStatus_Rsp jarg1_);
  public final static native long new_GetSubsriberStatus_Rsp__SWIG_2(long jarg1, Object o);
  /**
   * RegistrationRequired_Ind builds from an Object, while RegistrationRequired_Cnf below builds
   * from a Function.
   */
  public final static native long new_RegistrationRequired_Ind__SWIG_0();
  public final static native long new_RegistrationRequired_Ind__SWIG_1(long jarg1, RegistrationRequired_Ind jarg1_);
  public final static native long new_RegistrationRequired_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_RegistrationRequired_Cnf__SWIG_0();
  public final static native long new_RegistrationRequired_Cnf__SWIG_1(long jarg1, RegistrationRequired_Cnf jarg1_);
  public final static native long new_RegistrationRequired_Cnf__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Ping_Ind__SWIG_0();
  public final static native long new_Ping_Ind__SWIG_1(long jarg1, Ping_Ind jarg1_);
  public final static native long new_Ping_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_Ping_Cnf__SWIG_0();
  public final static native long new_Ping_Cnf__SWIG_1(long jarg1, Ping_Cnf jarg1_);
  public final static native long new_Ping_Cnf__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Ping_Req__SWIG_0();
  public final static native long new_Ping_Req__SWIG_1(long jarg1, Ping_Req jarg1_);
  public final static native long new_Ping_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Ping_Rsp__SWIG_0();
  public final static native long new_Ping_Rsp__SWIG_1(long jarg1, Ping_Rsp jarg1_);
  public final static native long new_Ping_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_SetPassword_Req__SWIG_0();
  public final static native long new_SetPassword_Req__SWIG_1(long jarg1, SetPassword_Req jarg1_);
  public final static native long new_SetPassword_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_SetPassword_Rsp__SWIG_0();
  public final static native long new_SetPassword_Rsp__SWIG_1(long jarg1, SetPassword_Rsp jarg1_);
  public final static native long new_SetPassword_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_RestorePassword_Req__SWIG_0();
  public final static native long new_RestorePassword_Req__SWIG_1(long jarg1, RestorePassword_Req jarg1_);
  public final static native long new_RestorePassword_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_RestorePassword_Rsp__SWIG_0();
  public final static native long new_RestorePassword_Rsp__SWIG_1(long jarg1, RestorePassword_Rsp jarg1_);
  public final static native long new_RestorePassword_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_Organization();
  /**
   * The media record has a single no-argument constructor, and the returned address is freed
   * through delete_TorronorAPI_Media.
   */
  public final static native long new_TorronorAPI_Media();
  public final static native long new_SetUserStatus_Req__SWIG_0();
  public final static native long new_SetUserStatus_Req__SWIG_1(long jarg1, SetUserStatus_Req jarg1_);
  public final static native long new_SetUserStatus_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_SetUserStatus_Rsp__SWIG_0();
  public final static native long new_SetUserStatus_Rsp__SWIG_1(long jarg1, SetUserStatus_Rsp jarg1_);
  public final static native long new_SetUserStatus_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_SetRouteDirection_Req__SWIG_0();
  public final static native long new_SetRouteDirection_Req__SWIG_1(long jarg1, SetRouteDirection_Req jarg1_);
  public final static native long new_SetRouteDirection_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_SetRouteDirection_Rsp__SWIG_0();
  public final static native long new_SetRouteDirection_Rsp__SWIG_1(long jarg1, SetRouteDirection_Rsp jarg1_);
  public final static native long new_SetRouteDirection_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_GetRouteDirection_Req__SWIG_0();
  public final static native long new_GetRouteDirection_Req__SWIG_1(long jarg1, GetRouteDirection_Req jarg1_);
  public final static native long new_GetRouteDirection_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_GetRouteDirection_Rsp__SWIG_0();
  public final static native long new_GetRouteDirection_Rsp__SWIG_1(long jarg1, GetRouteDirection_Rsp jarg1_);
  public final static native long new_GetRouteDirection_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_SetSubcriberInfo_Req__SWIG_0();
  public final static native long new_SetSubcriberInfo_Req__SWIG_1(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native long new_SetSubcriberInfo_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_SetSubcriberInfo_Rsp__SWIG_0();
  public final static native long new_SetSubcriberInfo_Rsp__SWIG_1(long jarg1, SetSubcriberInfo_Rsp jarg1_);
  public final static native long new_SetSubcriberInfo_Rsp__SWIG_2(long jarg1, Object o);
  /**
   * The Msg family follows the same split: Req and Cnf take a Function for __SWIG_2, while Rsp and
   * Ind take an Object.
   */
  public final static native long new_Msg_Req__SWIG_0();
  public final static native long new_Msg_Req__SWIG_1(long jarg1, Msg_Req jarg1_);
  public final static native long new_Msg_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Msg_Rsp__SWIG_0();
  public final static native long new_Msg_Rsp__SWIG_1(long jarg1, Msg_Rsp jarg1_);
  public final static native long new_Msg_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_Msg_Cnf__SWIG_0();
  public final static native long new_Msg_Cnf__SWIG_1(long jarg1, Msg_Cnf jarg1_);
  public final static native long new_Msg_Cnf__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Msg_Ind__SWIG_0();
  public final static native long new_Msg_Ind__SWIG_1(long jarg1, Msg_Ind jarg1_);
  public final static native long new_Msg_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_Rep_Req__SWIG_0();
  public final static native long new_Rep_Req__SWIG_1(long jarg1, Rep_Req jarg1_);
  public final static native long new_Rep_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Rep_Rsp__SWIG_0();
  public final static native long new_Rep_Rsp__SWIG_1(long jarg1, Rep_Rsp jarg1_);
  public final static native long new_Rep_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_Rep_Cnf__SWIG_0();
  public final static native long new_Rep_Cnf__SWIG_1(long jarg1, Rep_Cnf jarg1_);
  public final static native long new_Rep_Cnf__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Rep_Ind__SWIG_0();
  public final static native long new_Rep_Ind__SWIG_1(long jarg1, Rep_Ind jarg1_);
  public final static native long new_Rep_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_ReplaceMsg_Req__SWIG_0();
  public final static native long new_ReplaceMsg_Req__SWIG_1(long jarg1, ReplaceMsg_Req jarg1_);
  public final static native long new_ReplaceMsg_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_ReplaceMsg_Rsp__SWIG_0();
  public final static native long new_ReplaceMsg_Rsp__SWIG_1(long jarg1, ReplaceMsg_Rsp jarg1_);
  public final static native long new_ReplaceMsg_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_Typing_Req__SWIG_0();
  public final static native long new_Typing_Req__SWIG_1(long jarg1, Typing_Req jarg1_);
  public final static native long new_Typing_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Typing_Ind__SWIG_0();
  public final static native long new_Typing_Ind__SWIG_1(long jarg1, Typing_Ind jarg1_);
  public final static native long new_Typing_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_TestMsg_Req__SWIG_0();
  public final static native long new_TestMsg_Req__SWIG_1(long jarg1, TestMsg_Req jarg1_);
  public final static native long new_TestMsg_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_TestMsg_Rsp__SWIG_0();
  public final static native long new_TestMsg_Rsp__SWIG_1(long jarg1, TestMsg_Rsp jarg1_);
  public final static native long new_TestMsg_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_TestMsg_Cnf__SWIG_0();
  public final static native long new_TestMsg_Cnf__SWIG_1(long jarg1, TestMsg_Cnf jarg1_);
  public final static native long new_TestMsg_Cnf__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_TestMsg_Ind__SWIG_0();
  public final static native long new_TestMsg_Ind__SWIG_1(long jarg1, TestMsg_Ind jarg1_);
  public final static native long new_TestMsg_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_FS_GetAvatar_Rsp__SWIG_0();
  public final static native long new_FS_GetAvatar_Rsp__SWIG_1(long jarg1, FS_GetAvatar_Rsp jarg1_);
  public final static native long new_FS_GetAvatar_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_FS_GetBackground_Req__SWIG_0();
  public final static native long new_FS_GetBackground_Req__SWIG_1(long jarg1, FS_GetBackground_Req jarg1_);
  public final static native long new_FS_GetBackground_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_FS_GetBackground_Rsp__SWIG_0();
  public final static native long new_FS_GetBackground_Rsp__SWIG_1(long jarg1, FS_GetBackground_Rsp jarg1_);
  public final static native long new_FS_GetBackground_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_FS_GetChatAvatar_Req__SWIG_0();
  public final static native long new_FS_GetChatAvatar_Req__SWIG_1(long jarg1, FS_GetChatAvatar_Req jarg1_);
  public final static native long new_FS_GetChatAvatar_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_FS_GetChatAvatar_Rsp__SWIG_0();
  public final static native long new_FS_GetChatAvatar_Rsp__SWIG_1(long jarg1, FS_GetChatAvatar_Rsp jarg1_);
  public final static native long new_FS_GetChatAvatar_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_FS_GetFileInfo_Req__SWIG_0();
  public final static native long new_FS_GetFileInfo_Req__SWIG_1(long jarg1, FS_GetFileInfo_Req jarg1_);
  public final static native long new_FS_GetFileInfo_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_FS_GetFileInfo_Rsp__SWIG_0();
  public final static native long new_FS_GetFileInfo_Rsp__SWIG_1(long jarg1, FS_GetFileInfo_Rsp jarg1_);
  public final static native long new_FS_GetFileInfo_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_FS_GetMsgFile_Req__SWIG_0();
  public final static native long new_FS_GetMsgFile_Req__SWIG_1(long jarg1, FS_GetMsgFile_Req jarg1_);
  public final static native long new_FS_GetMsgFile_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_FS_GetMsgFile_Rsp__SWIG_0();
  public final static native long new_FS_GetMsgFile_Rsp__SWIG_1(long jarg1, FS_GetMsgFile_Rsp jarg1_);
  public final static native long new_FS_GetMsgFile_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_FS_PutAvatar_Req__SWIG_0();
  public final static native long new_FS_PutAvatar_Req__SWIG_1(long jarg1, FS_PutAvatar_Req jarg1_);
  public final static native long new_FS_PutAvatar_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_FS_PutAvatar_Rsp__SWIG_0();
  public final static native long new_FS_PutAvatar_Rsp__SWIG_1(long jarg1, FS_PutAvatar_Rsp jarg1_);
  public final static native long new_FS_PutAvatar_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_FS_PutChatAvatar_Req__SWIG_0();
  public final static native long new_FS_PutChatAvatar_Req__SWIG_1(long jarg1, FS_PutChatAvatar_Req jarg1_);
  public final static native long new_FS_PutChatAvatar_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_FS_PutChatAvatar_Rsp__SWIG_0();
  public final static native long new_FS_PutChatAvatar_Rsp__SWIG_1(long jarg1, FS_PutChatAvatar_Rsp jarg1_);
  public final static native long new_FS_PutChatAvatar_Rsp__SWIG_2(long jarg1, Object o);
  public final static native long new_FS_PutMsgFile_Req__SWIG_0();
  public final static native long new_FS_PutMsgFile_Req__SWIG_1(long jarg1, FS_PutMsgFile_Req jarg1_);
  public final static native long new_FS_PutMsgFile_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_FS_PutMsgFile_Rsp__SWIG_0();
  public final static native long new_FS_PutMsgFile_Rsp__SWIG_1(long jarg1, FS_PutMsgFile_Rsp jarg1_);
  public final static native long new_FS_PutMsgFile_Rsp__SWIG_2(long jarg1, Object o);
  /**
   * swig_module_init is private, so only this class's static initializer calls it. It runs once
   * per class initialization.
   */
  private final static native void swig_module_init();
}
