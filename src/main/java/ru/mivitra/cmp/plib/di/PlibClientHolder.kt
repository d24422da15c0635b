/*
 * Loads the native "plib" library on demand and caches the Client built on top of it in the
 * companion object. create() returns the cached client, or on the first call loads the library and
 * constructs Client; any Throwable there is logged and turned into null, so callers must handle a
 * missing client. loadNativeLibrary() locks on the loaded flag so that System.loadLibrary is not
 * re-run after it succeeds.
 */
package ru.mivitra.cmp.plib.di

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import ru.mivitra.cmp.plibwrapper.Client

/**
 * The private constructor means all access goes through the companion.
 */
class PlibClientHolder private constructor() {
    companion object {
        private var plibClient: Client? = null

        fun create(): Client? = providePlibClient()

        val libraryLoaded: Boolean
            get() = _libraryLoaded.get()
        /**
         * This flag becomes true only after System.loadLibrary returns, and it also serves as the
         * lock object.
         */
        private val _libraryLoaded = AtomicBoolean(false)

        private fun providePlibClient(): Client? {
            // Later calls return the cached client without loading the library again.
            if (plibClient != null) return plibClient!!
            return try {
                loadNativeLibrary()
                plibClient = Client()
                plibClient!!
            } catch (t: Throwable) {
                // Failures, including those from Client construction, are logged and reported as
                // null instead of thrown.
                Log.e("PLIB/RX", "Critical: Unable to load or init plib: ${t.localizedMessage}")
                null
            }
        }

        fun loadNativeLibrary() {
            Log.d("PLIB/RX", "loadNativeLibrary() started")
            synchronized(_libraryLoaded) {
                if (!_libraryLoaded.get()) {
                    try {
                        Log.d("PLIB/RX", "loadNativeLibrary() trying to load \"plib\" on thread ${Thread.currentThread().name}")
                        System.loadLibrary("plib")
                        _libraryLoaded.set(true)
                        Log.d("PLIB/RX", "loadNativeLibrary() loaded")
                    } catch (t: Throwable) {
                        // The error is logged, not rethrown, and the flag stays false so that the
                        // next call tries the load again.
                        Log.e("PLIB/RX", "Critical: Unable to load plib: ${t.localizedMessage}")
                    }
                }
            }
        }
    }
}
