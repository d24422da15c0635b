/*
 * Holds shared constants as implicitly public static final interface fields: registration states,
 * server component names and port, numeric service ids, external app targets, two JSON strings,
 * request codes, and the string keys for stored values and intent extras. Values are grouped only
 * by naming, not by type. Numbers from different groups therefore overlap and must be compared
 * only within their own group.
 */
package com.symelio.tcell.utils;

public interface AppVariable {

    /**
     * Registration states in increasing order, with no state using the value 4.
     */
    int UserRegNone = 0, NonTcellNumberVerified = 1, IdUploadPending = 2, IdVerificationPending = 3, IdVerificationDone = 5, IdVerificationFailed = 6;
    String COMP_DOMAIN = "directory.service.example";
     /**
      * Unlike the constant above, this domain already carries a scheme prefix.
      */
     String COMP_DOMAIN1 = "http://directory1.service.example";
    String COMP_AUTHORIZATION = "authorization";
    String COMP_VIMOSWITCH = "vimoswitch";
    String COMP_CLIENTEDGE = "clientedge";
    String CUSTOMER_CARE_NO = "000000000000";
    String ABOUT_US_URL = "http://www.company.example/about/";
    int COMP_PORT = 3010;
    int COMPONENTS = -1;
    /**
     * Service ids are listed out of numeric order and are distinct among themselves.
     * BuyTcellNumber reuses 4, the value of SERVICE_SEND_OTP_VIA_SMS, so both cannot appear as
     * case labels in one switch.
     */
    int SERVICE_SIGNUP_WITH_NUMBER = 1, SERVICE_SIGNUP = 2, SERVICE_COMPLETE_RECOVERY = 50, SERVICE_CHECK_RECOVERY = 49, SERVICE_CHECK_TRANSACTION = 46, SERVICE_CANCEL_TRANSACTION = 47, SERVICE_CHANGE_PASSWORD = 53,
            SERVICE_FETCH_TEKO_TOPUP_URL = 45, SERVICE_RESEND_OTP = 44, SERVICE_FETCH_BANNER_DETAIL = 48, SERVICE_FETCH_BAL = 16, SERVICE_LOGIN_WITH_PASSWORD = 52,
            SERVICE_UPDATE_SIP_STATUS = 99, SERVICE_MOBILE_TRANSFER_OPTION = 22, SERVICE_CLIENT_EDGE = 102, SERVICE_VIMO_SWITCH = 103,
            SERVICE_VERIFICATION_STATUS = 3, SERVICE_SEND_OTP_VIA_SMS = 4, SERVICE_SEND_OTP_VIA_CALL = 5, SERVICE_SIGNUP_COMPLETED = 6, SERVICE_MOBILE_TRANSFER_CREDIT = 23,
            SERVICE_RECOVER_ACCOUNT = 7, SERVICE_RECOVER_OTP = 8, SERVICE_CONTACT_SYNC = 13, SERVICE_DEVICE_SYNC = 14, SERVICE_FETCH_SPECIAL_OFFERS = 24, SERVICE_FETCH_NEWS = 25,
            SERVICE_REGISTER_TOKEN = 12, SERVICE_AUTHORIZATION = 101, SERVICE_AUTH_TOKEN = 11, SERVICE_ADD_SECONDARY_NO = 38, SERVICE_VERIFY_SECONDARY_NO = 39, SERVICE_SET_PASSWORD = 54,
            SERVICE_LOGOUT = 40, SERVICE_ENABLE_FORWARDING = 41, SERVICE_DISABLE_FORWARDING = 42, SERVICE_UPDATE_LANGUAGE = 43,
            SERVCIE_FETCH_TCELL_NUMBER = 9, SERVCIE_BUY_TCELL_NUMBER = 10, SERVICE_FETCH_RATES = 26, SERVICE_FETCH_PROFILE = 27, BuyTcellNumber = 4,
            SERVICE_SEND_SMS = 17, SERVICE_SMS_STATUS = 18, SERVICE_BALANCE_TOPUP = 19, SERVICE_TEMPORARY_PAYMENT = 20, SERVICE_REQUEST_TEMP_CREDIT = 21;

    /**
     * External targets of mixed kinds: some are display labels, some are Android package names,
     * and one is a deep-link prefix ending in a question mark.
     */
    String QIWI = "QiWI", TEKO = "teko", TCELL_UNISTREAM = "com.ltech.unistream", SBERBANK = "Sberbank", TCELL_TEZSUM = "pro.mwallet.tezsum", TCELL_SBERBANK = "android-app://ru.sberbankmobile/android-app/ru.sberbankmobile/payments/services/init?", ZOLOTAYAKORONA = "ZolotayaKorona", TEZSUM = "Tezsum", TCELL_CHAT_APP = "tj.tcell.chat";

