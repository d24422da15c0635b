/*
 * Contract for joining an active conference or starting one for a chat.
 */
package ru.mivitra.calllib.conf

import ru.mivitra.android.torronor.sip.api.conf.ActiveConf

interface ConfCallInteractor {
    fun join(conf: ActiveConf)
    fun start(chatId: Long)
}
