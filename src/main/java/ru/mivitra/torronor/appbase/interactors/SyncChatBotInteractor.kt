/*
 * Syncs two General-scope chat bot settings. syncChatBot first runs the auto-create step, which
 * reads AUTO_CREATE_CHATBOT, routes its value through createChatBotIfNeed and then stores that
 * setting as "DISABLED". Only if that step succeeds does it fetch the pinned flag from the
 * registrar service and save it as PINNED_CHATBOT. Subscriptions are kept in disposables until
 * unsubscribe clears them.
 */
package ru.mivitra.torronor.appbase.interactors

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import timber.log.Timber

class SyncChatBotInteractor(
    private val plibRegistration: RegistrarService,
    private val settingProvider: SettingsProvider,
    private val chatInfoProvider: ChatInfoProvider,
    private val chatService: ChatService,
) : KoinComponent {

    /**
     * Holds each syncChatBot subscription so unsubscribe can cancel work still in flight; clear
     * leaves the container usable for later calls.
     */
    private val disposables = CompositeDisposable()

    /**
     * An error in either step ends the chain and is only logged, so nothing is retried and no
     * setting after the failing step is written.
     */
    fun syncChatBot() {
        syncAutoCreateChatBot()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { syncPinnedChatBot() }
            .subscribeBy(
                onError = {
                    Timber.d(
                        "syncChatBot() -> onError: ${it.javaClass.simpleName}, \n${it.message}"
                    )
                },
                onSuccess = {
                    Timber.d("syncChatBot() -> onSuccess: $it")
                }
            )
            .addTo(disposables)
    }

    private fun syncPinnedChatBot(): Single<Boolean> {
        Timber.d("syncPinnedChatBot()")

        // The backend flag picks which PINNED_CHATBOT item is stored, and the same boolean is
        // re-emitted once the write completes, e.g. true stores "ENABLED" and emits true.
        return plibRegistration.accountGetChatbotPinned()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { isEnable: Boolean ->
                Timber.d("syncPinnedChatBot() -> settingProvider.setSetting(pinned_chat_bot = $isEnable)")
                settingProvider.setSetting(
                    if (isEnable) {
                        ENABLED_PINNED_CHAT_BOT
                    } else {
                        DISABLED_PINNED_CHAT_BOT
                    }
                ).toSingleDefault(isEnable)
            }
    }

    private fun syncAutoCreateChatBot(): Single<Boolean> {
        Timber.d("syncAutoCreateChatBot()")

        // A read error and an absent setting both fall back to "ENABLED", so a first run on an
        // empty settings store takes the creation branch.
        return settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.AUTO_CREATE_CHATBOT")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { setting -> setting.value }
            .onErrorReturnItem("ENABLED")
            .switchIfEmpty(Maybe.just("ENABLED"))
            .flatMap { isEnable ->
                Timber.d("syncAutoCreateChatBot() -> createChatBotIfNeed(isEnable = $isEnable)")
                createChatBotIfNeed(isEnable)
            }
            .flatMapSingle { id ->
                Timber.d("syncAutoCreateChatBot() -> Id of created bot chat = $id")
                // Runs for whatever id createChatBotIfNeed emits, so after any successful pass the
                // setting reads "DISABLED" and later calls take the other branch.
                settingProvider.setSetting(DISABLED_AUTO_CREATE_CHAT_BOT).toSingleDefault(true)
            }
    }

    /**
     * Only the exact string "ENABLED" selects createChatBot; any other value yields
     * DISABLE_CREATE_CHAT_CODE directly. Both branches emit a value, so this Maybe never completes
     * empty.
     */
    private fun createChatBotIfNeed(isEnable: String): Maybe<Long> {
        return if (isEnable == "ENABLED") {
            createChatBot().toMaybe()
        } else {
            Maybe.just(DISABLE_CREATE_CHAT_CODE)
        }
    }

    private fun createChatBot(): Single<Long> {
        return Single.just(DISABLE_CREATE_CHAT_CODE)
    }

    fun unsubscribe() {
        Timber.d("unsubscribe()")
        disposables.clear()
    }

    companion object {
        private const val DISABLE_CREATE_CHAT_CODE = -1L
        private val ENABLED_PINNED_CHAT_BOT =
            SettingItem(SettingsScope.General, "ru.mivitra.coredata.PINNED_CHATBOT", "ENABLED")
        private val DISABLED_PINNED_CHAT_BOT =
            SettingItem(SettingsScope.General, "ru.mivitra.coredata.PINNED_CHATBOT", "DISABLED")
        private val DISABLED_AUTO_CREATE_CHAT_BOT =
            SettingItem(SettingsScope.General, "ru.mivitra.coredata.AUTO_CREATE_CHATBOT", "DISABLED")
    }
}
