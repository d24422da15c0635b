/*
 * Relays options-menu commands to lifecycle-bound observers through one LiveData holding
 * OptionsMenu.State, where each call replaces the held state.
 */
package ru.mivitra.torronor.lib.android.view.model

import androidx.annotation.MenuRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class ChildOptionsMenuViewModel : ViewModel() {

    private val state = MutableLiveData<OptionsMenu.State>()

    fun observe(owner: LifecycleOwner, observer: Observer<OptionsMenu.State>) {
        state.observe(owner, observer)
    }

    /**
     * Observers of the owner are removed before the reset, so they do not receive Empty, and
     * setting the value directly needs the main thread, unlike the posting methods.
     */
    fun cancel(owner: LifecycleOwner) {
        state.removeObservers(owner)
        state.value = OptionsMenu.State.Empty
    }

    fun post(states: OptionsMenu.State.Composite) {
        state.postValue(states)
    }

    fun inflate(@MenuRes menuId: Int) {
        state.postValue(OptionsMenu.State.Inflate(menuId))
    }

    fun update(visibility: OptionsMenu.State.UpdateVisibility) {
        state.postValue(visibility)
    }

    fun select(id: Int) {
        state.postValue(OptionsMenu.State.Selected(id))
    }
}
