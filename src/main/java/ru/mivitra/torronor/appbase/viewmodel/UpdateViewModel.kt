/*
 * Decides whether the running build needs an update prompt and publishes the result as an
 * UpdateViewState through LiveData. checkUpdateApp asks RemoteConfigProvider for update info, and
 * the callback compares the app's build version against it. It then does nothing, posts a
 * necessary-update prompt directly, or first asks UpdateInteractor and posts an optional prompt
 * only if that request succeeds. The interactor is unsubscribed when the ViewModel is cleared.
 */
package ru.mivitra.torronor.appbase.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.koin.core.component.KoinComponent

import ru.mivitra.torronor.appbase.data.models.AppInfo
import ru.mivitra.torronor.appbase.data.models.UpdateModel
import ru.mivitra.torronor.appbase.firebase.RemoteConfigProvider
import ru.mivitra.torronor.appbase.interactors.UpdateInteractor

import timber.log.Timber

internal class UpdateViewModel(
    private val remoteConfigProvider: RemoteConfigProvider,
    private val updateInteractor: UpdateInteractor,
    private val appInfo: AppInfo
) : ViewModel(), KoinComponent {

    /**
     * Created on first access; the states below are set with postValue, so the callbacks that
     * deliver them may run on any thread.
     */
    val states: MutableLiveData<UpdateViewState> by lazy { MutableLiveData<UpdateViewState>() }

    override fun onCleared() {
        super.onCleared()

        Timber.d("onCleared()")

        // Releases the interactor's subscription when the ViewModel is destroyed.
        updateInteractor.unsubscribe()
    }

    fun checkUpdateApp() {
        remoteConfigProvider.fetchUpdateInfo {
            handleUpdateAppInfo(it)
        }
    }

    private fun handleUpdateAppInfo(update: UpdateModel) {
        Timber.tag("App.Update.RemoteConfig").d(
            "app version: ${appInfo.buildVersion} " +
                    " from remoteconfig " +
                    " currentVersion: ${update.currentVersion} " +
                    "updateVersion: ${update.necessaryUpdateVersion}"
        )

        // Branches are tried in order and only the first match acts, so a build matching both
        // update checks gets only the necessary prompt. If no branch matches, no state is posted.
        when {
            appInfo.buildVersion.isEquals(update.currentVersion) -> {
                Timber.tag("App.Update.RemoteConfig").d("no action. version correct")
            }
            appInfo.buildVersion.isLessOrEquals(update.necessaryUpdateVersion) -> {
                Timber.tag("App.Update.RemoteConfig").d("need update version")
                showNecessaryUpdateDialog(update)
            }
            appInfo.buildVersion.isLessOrEquals(update.optionalUpdateVersion) -> {
                Timber.tag("App.Update.RemoteConfig").d("need update by time")
                requestOptionalUpdate(update)
            }

        }
    }

    /**
     * Errors are only logged, so a failed request leaves states unchanged and shows no dialog.
     */
    private fun requestOptionalUpdate(update: UpdateModel) {
        updateInteractor.requestOptionalUpdate(
            { showOptionalUpdateDialog(update) },
            { error ->
                Timber.d("requestOptionalUpdate() -> onError: ${error.javaClass.simpleName}, \n${error.message}")
            })
    }

    private fun showOptionalUpdateDialog(update: UpdateModel) {
        states.postValue(
            UpdateViewState.OptionalUpdate(
                urlMarket = update.urlMarket,
                localAppVersion = appInfo.buildVersion.fullVersion,
                actualAppVersion = update.currentVersion.fullVersion
            )
        )
    }

    private fun showNecessaryUpdateDialog(update: UpdateModel) {
        states.postValue(
            UpdateViewState.NecessaryUpdate(
                urlMarket = update.urlMarket,
                localAppVersion = appInfo.buildVersion.fullVersion,
                actualAppVersion = update.currentVersion.fullVersion
            )
        )
    }
}
