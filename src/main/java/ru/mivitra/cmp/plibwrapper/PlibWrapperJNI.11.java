package ru.mivitra.cmp.plibwrapper;

// Native constructor factories for the wrapped message and request types,
// each returning a native handle.
public class PlibWrapperJNI {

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
     * The long is the native handle of an existing ConnectStatus, and the object beside it is the
     * Java wrapper that owns that handle. As a JNI argument, the wrapper stays strongly reachable
     * until the native call returns, so it cannot be collected while native code is still reading
     * the handle. The Java signature accepts any long, so a handle of another type, a stale one or
     * zero is not rejected on this side.
     */
    public final static native long new_ConnectStatus__SWIG_1(long jarg1, ConnectStatus jarg1_);
    /**
     * The companion here is typed only as Object, so the compiler cannot check that it belongs to
     * the handle passed with it. Keeping the handle and its owner paired is the caller's job.
     */
    public final static native long new_ConnectStatus__SWIG_2(long jarg1, Object jarg1_);
    /**
     * Contact, CreditInfo and Client_Callbacks each have a single no-argument factory with no
     * numbered overloads. Adding an overload to one of them changes which native symbol the
     * existing name must bind to.
     */
    public final static native long new_Contact();
    public final static native long new_ContactVector__SWIG_0();
    /**
     * Unlike the paired forms, this long has no companion object. No Java object is kept reachable
     * by this call, so whatever the value refers to must stay valid for the whole call by other
     * means.
     */
    public final static native long new_ContactVector__SWIG_1(long jarg1);
    public final static native long new_ContactVector__SWIG_2(long jarg1, ContactVector jarg1_);
    public final static native long new_Conf_Add_Req__SWIG_0();
    public final static native long new_Conf_Add_Req__SWIG_1(long jarg1, Conf_Add_Req jarg1_);
    /**
     * The third forms split by message kind: request-like types take a Function companion and
     * responses and indications take an Object. The _Req types follow the first rule, and so do
     * Conf_Cnf and Dial_Cnf. Keep this split when adding a type, since the native side is matched
     * to the declared parameter type.
     */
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
     * Client has only two forms: a no-argument one and one taking an existing Client handle with
     * its owner. There is no Function or Object variant for it.
     */
    public final static native long new_Client__SWIG_0();
    public final static native long new_Client__SWIG_1(long jarg1, Client jarg1_);
    public final static native long new_Client_Callbacks();
    /**
     * Numbering is reversed for Client_Indicator: _SWIG_0 takes a handle plus a Client.Indicator,
     * and _SWIG_1 takes no arguments. The suffix therefore says nothing about arity; check the
     * parameter list before swapping one for the other.
     */
    public final static native long new_Client_Indicator__SWIG_0(long jarg1, Client.Indicator jarg1_);
    public final static native long new_Client_Indicator__SWIG_1();
    public final static native long new_Client_Request__SWIG_0();
    /**
     * Here the companion Function belongs to the second long, as the name jarg2_ shows. The first
     * long travels without any Java object beside it.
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
     * Chat_DelNum_Rsp has no no-argument factory in this class; its numbering starts at _SWIG_1.
     * Both of its factories need an existing handle to build from.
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

}
