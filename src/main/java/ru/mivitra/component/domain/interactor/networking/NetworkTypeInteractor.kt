/*
 * Reports asynchronously whether media transfer is allowed right now.
 */
package ru.mivitra.component.domain.interactor.networking

import io.reactivex.Single

interface NetworkTypeInteractor {
    fun isMediaTransferAllowed(): Single<Boolean>
}
