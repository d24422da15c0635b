/*
 * Ties each status icon to its drawable and turns a UserStatus into one of these icons.
 */
package ru.mivitra.torronor.app.ew.shared.common.delegates

import androidx.annotation.DrawableRes

import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.torronor.app.ew.shared.common.R

enum class UserStatusIcon(@DrawableRes val resId: Int) {
    ONLINE(R.drawable.ic_poly_online),
    BUSY(R.drawable.ic_poly_busy),
    DND(R.drawable.ic_poly_dnd),
    PENDING(R.drawable.ic_poly_pending),
    CALLING(R.drawable.ic_poly_calling);

    companion object {

        /**
         * A null argument, a null status or any value not listed below falls to else and returns
         * null.
         */
        fun from(userStatus: UserStatus?): UserStatusIcon? {
            return when (userStatus?.status) {
                UserStatusValue.ONLINE -> ONLINE
                UserStatusValue.BUSY -> BUSY
                UserStatusValue.DND -> DND
                // These four distinct values all show the same PENDING drawable, so NOT_AT_WORK
                // and OUT_OF_PLACE look identical.
                UserStatusValue.OUT_OF_PLACE,
                UserStatusValue.OUT_OF_PLACE_AUTO,
                UserStatusValue.NOT_AT_WORK,
                UserStatusValue.INACTIVE_AUTO -> PENDING
                UserStatusValue.CALLING -> CALLING
                else -> null
            }
        }
    }
}