    /**
     * JSON documents stored as escaped string literals; any edit must keep the inner quotes
     * escaped for the file to compile and the text to stay valid JSON.
     */
    String SBERBANK_IDS = "{\"cn\":{\"n\":\"Mobile Operator\",\"b\":\"284\",\"s\":\"755650067868\"},\"ns\":{\"greenfield1.online.sberbank.ru\":{\"p\":\"550652631\"},\"node1.online.sberbank.ru\":{\"p\":\"803236\"},\"node2.online.sberbank.ru\":{\"p\":\"500620468\"},\"node3.online.sberbank.ru\":{\"p\":\"500619893\"},\"node4.online.sberbank.ru\":{\"p\":\"500613725\"},\"node5.online.sberbank.ru\":{\"p\":\"500614282\"}, \"node6.online.sberbank.ru\":{\"p\":\"550652631\"},\"node0.online.sberbank.ru\":{\"p\":\"500621287\"}},\"at\":false}";
    String SBERBANK_VLS = "{\"vs\":[{\"n\":\"S755650067868A:PHONE_WORLD\",\"v\":\"TCell_telephone_number_value\"},{\"n\":\"S755650067868A:SUM_66\",\"v\":\"payment_amount_value\"}]}";


    /**
     * Request codes here share values with service ids above: PERMISSIONS_REQUEST_CAMERA and
     * SERVICE_AUTH_TOKEN are both 11, and REQUEST_FOR_CALL and SERVICE_AUTHORIZATION are both 101.
     */
    int PERMISSIONS_REQUEST_CAMERA = 11, CAMERA_REQUEST = 100, EIGHTY_THREE_MAX_LEN = 10, default_timeout_extended = 60000, REQUEST_FOR_CALL = 101, REQUEST_FORR_GENERAL = 102, V_NONE = -1;
    int  randomRequestLimit = 1000;
    /**
     * Keys for stored values and extras. USER_NUMBER and NUMBER both equal number, so they name
     * the same entry in any one store. APP_CONTACT_ID and APP_CONTACT_ID_IN_PHONE equal the extra
     * names the contact detail screen reads.
     */
    String USER_NAME = "firstName", USER_SURNAME = "lastName", USER_EMAIL = "email", USER_NUMBER = "number", PASSWORD = "password",
            SMS_RATE_SYNC = "smsRateSync",
            TCELL_NUMBER = "tcellNumber", SELECTED_LANG = "selectedLang", TOPUP_OTHERS = "others", PAYMENT_METHOD = "paymentMethod",
            MIN = "minutes", CURRENCY = "currency", DIALED_NUMBER = "dialedNumber",
            ISO_COUNTRY_CODE = "isoCountryCode", STATUS = "status", MSG = "msg", VERIFIED_ACCOUNT_NOTIFIED = "verifiedAccountNotified",
            REG_STATUS = "regStatus", HOME_BROADCAST_RECEIVER = "home", IDS = "ids", BANNER = "banner", SECONDARY_NO = "secondaryNo", BALANCE = "balance",
            DEVICE_TOKEN = "deviceToken", CUSTOMER_ID = "customerId", PHONE_NUMBER = "phoneNumber", IS_APP_CALL = "isAppCall", REFERRAL_ID = "referralId",
            DEVICE_TOKEN_UPDATED = "deviceTokenUpdated", IS_TCELL_NO = "isTcellNo", NEWS_BROADCAST_COUNT = "newsBroadcastCount", OFFER_BROADCAST_COUNT = "offerBroadcastCount",
            LAST_DIALED_NO = "lastDialedNumber", ENTERED_NUMBER = "enteredNumber", REGISTERED_NO = "phoneno", PLAN_ID = "planId", ENABLE_FORWARDING = "enableForwarding",
            SHOW_ALERT = "showAlert", IS_CONTACT_SYNC_DONE = "isContactSyncDone",
            APP_CONTACT_ID = "contactId", APP_CONTACT_ID_IN_PHONE = "contactIdInPhoneBook",
            NOTIFICATION_ACTION = "action", MISSED_CALL_NOTIFICATION = "missdedCall",
            TEMP_NAME = "tempName", TEMP_SUR_NAME = "tempSurName", TEMP_ID_NO = "tempIDno", TEMP_PHONENO = "tempPhoneno", TEMP_ALT_NUM = "tempAlternateNum", TEMP_NUM1 = "tempNum1",
            TEMP_NUM2 = "tempNum2", TEMP_NUM3 = "tempNum3", TEMP_NUM4 = "tempNum4", TEMP_NUM5 = "tempNum5",
            TEMP_NUM6 = "tempNum6", TEMP_NUM7 = "tempNum7", TEMP_NUM8 = "tempNum8", TEMP_NUM9 = "tempNum9", TEMP_NUM10 = "tempNum10",
            NUMBER = "number", IS_VIDEO_CALL = "isVideoCall", MISSEDCALL_COUNT = "missedCallCount";
}
