/*
 * Declares the fixed set of log scopes, each pairing a name and a title with a pipe-separated list
 * of tags. The enum wraps a TorronorLoggerScope per constant, and provide() exposes them as
 * EngineerLogger.Scope values.
 */
package ru.mivitra.feature.logging.domain

/**
 * Tags may repeat across scopes: "Online" is in SIP_CALL and NETWORKING, and "POWER" is in
 * SIP_CALL, PUSHES and POWER.
 */
enum class LogScopes(val item: TorronorLoggerScope) {
    SIP_CALL(TorronorLoggerScope(
        name = "SIP_CALL",
        tags = "SIP/CONF|PLIB/SIP|SIP/PCALL|PLIB/RX/ERROR|APP.SIP.CALL_ACTIVITY|SIP_CALL|Online|POWER",
        title = "SIP calls",
        default = true
    )),

    PUSHES(TorronorLoggerScope(
        name = "PUSHES",
        tags = "Push.NOTIFIER|PushHandler|POWER",
        title = "Pushes",
        default = true
    )),

    NOTIFICATIONS(TorronorLoggerScope(
        name = "NOTIFICATIONS",
        tags = "Notifications",
        title = "Notifications",
        default = true
    )),
    NETWORKING(TorronorLoggerScope(
        name = "NETWORKING",
        tags = "PLIB/SESSION|OKHTTP|PLIB/OKHTTP|PLIB/ONLINER|Online",
        title = "Network events and states",
        default = true
    )),

    /**
     * No default argument is given, so default is false; only SIP_CALL, PUSHES, NOTIFICATIONS,
     * NETWORKING and POWER pass true.
     */
    CONTACT_SYNC(TorronorLoggerScope(
        name = "CONTACT_SYNC",
        tags = "CONTACTX|CONTACTS|CONTACTS.SYNC|AD/SYNC/STRATEGY|CONTACT_SYNC|CONTACTS.SYNC.Avatar|AVATAR_SYNC|CONTACTS.SYNC.Avatar",
        title = "Contact synchronization"
    )),

    POWER(TorronorLoggerScope(
        name = "POWER",
        tags = "POWER",
        title = "Power events",
        default = true
    )),

    UNCAUGHT(TorronorLoggerScope(
        name = "UNCAUGHT",
        tags = "APP/RxUncaught",
        title = "Uncaught rx exceptions"
    )),

    PLIB_ERRORS(TorronorLoggerScope(
        name = "PLIB_ERRORS",
        tags = "PLIB/RX/ERROR",
        title =  "Plib errors only"
    )),

    PLIB(TorronorLoggerScope(
        name = "PLIB",
        tags = "PLIB",
        title =  "All plib logs (large output)"
    )),

    /**
     * Its tag string is "*" rather than a list of tag names.
     */
    FULL(TorronorLoggerScope(
        name = "FULL",
        tags = "*",
        title =  "All application logs (huge output)"
    )),
    ;

    companion object {
        /**
         * Returns one scope per constant, in declaration order, so SIP_CALL comes first and FULL
         * last.
         */
        fun provide(): List<EngineerLogger.Scope> = LogScopes.values()
            .map { it.item }
    }
}
