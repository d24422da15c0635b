/*
 * Ignores the file and wraps a fresh RbAvatarManager id in a Single. The id is generated when this
 * is invoked, not on subscription.
 */
package ru.mivitra.rbgroupchatprofile.domain

import io.reactivex.Single
import io.reactivex.SingleSource

import java.io.File

import ru.mivitra.rbgroupchatprofile.domain.util.RbAvatarManager

internal object GenerateAvatarId : (File) -> SingleSource<Long> {
    override fun invoke(file: File): SingleSource<Long> {
        return Single.just(RbAvatarManager.generateId())
    }
}
