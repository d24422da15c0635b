/*
 * Identifies each request or confirmation sent to the native side. Callers pass swigValue(), and
 * swigToEnum maps a number back, with each number fixed by the constant's position.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Numbered from SetSubcriberInfo_Req at 0 to Billing_RequestCredit_Req at 96, with Max at 97.
 * TorronorAPI_Ind starts with ConnectStatus, so the matching response is offset:
 * SetSubcriberInfo_Req is 0 but SetSubcriberInfo_Rsp is 1.
 */
public enum TorronorAPI_Req {
  /**
   * Because numbering is positional, adding a request anywhere except just before Max renumbers
   * everything after it, including Max.
   */
  SetSubcriberInfo_Req,
  Online_Req,
  Offline_Req,
  RegistrationRequired_Cnf,
  Logout_Req,
  LogoutAll_Req,
  PushToken_Req,
  GetSubsribersStatus_Req,
  GetSubsriberStatus_Req,
  SetUserStatus_Req,
  GetStatus_Req,
  Ping_Req,
  Ping_Cnf,
  TestMsg_Req,
  TestMsg_Cnf,
  TraceOn_Cnf,
  TraceOff_Cnf,
  Trace_Req,
  GetRouteDirection_Req,
  SetRouteDirection_Req,
  SetPassword_Req,
  RestorePassword_Req,
  CheckRegistration_Req,
  Dial_Req,
  Dial_Cnf,
  Conf_Req,
  Conf_Add_Req,
  Conf_Del_Req,
  Conf_Info_Req,
  Conf_Cnf,
  Conf_GetActive_Req,
  Cancel_Req,
  PushClearCalls_Req,
  CallsBadge_Req,
  CallHistory_Req,
  CallHistoryDel_Req,
  CallsHistoryDel_Req,
  Msg_Req,
  Msg_Cnf,
  Rep_Req,
  Rep_Cnf,
  DelMsg_Req,
  Typing_Req,
  ReplaceMsg_Req,
  CS_PutMe_Req,
  CS_GetMe_Req,
  CS_PutContacts_Req,
  CS_DelContacts_Req,
  CS_DelAllContacts_Req,
  CS_GetProfiles_Req,
  CS_GetContacts_Req,
  CS_GetContactsHistory_Req,
  CS_GetProfileByNumList_Req,
  Chat_Flush_Req,
  Chat_CheckList_Req,
  Chat_GetList_Req,
  Chat_GetListEx_Req,
  Chat_GetInfo_Req,
  Chat_CreatePrivate_Req,
  Chat_CreateGroup_Req,
  Chat_Delete_Req,
  Chat_AddNum_Req,
  Chat_DelNum_Req,
  Chat_AddAdmin_Req,
  Chat_DelAdmin_Req,
  Chat_GetAdmin_Req,
  Chat_SetName_Req,
  Chat_SetAvatar_Req,
  Chat_SetDescription_Req,
  Chat_SetOwner_Req,
  Chat_SetMuteFlag_Req,
  Chat_GetMsgs_Req,
  Chat_GetMsgsDel_Req,
  Chat_GetMsgsDelEx_Req,
  Chat_GetMsgsRepFinal_Req,
  Chat_GetMsgsRepRead_Req,
  Chat_GetMsgsRepFinalEx_Req,
  Chat_GetMsgsRepReadEx_Req,
  Chat_GetMsgsReplace_Req,
  Chat_NotRead_Req,
  Chat_ReadAll_Req,
  Chat_MsgsMap_Req,
  BL_Add_Req,
  BL_Del_Req,
  BL_Get_Req,
  FS_PutAvatar_Req,
  FS_GetAvatar_Req,
  FS_PutChatAvatar_Req,
  FS_GetChatAvatar_Req,
  FS_PutMsgFile_Req,
  FS_GetMsgFile_Req,
  FS_GetFileInfo_Req,
  FS_GetBackground_Req,
  Billing_Balance_Req,
  Billing_MobileTransfer_Req,
  Billing_CreditAmounts_Req,
  Billing_RequestCredit_Req,
  /**
   * Max is 97, one past Billing_RequestCredit_Req. It is a real constant, so swigToEnum(97)
   * returns it rather than throwing.
   */
  Max;

  public final int swigValue() {
    return swigValue;
  }

  public static TorronorAPI_Req swigToEnum(int swigValue) {
    TorronorAPI_Req[] swigValues = TorronorAPI_Req.class.getEnumConstants();
    // For example, swigToEnum(37) checks index 37, finds Msg_Req holding 37, and returns it with
    // no scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TorronorAPI_Req swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Values of 98 or more, or any negative value, throw IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + TorronorAPI_Req.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Req() {
    // The counter starts at 0 and rises by one per constant, so each swigValue equals its ordinal.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Req(int swigValue) {
    this.swigValue = swigValue;
    // A constant such as Ping_Req(50) would make Ping_Cnf 51 and shift every later number to
    // follow.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Req(TorronorAPI_Req swigEnum) {
    this.swigValue = swigEnum.swigValue;
    // Taking another constant's number makes two constants share one value, and the count resumes
    // one past it.
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    /**
     * The nested holder class lets the enum's constructors update this counter while the enum is
     * still initializing.
     */
    private static int next = 0;
  }
}
