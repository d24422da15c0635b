/*
 * Declares a sealed set of subscription events with one data-free case, GroupLeft.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.group

sealed class RbGroupSubscription {
    object GroupLeft : RbGroupSubscription()
}
