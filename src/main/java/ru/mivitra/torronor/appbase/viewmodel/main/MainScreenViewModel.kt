/*
 * Wraps each main-screen state in a LiveEvent and posts it to one LiveData; postValue allows calls
 * from any thread.
 */
package ru.mivitra.torronor.appbase.viewmodel.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.koin.core.component.KoinComponent

class MainScreenViewModel : ViewModel(), KoinComponent {

    val observable = MutableLiveData<LiveEvent>()

    /* User methods */
    fun post(state: MainViewState) = observable.postValue(LiveEvent(state))
}
