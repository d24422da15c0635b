package ru.mivitra.calllog.api.di

/**
 * Defaults turn video, conference calls and the dialer on, and leave log deletion and multi-select
 * off unless passed.
 */
class CallLogApiComponent {

    /**
     * Job of this config:
     * Switching special calls' features on/off;
     */
    class Config (
        val supportVideoCalls : Boolean = true,
        val supportConfCalls : Boolean = true,
        val supportDialer : Boolean = true,
        val deleteCallLogAllow: Boolean = false,
        val multiSelectAllow: Boolean = false
    )



}
