package ru.mivitra.torronor.appbase.viewmodel

import androidx.lifecycle.ViewModel
import ru.mivitra.torronor.appbase.interactors.SyncChatBotInteractor

/**
 * Runs the start-up synchronisation of the main screen: the chat bot settings from the registrar.
 */
class SyncViewModel(private val syncChatBotInteractor: SyncChatBotInteractor) : ViewModel() {

    fun onSync() {
        syncChatBotInteractor.syncChatBot()
    }

    override fun onCleared() {
        super.onCleared()
        syncChatBotInteractor.unsubscribe()
    }
}
