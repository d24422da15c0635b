/*
 * Lists each backend call as a numeric id paired with an rpc method name. MnoNetwork.send passes
 * both to the network layer, and MnoNetwork.processServerResponse picks how to read a reply by the
 * numeric id. Changing an id here therefore means changing its case in that switch too.
 */
package com.symelio.tcell.network;

import com.symelio.tcell.utils.AppVariable;

/**
 * Ids must stay distinct, because the reply switch tells calls apart only by id; the order of
 * declaration does not matter.
 */
public enum RequestID implements AppVariable {

    /**
     * -1 has no case in processServerResponse, so a successful reply to this call yields null.
     */
    loadComponent(-1, "customeredge.scanTable"),

    /**
     * Register service
     */
    ServiceSignupWithNumber(1, "register.registerRequest"),
    /*Login APi*/
    ServiceLoginWithPassword(52, "register.login"),
    /*Set Password APi*/
    ServiceSetPasssword(54, "register.setPassword"),
    /*Change Password APi*/
    ServiceChangePassword(53, "register.changePassword"),
    ServiceVerificationStatus(3, "register.checkLead"),
    /**
     * The two OTP send calls, 4 and 5, have no reply case, so their successful replies also come
     * back as null.
     */
    ServiceSendOtpViaSms(4, "register.sendOTPViaSms"),
    ServiceSendOtpViaCall(5, "register.sendOTPViaCall"),
    ServiceSignupWithNumberCompleted(6, "register.completeRegistration"),
    ServiceRecoverAccount(7, "register.recoverAccountV2"),
    ServiceRecoverOtp(8, "register.completeRecovery"),
    ServiceCheckRecovery(49, "register.checkRecovery"),
    ServiceCompleteRecovery(50, "register.completeRecoveryV2"),

    /**
     * TCell Number
     */
    ServiceFetchTcellNumbers(9, "clientedge.fetchTcellNumbers"),
    ServiceBuyTcellNumber(10, "clientedge.buyTcellNumber"),

    /**
     * Authentication related services
     */
    ServiceAuthToken(11, "authorize.getToken"),

    RegisterDeviceToken(12, "clientedge.registerClient"),
    ServiceDeviceSync(14, "clientedge.deviceSync"),
    ServiceFetchBalance(16, "clientedge.fetchBalance"),
    ServiceSendSms(17, "sms.send"),
    ServiceSmsStatus(18, "sms.check"),
    ServiceBalanceTopup(19, "credits.addBalance"),
    ServiceTemporaryPayment(20, "credits.tempTransferOptions"),
    ServiceRequestTempCredit(21, "credits.requestTempCredit"),
    ServiceMobileTransferOption(22, "credits.transferOptions"),
    ServiceMobileTransferCredit(23, "credits.transferCredits"),
    ServiceFetchSpecialOffers(24, "clientedge.fetchOffers"),
    ServiceFetchNewsList(25, "clientedge.fetchNews"),
    ServiceFetchRates(26, "clientedge.fetchRates"),
    ServiceFetchProfile(27, "clientedge.fetchProfile"),

    ServiceAddSecondaryNo(38, "number.addSecondaryNumber"),
    ServiceVerifySecondaryNo(39, "number.verifySecondaryNumber"),
    ServiceLogout(40, "register.logout"),
    ServiceEnableForwarding(41, "clientedge.enableForwarding"),
    ServiceDisableForwarding(42, "clientedge.disableForwarding"),
    ServiceUpdateLanguage(43, "clientedge.updateUserInfo"),
    ServiceResentOtp(44, "register.resendOtp"),
    ServiceFetchTekoTopupUrl(45, "credits.getPaymentLink"),
    ServiceCheckTransaction(46, "credits.checkTransaction"),
    ServiceCancelTransaction(47, "credits.cancelTransaction"),
    ServiceFetchBannerDetail(48, "clientedge.fetchBannerDetails"),

    ServiceUpdateSipStatus(99, "call.sipConnected"),
    /**
     * Ids 101, 102 and 103 use the same rpc and differ only by id; only 102 has its own reply
     * handling, which maps to ComponentInfo.
     */
    ServiceAuthorization(101, "servicedirectory.getComponent"),
    ServiceClientEdge(102, "servicedirectory.getComponent"),
    ServiceVimoSwitch(103, "servicedirectory.getComponent"),


    ;

    /**
     * Numeric id sent with each request and used to choose the reply handling.
     */
    private int id;
    /**
     * Rpc method name passed to NetworkManager.send.
     */
    private String rpc;

    RequestID(int id, String rpc) {
        this.id = id;
        this.rpc = rpc;
    }

    /**
     * Get the id of given {@link RequestID}
     */
    public int myReqId() {
        return id;
    }

    /**
     * Get the rpc of given {@link RequestID}
     */
    public String myRpc() {
        return rpc;
    }
}
