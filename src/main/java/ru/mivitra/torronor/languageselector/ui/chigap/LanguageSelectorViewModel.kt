/*
 * Starts the session terminator's clear tasks on each start and ignores their errors. On stop it
 * cancels that work with clear rather than dispose, so the same container can accept the next
 * start's subscription.
 */
package ru.mivitra.torronor.languageselector.ui.chigap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.mivitra.cmp.plib.api.interactors.TorronorSessionTerminator

class LanguageSelectorViewModel(
    application: Application,
    private val sessionTerminator: TorronorSessionTerminator
) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()

    fun onStart() {
        disposables.add(
            sessionTerminator.completeClearTasks()
                .onErrorComplete()
                .subscribe()
        )
    }

    fun onStop() {
        disposables.clear()
    }
}
