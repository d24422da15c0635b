/*
 * Closed set of screen states that the fragment's render handles one by one. Variants are plain
 * classes, not data classes, so each posted state is a distinct object compared by identity.
 */
package ru.mivitra.settings.modules.sorting.ui

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem

sealed interface SortingViewState {
    class LoadingState: SortingViewState
    class SortingSelectedState: SortingViewState
    class CurrentSortingLoadedState(val settingItem: SettingItem): SortingViewState
    class CurrentSortingLoadedNoneState: SortingViewState
    class CurrentSortingLoadedErrorState(val text: String?): SortingViewState
    class ErrorState(val resIdText: Int): SortingViewState
    class ErrorMessageState(val text: String?): SortingViewState
}
