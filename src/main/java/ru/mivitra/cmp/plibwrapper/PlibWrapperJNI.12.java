package ru.mivitra.cmp.plibwrapper;

// Native constructor entry points for the message, request, response and vector types.
public class PlibWrapperJNI {

  /**
   * Every entry returns a native address as a Java long. A long is 64 bits, so the address also
   * fits on 64-bit platforms. The caller wraps the value in a proxy object, and nothing in this
   * class frees that memory. The class has no static initializer, so other code must load the
   * native library before the first call. Otherwise the JVM throws UnsatisfiedLinkError when it
   * tries to link the method.
   */
  public final static native long new_StringVector__SWIG_0();
  /**
   * This overload takes a bare long and no companion object, so nothing is kept reachable on its
   * behalf during the call.
   */
  public final static native long new_StringVector__SWIG_1(long jarg1);
  /**
   * In each pair of a long and a proxy argument, the long has to be the address held by that same
   * proxy. Because the proxy is a call argument, it stays reachable for the whole native call, so
   * its memory cannot be reclaimed while native code still reads the address.
   */
  public final static native long new_StringVector__SWIG_2(long jarg1, StringVector jarg1_);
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
   * Here SWIG_0 pairs the address with an Object, and SWIG_1 pairs it with another ObjectPtr.
   * Unlike the message types, there is no no-argument entry.
   */
  public final static native long new_ObjectPtr__SWIG_0(long jarg1, Object jarg1_);
  public final static native long new_ObjectPtr__SWIG_1(long jarg1, ObjectPtr jarg1_);
  /**
   * Each message type has three entries: SWIG_0 with no arguments, SWIG_1 with an address of the
   * same type, and SWIG_2 with an address plus a Function or an Object. The numeric suffix makes
   * every method name unique. The JVM can therefore find the native symbol by the short JNI name
   * alone, and renaming or renumbering an entry breaks that link.
   */
  public final static native long new_Offline_Req__SWIG_0();
  public final static native long new_Offline_Req__SWIG_1(long jarg1, Offline_Req jarg1_);
  /**
   * Request and confirmation types pair the long with a Function in SWIG_2. Response and
   * indication types pair it with an Object named o. A new type should follow the same split as
   * its siblings.
   */
  public final static native long new_Offline_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_Offline_Rsp__SWIG_0();
  public final static native long new_Offline_Rsp__SWIG_1(long jarg1, Offline_Rsp jarg1_);
  /**
   * This entry takes an Object named o rather than an Offline_Rsp or a Function. That follows the
   * rule for response and indication types.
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
  /**
   * GetSubsribersStatus and GetSubsriberStatus are two separate types with their own entries.
   * Their spelling is part of the linked symbol names, so it has to stay as it is.
   */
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
   * The indication comes before the confirmation here, unlike the request/response order used
   * elsewhere. It still follows the rule: the indication takes an Object and the confirmation a
   * Function.
   */
  public final static native long new_RegistrationRequired_Ind__SWIG_0();
  public final static native long new_RegistrationRequired_Ind__SWIG_1(long jarg1, RegistrationRequired_Ind jarg1_);
  public final static native long new_RegistrationRequired_Ind__SWIG_2(long jarg1, Object o);
  public final static native long new_RegistrationRequired_Cnf__SWIG_0();
  public final static native long new_RegistrationRequired_Cnf__SWIG_1(long jarg1, RegistrationRequired_Cnf jarg1_);
  public final static native long new_RegistrationRequired_Cnf__SWIG_2(long jarg1, Function jarg1_);
  /**
   * Ping has four types. Ping_Ind and Ping_Rsp take an Object in SWIG_2, and Ping_Cnf and Ping_Req
   * take a Function.
   */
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
  /**
   * SetSubcriberInfo is spelled differently from the GetSubsriber types. Each name links on its
   * own spelling.
   */
  public final static native long new_SetSubcriberInfo_Req__SWIG_0();
  public final static native long new_SetSubcriberInfo_Req__SWIG_1(long jarg1, SetSubcriberInfo_Req jarg1_);
  public final static native long new_SetSubcriberInfo_Req__SWIG_2(long jarg1, Function jarg1_);
  public final static native long new_SetSubcriberInfo_Rsp__SWIG_0();
  public final static native long new_SetSubcriberInfo_Rsp__SWIG_1(long jarg1, SetSubcriberInfo_Rsp jarg1_);
  public final static native long new_SetSubcriberInfo_Rsp__SWIG_2(long jarg1, Object o);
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
  /**
   * Typing has only a request and an indication. No response or confirmation entries are declared.
   */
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
  /**
   * FS_GetAvatar has only a response entry here, with no matching request.
   */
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
  private final static native void swig_module_init();
}
