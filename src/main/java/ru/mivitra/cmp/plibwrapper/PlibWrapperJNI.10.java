package ru.mivitra.cmp.plibwrapper;

/**
 * Native entry points that free wrapped request, response and indication
 * objects and that allocate new native instances of them.
 */
public class PlibWrapperJNI {

  //Delete

  public static final native void delete_GetRouteDirection_Rsp(long ptr_rsp);

  /**
   * Each delete_ entry point frees the native instance at the given address. After the call the
   * address dangles. Any Java wrapper still holding it must drop it, and passing the same address
   * again frees it twice. The parameter names differ (ptr_req, ptr_rsp, ptr_Obj, ptr_vector), but
   * all of them are raw addresses carried in a Java long.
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

  public static final native void delete_LongVector(long ptr_Obj);

  public static final native void delete_Msg(long ptr_Obj);

  public static final native void delete_MsgAddress(long ptr_Obj);

  public static final native void delete_MsgForward(long ptr_Obj);

  public static final native void delete_MsgQuote(long ptr_Obj);

  public static final native void delete_MsgState(long ptr_Obj);

  public static final native void delete_MsgStateVector(long ptr_Obj);

  /**
   * The vector deletes take the vector's own address. Pass element addresses to the element type's
   * delete_ entry point, never here.
   */
  public static final native void delete_MsgVector(long ptr_vector);

  public static final native void delete_Msg_Cnf(long ptr_cnf);

  public static final native void delete_Msg_Ind(long ptr_ind);

  public static final native void delete_Msg_Req(long ptr_req);

  public static final native void delete_Msg_Rsp(long ptr_rsp);

  public static final native void delete_Number(long ptr_Obj);

  public static final native void delete_NumberVector(long ptr_Obj);

  /**
   * delete_Object and delete_ObjectPtr are separate entry points. Pass each address only to the
   * one that matches the type it was allocated as.
   */
  public static final native void delete_Object(long ptr_Obj);

  public static final native void delete_ObjectPtr(long ptr_Obj);

  public static final native void delete_Offline_Req(long ptr_req);

  public static final native void delete_Offline_Rsp(long ptr_rsp);

  public static final native void delete_Online_Req(long ptr_req);

  public static final native void delete_Online_Rsp(long ptr_rsp);

  public static final native void delete_Organization(long ptr_Obj);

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

  /**
   * Tracing has one Trace_Req and one Trace_Rsp, but switching on and off each has its own Cnf and
   * Ind types. Free each through its own entry point even though the four look alike.
   */
  public static final native void delete_Trace_Req(long ptr_req);

  public static final native void delete_Trace_Rsp(long ptr_rsp);

  public static final native void delete_Typing_Ind(long ptr_Obj);

  public static final native void delete_Typing_Req(long ptr_req);

  /**
   * A long returned by a new_ entry point is a raw native address that the caller now owns. The
   * garbage collector does not track it, so it leaks unless it is later handed to the delete_
   * entry point for the same type.
   */
  public static final native long new_AddInfo();
  /**
   * The numeric suffix gives each overload its own native symbol name. If one is renamed here
   * without renaming its native counterpart, it stays unlinked, and calling it throws
   * UnsatisfiedLinkError.
   */
  public static final native long new_AddInfoVector__SWIG_0();
  /**
   * n crosses into native code as a Java long with no check on this side. A negative or very large
   * value reaches the native constructor unchanged.
   */
  public static final native long new_AddInfoVector__SWIG_1(long n);
  /**
   * The Java wrapper is passed next to its own address so that it stays reachable for the whole
   * native call. While the call holds it, the wrapper's cleanup cannot free ptr_vector underneath
   * the call. Both arguments must describe the same object.
   */
  public static final native long new_AddInfoVector__SWIG_2(long ptr_vector, AddInfoVector vector);

  public static final native long new_BL_Add_Req__SWIG_0();
  /**
   * This follows the same pairing rule as the vector overloads. ptr_req must be the address held
   * by req, and req keeps that address alive until the call returns.
   */
  public static final native long new_BL_Add_Req__SWIG_1(long ptr_req, BL_Add_Req req);
  /**
   * Only requests are built from a Function. ptr_func and func must refer to the same native
   * function object.
   */
  public static final native long new_BL_Add_Req__SWIG_2(long ptr_func, Function func);

  public static final native long new_BL_Add_Rsp__SWIG_0();
  public static final native long new_BL_Add_Rsp__SWIG_1(long ptr_rsp, BL_Add_Rsp rsp);
  /**
   * Responses are built from an Object instead of a Function. If this package declares its own
   * Object class, the name resolves to it rather than to java.lang.Object, because a type in the
   * same package shadows the implicit java.lang import.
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
   * Billing types use the same three forms as the other messages: an empty instance, one built
   * from an existing wrapper and its address, and one built from a Function for requests or an
   * Object for responses.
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
  /**
   * Contact-service messages use the same three constructor forms. Each Req form takes a Function
   * and each Rsp form takes an Object.
   */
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

  public static final native long new_Chat();

  public static final native long new_ChatL();

  //ChatLVector
  public static final native long new_ChatLVector__SWIG_0();
  /**
   * The size argument has the same rule as for AddInfoVector: nothing here range-checks it.
   */
  public static final native long new_ChatLVector__SWIG_1(long n);
  /**
   * ChatLVector and ChatVector are distinct types. Never pair an address from one with a wrapper
   * of the other.
   */
  public static final native long new_ChatLVector__SWIG_2(long ptr_vector, ChatLVector vector);

  //ChatVector
  public static final native long new_ChatVector__SWIG_0();
  /**
   * This is also unchecked on the Java side. Zero is passed through like any other value.
   */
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
   * ptr_ind must be the address that ind wraps. ind stays reachable until the call returns.
   */
  public static final native long new_Chat_ChangeInfo_Ind__SWIG_1(long ptr_ind, Chat_ChangeInfo_Ind ind);
  /**
   * Indications follow the response pattern and take an Object, not a Function.
   */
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

  public static final native long new_Chat_DelNum_Rsp__SWIG_0();
};
