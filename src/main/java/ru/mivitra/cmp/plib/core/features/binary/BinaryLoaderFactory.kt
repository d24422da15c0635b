/*
 * Lets callers swap how download and upload actions are built for a fragment and its request id.
 * Downloads yield FS_GetFile_Rsp subtypes and uploads yield FS_PutFile_Rsp subtypes.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plibwrapper.FS_GetFile_Rsp
import ru.mivitra.cmp.plibwrapper.FS_PutFile_Rsp

abstract class BinaryLoaderFactory {

    abstract fun provideDownloader(
        fragment: BinaryFragment,
        requestId: Long
    ): DownloadFragmentAction<out FS_GetFile_Rsp>

    abstract fun provideUploader(
        fragment: BinaryFragment,
        requestId: Long
    ): UploadFragmentAction<out FS_PutFile_Rsp>

}
