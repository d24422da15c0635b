/*
 * Combines the list of chat background image URLs with the URL currently selected for a profile
 * scope. Image names come from a REST request and are turned into URLs by ChatBackgroundsProvider,
 * while the selection is read from and written to settings under one fixed key. A URL stored by
 * setChatBackgroundSelected is therefore what getDetailedBackgrounds later reports as selected for
 * the same scope.
 */
package ru.mivitra.chatbackgroundselector.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.utils.toSettingsScope
import ru.mivitra.chatbackgroundselector.domain.data.rest.RestProvider
import ru.mivitra.chatbackgroundselector.domain.model.DetailedBackgrounds
import ru.mivitra.chatbackgroundselector.domain.provider.ChatBackgroundsProvider
import timber.log.Timber

class ChatBackgroundSelectorInteractor(
    private val chatBackgroundsProvider: ChatBackgroundsProvider,
    private val settingsProvider: SettingsProvider,
    private val restProvider: RestProvider,
) {

    /**
     * Writes the URL under the same key that getSelectedChatBackground reads, in the settings
     * scope derived from the profile scope.
     */
    fun setChatBackgroundSelected(
        scope: ProfileScope,
        chatBackgroundUrl: String
    ): Completable =
        settingsProvider.setSetting(
            SettingItem(
                scope.toSettingsScope(),
                "ru.mivitra.coredata.CHATBACKGROUND",
                chatBackgroundUrl
            )
        )

    fun getDetailedBackgrounds(scope: ProfileScope): Single<DetailedBackgrounds> {
        // zip subscribes to both sources and emits only once both succeed; an error from either
        // one fails the whole result.
        return Single.zip(
            getChatBackgrounds(), getSelectedChatBackground(scope),
            { backgrounds, selectedBackground ->
                DetailedBackgrounds(
                    backgrounds,
                    selectedBackground
                )
            }
        )
            .doOnSuccess {
                Timber.d("newChatBackgrounds: $it")
            }

    }

    /**
     * The REST response supplies only image names, and the provider maps them to full URLs.
     */
    private fun getChatBackgrounds(): Single<List<String>> = restProvider.requestChatBackgroundsNames()
        .doOnSuccess {
            Timber.d("getChatBackgrounds() -> requestChatBackgroundsNames: $it")
        }
        .flatMap { response ->
            chatBackgroundsProvider.getChatBackgrounds(response.backsgrounds)
        }

    /**
     * When no setting has the key, the empty string is returned instead of null, so the zip always
     * gets a value.
     */
    private fun getSelectedChatBackground(scope: ProfileScope): Single<String> =
        settingsProvider.getSettings(scope.toSettingsScope())
            .map { settingsItem: List<SettingItem> ->
                settingsItem.firstOrNull { it.name == "ru.mivitra.coredata.CHATBACKGROUND" }?.value
                    ?: ""
            }
}
