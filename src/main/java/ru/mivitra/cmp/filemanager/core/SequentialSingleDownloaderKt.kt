/*
 * Defines the downloader log tags and PublishSubject extensions that send an item, error or
 * completion only while the subject has observers. Events sent with no subscriber are dropped
 * rather than delivered.
 */
@file:JvmName("SequentialSingleDownloaderKt")

package ru.mivitra.cmp.filemanager.core

import io.reactivex.subjects.PublishSubject
import ru.mivitra.cmp.filemanager.core.models.BinaryResource
import ru.mivitra.cmp.filemanager.helpers.firstLog

internal const val MOD_TAG_DL = "PLIB/FILEMAN/SDL"
/**
 * Resolves to "PLIB/FILEMAN/SDL/HASH".
 */
internal const val MOD_TAG_HASH = "$MOD_TAG_DL/HASH"


internal fun PublishSubject<BinaryResource>.onNextIfObserved(item: BinaryResource) {
    if (hasObservers()) onNext(item)
}

internal fun PublishSubject<BinaryResource>.onErrorIfObserved(e: Throwable) {
    // The error goes through firstLog before it reaches observers.
    if (hasObservers()) onError(e.firstLog())
}

internal fun PublishSubject<BinaryResource>.onCompleteIfObserved() {
    if (hasObservers()) onComplete()
}
