/*
 * Timber tree that discards every message, so planting it turns output off.
 */
package ru.mivitra.torronor.appbase.timber

import timber.log.Timber

class NoLoggingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        //No logging
    }
}
