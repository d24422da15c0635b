/*
 * Defines online-status requests as PlibFunction values, each building its request object through
 * toPlibEntity.
 */
package ru.mivitra.cmp.plib.core.features.statuses

import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.GetSubsriberStatus_Req
import ru.mivitra.cmp.plibwrapper.GetSubsribersStatus_Req

class OnlineStatusModel {
    sealed interface Action {
        /**
         * Builds a fresh single-subscriber request each time, with num set to the given msisdn.
         */
        data class GetOnlineStatus(val msisdn: String): PlibFunction {
            override fun toPlibEntity(): Function {
                return GetSubsriberStatus_Req().apply {
                    this.num = msisdn
                }
            }
        }

        /**
         * Sends GetSubsribersStatus_Req with no fields set.
         */
        object GetOnlineStatuses: PlibFunction {
            override fun toPlibEntity(): Function {
                return GetSubsribersStatus_Req()
            }
        }
    }
}
