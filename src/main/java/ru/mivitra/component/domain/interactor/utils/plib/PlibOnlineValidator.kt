package ru.mivitra.component.domain.interactor.utils.plib

import io.reactivex.Single

/** Контракт валидатора статуса ONLINE PLib SDK */
interface PlibOnlineValidator {
    /** Синхронно (блокирующий вызов!) проверяет - находится ли PLib в статусе [SessionModel.ClientStatus.Online] */
    fun isOnline(): Boolean

    /** Асинхронно проверяет - находится ли PLib в статусе [SessionModel.ClientStatus.Online] (также контролирует время ожидания перехода в ONLINE) */
    fun isOnlineAsSingle(): Single<Boolean>
}
