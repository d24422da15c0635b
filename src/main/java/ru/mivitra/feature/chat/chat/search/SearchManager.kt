/*
 * Wires chat search together: chat actions go to the input controller, chat state goes to the
 * navigation controller, and the input controller's callbacks send results on to navigation or to
 * the search monitor. The manager holds no search state of its own and only relays between these
 * three collaborators. The input controller is created and given its callbacks during
 * construction, while the navigation controller is built only on first use.
 */
package ru.mivitra.feature.chat.chat.search

import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.search.input.SearchInputController
import ru.mivitra.feature.chat.chat.search.input.SearchInputControllerImpl
import ru.mivitra.feature.chat.chat.search.monitor.SearchMonitor
import ru.mivitra.feature.chat.chat.search.navigation.SearchNavigationController
import ru.mivitra.feature.chat.chat.search.navigation.SearchNavigationControllerImpl

/**
 * Класс менеджера для управления поиском в чате
 *
 * @param fragment - фрагмент, внутри которого использовать поиск
 * @param recyclerView - список сообщений фрагмента
 * @param chatId - идентификатор чата
 * @param defaultSearchQuery - запрос для автоматического дозаполнения в поиске (опционально)
 */
class SearchManager(
    private val fragment: ChatFragment,
    private val recyclerView: RecyclerView?,
    private val chatId: Long,
    private val defaultSearchQuery: String?
) : ChatActionProcessor, KoinComponent {

    private val inputController: SearchInputController by lazy {
        SearchInputControllerImpl(fragment, chatId, defaultSearchQuery)
    }

    private val navigationController: SearchNavigationController by lazy {
        SearchNavigationControllerImpl(fragment, recyclerView)
    }

    /**
     * Koin resolves this on first access, so its definition must be registered before the first
     * search request update arrives.
     */
    private val searchMonitor: SearchMonitor by inject()

    init {
        // Creates the input controller right away, so its callbacks are in place before any action
        // is processed.
        initInputController()
    }

    override fun processAction(action: ChatAction) {
        inputController.processAction(action)
    }

    fun updateState(state: ChatState) {
        // If no search callback has run yet, this first call creates the navigation controller.
        navigationController.updateState(state)
    }

    private fun initInputController() {
        inputController.setActions(
            onHideSearchResultAction = {
                navigationController.onHideSearchResult()
            },
            onShowSearchResultAction = { result: List<SmartSearchResultDto> ->
                navigationController.onShowSearchResult(result)
            },
            onUpdateSearchRequestAction = { newRequest, result ->
                searchMonitor.updateSearchRequest(newRequest, result)
            }
        )
    }
}
