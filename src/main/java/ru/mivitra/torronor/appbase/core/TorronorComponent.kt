/*
 * Contract for parts that attach to a parent, which exposes the host Activity.
 */
package ru.mivitra.torronor.appbase.core

import android.app.Activity

interface TorronorComponent {
    fun attachTo(parent: ParentComponent)

    interface ParentComponent {
        val activity: Activity
    }
}
