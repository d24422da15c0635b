/*
 * Contract for an online check that reports its result as a Completable.
 */
package ru.mivitra.calllib.utils.plib

import io.reactivex.Completable

interface PlibOnlineValidator {
    fun isOnlineAsCompletable(): Completable
}
