/*
 * Identifies each indication or response arriving from the native side by number. swigToEnum turns
 * that int into a constant and swigValue() returns it, with numbers given strictly by declaration
 * order through the SwigNext counter.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Numbered by position, from ConnectStatus at 0 to Billing_RequestCredit_Rsp at 102, with Max at
 * 103. Several entries here have no counterpart in TorronorAPI_Req, so like-named pairs differ:
 * Msg_Rsp is 42 while Msg_Req is 37.
 */
public enum TorronorAPI_Ind {
  /**
   * Inserting or reordering any constant shifts every later number, so any stored or exchanged
   * number would then map to a different constant.
   */
  ConnectStatus,
  SetSubcriberInfo_Rsp,
  Online_Rsp,
  Offline_Rsp,
  RegistrationRequired_Ind,
  Logout_Rsp,
  LogoutAll_Rsp,
  PushToken_Rsp,
  GetSubsribersStatus_Rsp,
  GetSubsriberStatus_Rsp,
  ContactStatus_Ind,
  ContactUserStatus_Ind,
  SetUserStatus_Rsp,
  GetStatus_Rsp,
  Ping_Rsp,
  Ping_Ind,
  TestMsg_Rsp,
  TestMsg_Ind,
  TraceOn_Ind,
  TraceOff_Ind,
  Trace_Rsp,
  GetRouteDirection_Rsp,
  SetRouteDirection_Rsp,
  DelRegistration_Ind,
  SetPassword_Rsp,
  RestorePassword_Rsp,
  CheckRegistration_Rsp,
  Dial_Rsp,
  Dial_Ind,
  Conf_Rsp,
  Conf_Add_Rsp,
  Conf_Del_Rsp,
  Conf_Info_Rsp,
  Conf_Ind,
  Cancel_Rsp,
  ConfCancel_Ind,
  Conf_GetActive_Rsp,
  PushClearCalls_Rsp,
  CallsBadge_Rsp,
  CallHistory_Rsp,
  CallHistoryDel_Rsp,
  CallsHistoryDel_Rsp,
  Msg_Rsp,
  Msg_Ind,
  Rep_Rsp,
  Rep_Ind,
  DelMsg_Rsp,
  Typing_Ind,
  ReplaceMsg_Rsp,
  CS_PutMe_Rsp,
  CS_GetMe_Rsp,
  CS_PutContacts_Rsp,
  CS_DelContacts_Rsp,
  CS_DelAllContacts_Rsp,
  CS_GetProfiles_Rsp,
  CS_GetContacts_Rsp,
  CS_GetContactsHistory_Rsp,
  CS_GetProfileByNumList_Rsp,
  Chat_Flush_Rsp,
  Chat_CheckList_Rsp,
  Chat_GetList_Rsp,
  Chat_GetListEx_Rsp,
  Chat_GetInfo_Rsp,
  Chat_CreatePrivate_Rsp,
  Chat_CreateGroup_Rsp,
  Chat_Delete_Rsp,
  Chat_AddNum_Rsp,
  Chat_DelNum_Rsp,
  Chat_AddAdmin_Rsp,
  Chat_DelAdmin_Rsp,
  Chat_GetAdmin_Rsp,
  Chat_SetName_Rsp,
  Chat_SetAvatar_Rsp,
  Chat_SetDescription_Rsp,
  Chat_SetOwner_Rsp,
  Chat_SetMuteFlag_Rsp,
  Chat_GetMsgs_Rsp,
  Chat_GetMsgsDel_Rsp,
  Chat_GetMsgsDelEx_Rsp,
  Chat_GetMsgsRepFinal_Rsp,
  Chat_GetMsgsRepRead_Rsp,
  Chat_GetMsgsRepFinalEx_Rsp,
  Chat_GetMsgsRepReadEx_Rsp,
  Chat_GetMsgsReplace_Rsp,
  Chat_ChangeInfo_Ind,
  Chat_NotRead_Rsp,
  Chat_ReadAll_Rsp,
  Chat_MsgsMap_Rsp,
  BL_Add_Rsp,
  BL_Del_Rsp,
  BL_Get_Rsp,
  FS_PutAvatar_Rsp,
  FS_GetAvatar_Rsp,
  FS_PutChatAvatar_Rsp,
  FS_GetChatAvatar_Rsp,
  FS_PutMsgFile_Rsp,
  FS_GetMsgFile_Rsp,
  FS_GetFileInfo_Rsp,
  FS_GetBackground_Rsp,
  Billing_Balance_Rsp,
  Billing_MobileTransfer_Rsp,
  Billing_CreditAmounts_Rsp,
  Billing_RequestCredit_Rsp,
  Max;

  public final int swigValue() {
    return swigValue;
  }

  public static TorronorAPI_Ind swigToEnum(int swigValue) {
    TorronorAPI_Ind[] swigValues = TorronorAPI_Ind.class.getEnumConstants();
    // For example, swigToEnum(42) falls within 0..103, and the constant at index 42, Msg_Rsp,
    // holds 42, so it returns without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // This scan runs only when the index check fails, for example if an explicit number broke the
    // one-to-one order. It walks all 104 constants.
    for (TorronorAPI_Ind swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A number such as 104 or -1 matches nothing and throws, so callers never receive null for an
    // unknown indication.
    throw new IllegalArgumentException("No enum " + TorronorAPI_Ind.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Ind() {
    // Each no-argument constant reads the counter and then bumps it: ConnectStatus gets 0,
    // SetSubcriberInfo_Rsp gets 1, and so on.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Ind(int swigValue) {
    this.swigValue = swigValue;
    // Setting the counter to value+1 lets the constants after an explicitly numbered one carry on
    // counting from there.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Ind(TorronorAPI_Ind swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    /**
     * Holding the counter in a nested class means the enum's constructors can reach it while the
     * constants are still being built.
     */
    private static int next = 0;
  }
}
