/*
 * Holds shared constants and no behavior: log tags, action strings, intent extra keys, and a few
 * timing and id numbers, grouped under the inline headings. As interface fields they are
 * implicitly public, static and final, so code reads them by name without any instance.
 */
package ru.mivitra.calllib.api;

public interface SipServiceContract {

    /**
     * These are compile-time constants, so other modules that read them copy the value in when
     * they are compiled; after a change, each such module must be rebuilt to see it.
     */
    String DEPRECATED_NOTIFICATION_CHANNEL_ID = "SipCallChannel";
    String DEPRECATED_NOTIFICATION_CHANNEL_NAME = "Call";
    //SIP service subcomponents:
    String LOG_TAG_LIB_LIFECYCLE = "SIP_CALL.libEvents";
    /**
     * All four log tags share the SIP_CALL. prefix, so log output from every subcomponent can be
     * matched on that prefix.
     */
    String LOG_TAG_CALL = "SIP_CALL.callEvents";
    String LOG_TAG_SERVICE_EVENTS = "SIP_CALL.serviceEvents";
    String LOG_TAG_MISC = "SIP_CALL.miscEvents";
    //Service actions:
    String INTENT_ACTION_INITIATE_INCOMING = "torronor:incall_by_push";
    /**
     * Action values start with torronor:, and the conference variants with torronor:conf:. Each
     * value must stay distinct, since two equal strings cannot be told apart by value.
     */
    String INTENT_ACTION_INITIATE_INCOMING_BY_IND = "torronor:incall_by_ind";
    String INTENT_ACTION_CANCEL_INCOMING_BY_PUSH = "torronor:cancel_by_push";
    String INTENT_ACTION_CONNECT_INCOMING_ASAP = "torronor:connect_asap";
    String INTENT_ACTION_DIAL = "torronor:dial";
    String INTENT_ACTION_DIAL_CONF = "torronor:conf:dial";
    String INTENT_ACTION_PROCESS_INCOMING = "torronor:notify";
    String INTENT_ACTION_PROCESS_INCOMING_CONF = "torronor:conf:notify";
    String INTENT_ACTION_ANSWER = "torronor:answer";
    String INTENT_ACTION_TOGGLE_SPEAKER = "torronor:toggleSpeaker";
    String INTENT_ACTION_TOGGLE_BT = "torronor:toggleBt";
    String INTENT_ACTION_TOGGLE_PHONE = "torronor:togglePhone";
    String INTENT_ACTION_MUTE = "torronor:toggleMute";
    String INTENT_ACTION_HANGUP = "torronor:hangup";
    String INTENT_ACTION_DECLINE = "torronor:decline";
    String INTENT_ACTION_ABORT_INCOMING = "torronor:abort_incoming_call";
    String INTENT_ACTION_CHOOSE_SPEAKER = "torronor:chooseSpeaker";
    String INTENT_ACTION_ENABLE_BT_SUPPORT = "torronor:enableBtSupport";
    String INTENT_ACTION_SET_PREVIEW_WINDOW = "torronor:setPreviewWindow";
    String INTENT_ACTION_SET_FEED_WINDOW = "torronor:setFeedWindow";
    String INTENT_ACTION_STOP_PREVIEW = "torronor:stopPreview";
    String INTENT_ACTION_STOP_FEED = "torronor:stopFeed";
    String INTENT_ACTION_TOGGLE_CAMERA = "torronor:toggleCamera";
    String INTENT_ACTION_START_VIDEO_STREAM = "torronor:startVideoStream";
    String INTENT_ACTION_STOP_VIDEO_STREAM = "torronor:stopVideoStream";
    //Intent extras:
    String KEY_INCOMING_CALL_IND = "incomingCallInd";
    /**
     * The stored key is number, not the constant's name, so any code that uses string literals
     * must use that value.
     */
    String KEY_CALLEE_NUMBER = "number";
    String KEY_IS_GSM_CALL = "isGsm";
    String KEY_IS_VIDEO_CALL = "isVideo";
    String KEY_CALL_ID = "callId";
    String KEY_CONF_ID = "confId";
    String KEY_CHAT_ID = "chatId";
    String KEY_LOGIN = "login";
    String KEY_VOICE_SERVER = "voiceServer";
    String KEY_SURFACE = "surface";
    /**
     * 2500 ms is 2.5 seconds; the two long values that follow carry no unit in their names.
     */
    int TONE_BUSY_DURATION_MS = 2500;
    long SERVICE_STOP_DELAY = 2000;
    int SERVICE_NOTIFICATION_ID = 15600;
    long NOTIFY_RESPONSE_WAITING_TIMEOUT = 5000;
}
