/*
 * Models file requests as plib functions. GetFileInfo turns a message id and a blob hash into an
 * FS_GetFileInfo_Req carrying both.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plibwrapper.FS_GetFileInfo_Req
import ru.mivitra.cmp.plibwrapper.Function

public sealed class FileActionModel {

    public data class GetFileInfo(private val smId: Long, private val hash: Long) : PlibFunction {
        /**
         * Each call creates a new request object with sm_id and hash copied from this model.
         */
        override fun toPlibEntity(): Function {
            return FS_GetFileInfo_Req().also {
                it.sm_id = smId
                it.hash = hash
            }
        }
    }
}
