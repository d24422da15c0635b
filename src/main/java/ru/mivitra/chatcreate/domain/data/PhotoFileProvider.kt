/*
 * Contract for turning an optional photo URI string into a File, delivered asynchronously as an
 * RxJava Single.
 */
package ru.mivitra.chatcreate.domain.data

import android.content.Context
import io.reactivex.Single
import java.io.File

interface PhotoFileProvider {
    fun getFile(context: Context, photoUri: String?): Single<File>
}
