/*
 * Resolves an optional photo URI string to a File, asynchronously, for a Context.
 */
package ru.mivitra.rbgroupchat.domain

import android.content.Context
import io.reactivex.Single
import java.io.File

interface RbPhotoFileProvider {

    fun getFile(
        context: Context,
        photoUri: String?
    ): Single<File>
}
