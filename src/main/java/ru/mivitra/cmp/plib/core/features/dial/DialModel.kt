/*
 * Call-related requests are modelled as Action values that each build a native plib request on
 * demand through toPlibEntity. A caller creates an action with its parameters, then calls
 * toPlibEntity to get a new wrapper Function whose fields are copied from those parameters. Kotlin
 * types are converted to the wrapper's field types along the way: Int to Short, Long to BigInteger
 * and List to a string vector. Most actions use only their own values, but CancelDial also reads
 * the session's number when it converts.
 */
package ru.mivitra.cmp.plib.core.features.dial

import java.math.BigInteger
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.toStringVector
import ru.mivitra.cmp.plibwrapper.CallHistoryDel_Req
import ru.mivitra.cmp.plibwrapper.CallHistory_Req
import ru.mivitra.cmp.plibwrapper.CallsBadge_Req
import ru.mivitra.cmp.plibwrapper.CallsHistoryDel_Req
import ru.mivitra.cmp.plibwrapper.Cancel_Req
import ru.mivitra.cmp.plibwrapper.Conf_GetActive_Req
import ru.mivitra.cmp.plibwrapper.Conf_Info_Req
import ru.mivitra.cmp.plibwrapper.Conf_Req
import ru.mivitra.cmp.plibwrapper.Dial_Req
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.GetRouteDirection_Req
import ru.mivitra.cmp.plibwrapper.SetRouteDirection_Req

class DialModel {
    /**
     * Sealed, so every request kind is one of the types nested here, and a when over Action can
     * cover them all.
     */
    sealed interface Action {
        data class DialRequest(
            val rcptNumber: String,
            val thisNumber: String,
            val callId: String,
            val channel: Int,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Dial_Req().apply {
                    call_id = callId
                    dnum = rcptNumber
                    snum = thisNumber
                    // toShort keeps only the low 16 bits, so a channel of 70000 arrives as 4464;
                    // values from -32768 to 32767 pass unchanged. The label selects the outer
                    // property, because inside apply the bare name channel means the request's own
                    // field.
                    channel = this@DialRequest.channel.toShort()
                }
            }
        }

        data class CancelDial(
            val rcptNumber: String,
            val callId: String,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Cancel_Req().apply {
                    call_id = callId
                    dnum = rcptNumber
                    // The source number is not held by the action but read from SessionModel when
                    // toPlibEntity runs, so it reflects the session at conversion time rather than
                    // at creation.
                    snum = SessionModel.userMsisdn
                }
            }
        }

        data class SetRouteDirection(
            val route: Short,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return SetRouteDirection_Req().apply {
                    direction = route
                }
            }
        }

        /**
         * Parameterless requests are singletons, yet each conversion still builds a new request
         * object.
         */
        object GetRouteDirection : PlibFunction {
            override fun toPlibEntity(): Function {
                return GetRouteDirection_Req()
            }
        }

        data class CallHistoryDelete(
            val callId: String,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return CallHistoryDel_Req().apply {
                    call_id = callId
                }
            }
        }

        data class CallHistoryDeleteList(
            val callIds: List<String>,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return CallsHistoryDel_Req().apply {
                    // The whole id list goes out in one request, unlike CallHistoryDelete, which
                    // carries a single call id.
                    call_ids = callIds.toStringVector()
                }
            }
        }

        data class RequestCallHistory(
            val historyIndex: Long,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return CallHistory_Req().apply {
                    call_id = "123"
                    // BigInteger.valueOf keeps the full signed Long, so the history index is
                    // passed without loss.
                    hindex = BigInteger.valueOf(historyIndex)
                }
            }
        }

        object GetCallBadge : PlibFunction {
            override fun toPlibEntity(): Function {
                return CallsBadge_Req()
            }
        }

        data class ConfRequest(
            val callId: String,
            val chatId: Long,
            val members: List<String>,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Conf_Req().apply {
                    call_id = callId
                    // The chat id is widened to BigInteger the same way, and the member list
                    // becomes the request's numbers vector.
                    chat_id = BigInteger.valueOf(chatId)
                    numbers = members.toStringVector()
                }
            }
        }

        object ConfGetActive : PlibFunction {
            override fun toPlibEntity(): Function {
                return Conf_GetActive_Req()
            }
        }

        data class ConfInfo(
            val callId: String,
            val chatId: Long,
            val confId: String,
            val voice: String,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Conf_Info_Req().apply {
                    chat_id = BigInteger.valueOf(chatId)
                    call_id = callId
                    conf_id = confId
                    // The voice string is stored as the voice server field, while the call, chat
                    // and conference ids are copied as given.
                    voice_server = voice
                }
            }
        }
    }
}
