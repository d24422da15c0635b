/*
 * Turns settings intents into actions and folds those actions into screen state. A load reads the
 * settings for the injected scope on the IO scheduler and emits Started, then Succeed or Failed. A
 * change writes the setting and, for the General scope only, updates the matching notification
 * channel. It then posts a load intent so the list is read again, and finally defers to the base
 * act.
 */
package ru.mivitra.notificationssettings.ui.ew.presentation

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.notificationssettings.domain.NotificationsSettingsCustomChannelsGateway
import ru.mivitra.notificationssettings.domain.NotificationsSettingsGeneralChannelsGateway
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.mvi.NotificationsSettingsAction
import ru.mivitra.notificationssettings.domain.model.mvi.NotificationsSettingsIntent
import ru.mivitra.notificationssettings.domain.model.mvi.NotificationsSettingsState
import ru.mivitra.shared.android.mvi.rx.MviViewModel

class NotificationsSettingsViewModel(
    private val interactor: NotificationsSettingsInteractor,
    private val scope: SettingsScope,
    private val customChannelsProvider: NotificationsSettingsCustomChannelsGateway,
    private val generalChannelsProvider: NotificationsSettingsGeneralChannelsGateway
) : MviViewModel<NotificationsSettingsIntent, NotificationsSettingsAction, NotificationsSettingsState, Nothing>(
    initialState = NotificationsSettingsState()
) {

    /**
     * A load emits SettingsLoadingStarted and then SettingsLoadingSucceed with the payload.
     * Because onErrorReturn comes after startWith, a failed read still gives Started and then
     * SettingsLoadingFailed, and the stream then ends normally. The reload after a change is
     * posted as a new intent, so it follows this same load path.
     */
    override fun act(
        state: NotificationsSettingsState,
        intent: NotificationsSettingsIntent
    ): Observable<NotificationsSettingsAction> = when (intent) {
        is NotificationsSettingsIntent.LoadNotificationsSettings -> interactor.getSettings(scope)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map<NotificationsSettingsAction> { NotificationsSettingsAction.SettingsLoadingSucceed(it) }
            .startWith(NotificationsSettingsAction.SettingsLoadingStarted)
            .onErrorReturn { NotificationsSettingsAction.SettingsLoadingFailed(it) }
        is NotificationsSettingsIntent.ChangeSetting -> interactor.setSetting(intent.setting)
            .subscribeOn(Schedulers.io())
            .toSingleDefault(true)
            .flatMap { changeNotificationChannel(intent.setting.name) }
            .doOnSuccess { postIntent(NotificationsSettingsIntent.LoadNotificationsSettings) }
            .flatMapObservable { super.act(state, intent) }
    }

    /**
     * fromCallable defers the channel call until subscription on the IO scheduler.
     */
    private fun changeNotificationChannel(name: SettingName): Single<Unit> =
        Single.fromCallable {
            // If the scope type differs from General, this returns Unit at once and leaves
            // channels untouched.
            if (scope.type != SettingsScope.General.type) return@fromCallable Unit

            // Only these three names trigger a channel call, and any other name does nothing. For
            // example, CALL_SOUND in the General scope calls changeIncallSoundSettings, and the
            // change flow then posts a reload.
            when (name) {
                SettingName.VIBRATING_ALERT -> generalChannelsProvider.changeIncallVibrationSettings()
                SettingName.CALL_SOUND -> generalChannelsProvider.changeIncallSoundSettings()
                SettingName.MESSAGE_SOUND -> generalChannelsProvider.changeMessageSoundSettings()
                else -> Unit
            }
        }
            .subscribeOn(Schedulers.io())

    /**
     * Started clears any earlier error. Succeed replaces the payload but leaves error as it is.
     * Failed keeps the last payload, so old settings stay in state next to the error.
     */
    override fun reduce(
        oldState: NotificationsSettingsState,
        action: NotificationsSettingsAction
    ): NotificationsSettingsState = when (action) {
        is NotificationsSettingsAction.SettingsLoadingStarted -> oldState.copy(isLoading = true, error = null)
        is NotificationsSettingsAction.SettingsLoadingSucceed -> oldState.copy(isLoading = false, payload = action.payload)
        is NotificationsSettingsAction.SettingsLoadingFailed -> oldState.copy(isLoading = false, error = action.error)
    }

}
