/*
 * Describes blacklist requests as PlibFunction values, each turning itself into the matching
 * wrapper request object when toPlibEntity is called.
 */
package ru.mivitra.cmp.plib.core.features.blacklist

import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plibwrapper.BL_Add_Req
import ru.mivitra.cmp.plibwrapper.BL_Del_Req
import ru.mivitra.cmp.plibwrapper.BL_Get_Req
import ru.mivitra.cmp.plibwrapper.Function

class BlacklistModel {
    data class Add(val number: String): PlibFunction {
        override fun toPlibEntity(): Function {
            // Add and Remove both put the number into block_user, so only the request type tells
            // them apart.
            return BL_Add_Req().apply {
                block_user = number
            }
        }
    }
    data class Remove(val number: String): PlibFunction {
        override fun toPlibEntity(): Function {
            return BL_Del_Req().apply {
                block_user = number
            }
        }
    }

    /**
     * Get carries no data, so one shared object serves every call.
     */
    object Get: PlibFunction {
        override fun toPlibEntity(): Function {
            return BL_Get_Req()
        }
    }
}
