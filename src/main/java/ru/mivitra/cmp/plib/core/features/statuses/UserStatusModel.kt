/*
 * Defines user-status requests as PlibFunction values. Each one builds a fresh request object in
 * toPlibEntity. SetUserStatus is the only one that carries a parameter.
 */
package ru.mivitra.cmp.plib.core.features.statuses

import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.GetStatus_Req
import ru.mivitra.cmp.plibwrapper.GetSubsribersStatus_Req
import ru.mivitra.cmp.plibwrapper.SetUserStatus_Req

class UserStatusModel {

    sealed interface Action {
        data class SetUserStatus(val newStatus: UserStatusValue): PlibFunction {
            override fun toPlibEntity(): Function {
                return SetUserStatus_Req().apply {
                    // The status is sent in the form given by plibValue.
                    this.status = newStatus.plibValue
                }
            }
        }

        /**
         * Carries no parameters, so a bare GetStatus_Req is sent.
         */
        object GetStatus: PlibFunction {
            override fun toPlibEntity(): Function {
                return GetStatus_Req()
            }
        }

        /**
         * Builds the same request type as OnlineStatusModel.Action.GetOnlineStatuses.
         */
        object GetOnlineStatuses: PlibFunction {
            override fun toPlibEntity(): Function {
                return GetSubsribersStatus_Req()
            }
        }
    }
}
