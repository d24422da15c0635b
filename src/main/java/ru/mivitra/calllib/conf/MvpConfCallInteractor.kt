/*
 * Turns a request to join an existing conference, or to start one in a chat, into a call command
 * and hands it to the call layer. Each request builds a ConfParams and fills it in step by step
 * with copies: the caller's msisdn, the chat's participants and the backend's ActiveConf. It then
 * checks the result with the validator and maps it to a command. The work runs on the io
 * scheduler. Params that fail the check complete without emitting, and errors are only logged.
 */
package ru.mivitra.calllib.conf

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.calllib.CallInteractor
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.cmp.plib.api.TorronorBackend
import timber.log.Timber

class MvpConfCallInteractor(
    callInteractor: CallInteractor,
    private val pSipService: TorronorBackend.SipService,
    private val chatInfoProvider: ChatInfoProvider,
    private val sessionProvider: UserSessionProvider
): ConfCallInteractor {

    companion object {

        private const val TAG = "SIP/CONF/INTR"

    }

    /**
     * Commands reach the call layer only because init passes this subject to processCommands. A
     * PublishSubject does not replay, so a command sent with no subscriber is lost.
     */
    private val callCommandPublisher = PublishSubject.create<CallInteractor.CallCommand>()

    init {
        callInteractor.processCommands(callCommandPublisher)
    }

    /**
     * Join existing [ActiveConf].
     */
    override fun join(conf: ActiveConf) {
        Timber.tag(TAG).i("join($conf) invoked")

        // Join does not dial or collect participants; the ActiveConf comes from the caller and
        // only the user's msisdn is added.
        Single.just(createConfParams(conf))
            .flatMap(::getMe)
            .filter(ConfParams::validator)
            .map(::toCallCommand)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { Timber.tag(TAG).d("join($conf) $it") }
            .subscribeBy(
                onSuccess = callCommandPublisher::onNext,
                onError = { Timber.tag(TAG).e("join($conf) error ${it.localizedMessage}") }
            )
    }

    /**
     * Start new conference call in the chat [chatId].
     */
    override fun start(chatId: Long) {
        // Start uses a freshly generated call id, gathers the chat's participants and dials the
        // backend. The ActiveConf that dialConf returns is copied into the params.
        Single.just(createConfParams(chatId))
            .flatMap(::getWholeParty)
            .flatMap(::getMe)
            .flatMap(::requestConf)
            .filter(ConfParams::validator)
            .map(::toCallCommand)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = callCommandPublisher::onNext,
                onError = { Timber.tag(TAG).e("start($chatId) error ${it.localizedMessage}") }
            )
    }

    private fun createConfParams(activeConf: ActiveConf): ConfParams {
        return ConfParams(
            chatId = activeConf.chatId,
            callId = CallId(activeConf.callId),
            activeConf = activeConf
        )
    }

    private fun createConfParams(chatId: Long): ConfParams {
        return ConfParams(
            chatId = chatId,
            callId = CallId.generate()
        )
    }

    internal fun getMe(confParams: ConfParams): Single<ConfParams> {
        // If the session source completes empty, the params pass through unchanged with me still
        // null, and the validator later drops them.
        return sessionProvider.getSessionInfo()
            .map {
                confParams.copy(me = it.msisdn)
            }
            .toSingle(confParams)
    }

    internal fun getWholeParty(confParams: ConfParams): Single<ConfParams> {
        return chatInfoProvider.getChatInfo(confParams.chatId)
            .map {
                // A null participant list becomes empty, so the conference is dialled with no
                // party.
                it.participantsMsisdn ?: emptyList()
            }
            .map { confParams.copy(party = it) }
    }

    internal fun requestConf(confParams: ConfParams): Single<ConfParams> {
        return pSipService.dialConf(
            confParams.callId.value,
            confParams.chatId,
            confParams.party
        ).map { confParams.copy(activeConf = it) }
    }

    internal fun toCallCommand(confParams: ConfParams): CallInteractor.CallCommand {
        val activeConf = confParams.activeConf

        // Only an ActiveConf whose exists flag is true produces a join command. For example, join
        // with exists false still ends as a ConfCall start command.
        return if (activeConf == null || activeConf.exists.not()) {
            toStartConfCallCommand(confParams)
        } else {
            toJoinConfCommand(confParams)
        }
    }

    private fun toJoinConfCommand(confParams: ConfParams): CallInteractor.CallCommand {
        val conf = confParams.activeConf

        return when {
            conf != null && conf.exists -> {
                // asap is always true here, since the conference already exists.
                CallInteractor.CallCommand.HandleIncomingConf(
                    confId = conf.confId,
                    callId = CallId(conf.callId),
                    chatId = confParams.chatId,
                    voice = conf.voice,
                    me = confParams.me!!,
                    asap = true
                )
            }

            else -> toStartConfCallCommand(confParams)
        }
    }

    private fun toStartConfCallCommand(confParams: ConfParams): CallInteractor.CallCommand {
        val conf = confParams.activeConf!!

        return CallInteractor.CallCommand.ConfCall(
            callId = CallId(conf.callId),
            chatId = confParams.chatId,
            voice = conf.voice,
            confId = conf.confId,
            me = confParams.me!!
        )
    }

    internal data class ConfParams(
        val chatId: Long,
        val callId: CallId,
        val me: String? = null,
        val party: List<String> = emptyList(),
        val activeConf: ActiveConf? = null
    ) {

        /**
         * Filters out params that cannot make a command. For example, chatId 0 or a blank msisdn
         * means nothing is emitted.
         */
        fun validator(): Boolean {
            return chatId > 0L
                && callId.value.isNotBlank()
                && this.me.isNullOrBlank().not()
                && with(activeConf) {
                    // Inside with(activeConf), voice, confId and callId are the conference's own
                    // fields, not the outer CallId.
                    this != null
                    && voice.isNotBlank()
                    && confId.isNotBlank()
                    && callId.isNotBlank()
                }
        }

    }

}
