/*
 * Fetches Firebase Remote Config values and turns them into an UpdateModel for the caller. The
 * init block applies default settings when the instance is created. fetchUpdateInfo then fetches
 * and activates values, and its completion listener parses four keys into version models. The
 * callback runs only if the fetch succeeds and all three version strings parse; otherwise nothing
 * is delivered, and failure is only logged.
 */
package ru.mivitra.torronor.appbase.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import ru.mivitra.torronor.appbase.data.models.BuildVersion
import ru.mivitra.torronor.appbase.data.models.UpdateModel
import timber.log.Timber

class RemoteConfigProvider {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Returns at once; onSuccessAction is invoked later from the task's completion listener, or
     * not at all.
     */
    fun fetchUpdateInfo(onSuccessAction: (UpdateModel) -> Unit) {
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { task -> fetchUpdateInfoCompleteListener(task, onSuccessAction) }
    }

    private fun fetchUpdateInfoCompleteListener(
        task: Task<Boolean>,
        onSuccessAction: (UpdateModel) -> Unit
    ) {
        if (task.isSuccessful) {
            val model = parseUpdateInfo()
            // A null model, caused by any unparsable version, skips the callback without notice.
            model?.let(onSuccessAction)

            Timber.tag(TAG_APP_REMOTE_CONFIG).d("Remote config data: $remoteConfig")
        } else {
            Timber.tag(TAG_APP_REMOTE_CONFIG).d("Config params failed")
        }
    }

    /**
     * Chooses between the DEBUG_-prefixed key set and the plain key set according to isDebugBuild.
     */
    private fun parseUpdateInfo(): UpdateModel? {
        return if (isDebugBuild()) {
            parseUpdateModel(
                "DEBUG_market_url",
                "DEBUG_current_version",
                "DEBUG_update_version",
                "DEBUG_update_version_optional"
            )
        } else {
            parseUpdateModel(
                "market_url",
                "current_version",
                "update_version",
                "update_version_optional"
            )
        }
    }

    private fun parseUpdateModel(
        keyMarketUrl: String,
        keyCurrentVersion: String,
        keyUpdateVersion: String,
        keyUpdateVersionOptional: String
    ): UpdateModel? {
        val marketUrlValue = remoteConfig.getString(keyMarketUrl)
        val currentVersionValue = remoteConfig.getString(keyCurrentVersion)
        val updateVersionValue = remoteConfig.getString(keyUpdateVersion)
        val updateVersionOptionalValue = remoteConfig.getString(keyUpdateVersionOptional)

        Timber.tag(TAG_APP_REMOTE_CONFIG).d("Values: $currentVersionValue, $updateVersionValue, " +
                "$updateVersionOptionalValue, $marketUrlValue")
        // Each of the three versions must parse, and the first null aborts the whole model; the
        // market URL is passed through unchecked.
        val currentVersionModel = BuildVersion.createModel(currentVersionValue) ?: return null
        val updateVersionModel = BuildVersion.createModel(updateVersionValue) ?: return null
        val updateVersionOptionalModel = BuildVersion.createModel(updateVersionOptionalValue) ?: return null

        return UpdateModel(
            currentVersion = currentVersionModel,
            necessaryUpdateVersion = updateVersionModel,
            optionalUpdateVersion = updateVersionOptionalModel,
            urlMarket = marketUrlValue
        )
    }

    private fun isDebugBuild(): Boolean {
        return false
    }

    companion object {

        private const val TAG_APP_REMOTE_CONFIG = "App.RemoteConfig"
    }

    /**
     * remoteConfig is declared above this block, so it is already set when the block runs. The
     * builder sets no options, so defaults apply, and the async settings call is not awaited.
     */
    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
    }
}
