/*
 * Builds a pjsua2 account configuration from the given fields, with voice QoS and no proxies. For
 * example, scheme "sip", user "100" and host "pbx" give the id "sip:100@pbx" and the registrar
 * "sip:pbx".
 */
package ru.mivitra.calllib.sip

import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.AuthCredInfo
import org.pjsip.pjsua2.pj_qos_type

class TorronorAccConfig(
    val username: String,
    val password: String,
    val host: String,
    val auth: String,
    val scheme: String
) {

    val accountConfig = AccountConfig().apply {
        mediaConfig.transportConfig.qosType = pj_qos_type.PJ_QOS_TYPE_VOICE
        setIdUri("$scheme:$username@${host}")
        regConfig.registrarUri = "$scheme:$host"
        // The realm "*" lets this credential answer a challenge from any realm.
        val authCreds = AuthCredInfo(auth, "*", username, 0, password)
        sipConfig.authCreds.add(authCreds)
        sipConfig.proxies.clear()
    }
}
