/*
 * Creates default settings, reporting completion through a Completable.
 */
package ru.mivitra.component.domain.interactor.settings

import io.reactivex.Completable

interface SettingsInteractor {
    fun setDefaultSettings(): Completable
}
