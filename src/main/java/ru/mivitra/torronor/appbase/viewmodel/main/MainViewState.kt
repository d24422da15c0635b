/*
 * Closed set of main-screen states; two carry a page id, and two are singleton objects with no
 * data.
 */
package ru.mivitra.torronor.appbase.viewmodel.main

sealed class MainViewState {
    data class BadgeCounter(val pageId: Int) : MainViewState()
    data class ViewPager(val pageId: Int) : MainViewState()

    object NavigateSettings : MainViewState()
    object RefreshHomeEvents : MainViewState()
}
