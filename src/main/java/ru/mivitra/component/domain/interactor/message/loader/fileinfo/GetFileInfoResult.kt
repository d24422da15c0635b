/*
 * Pairs a task with its loaded TorronorFile, or with null and the error that ended the request.
 */
package ru.mivitra.component.domain.interactor.message.loader.fileinfo

import ru.mivitra.cmp.plib.api.TorronorFile

internal data class GetFileInfoResult(
    val task: GetFileInfoTask,
    val torronorFile: TorronorFile?,
    val error: Throwable? = null,
)
