/*
 * Writes an info log under the LIFECYCLE tag for each fragment lifecycle callback from onAttach to
 * onDetach, and names the fragment through its toString(). Every override is @CallSuper, so a
 * subclass that calls super keeps both the framework behaviour and the log line. Most callbacks
 * log after super returns, so an entry marks a step that has finished. onCreateView logs before
 * delegating because it returns super's view directly.
 */
package ru.mivitra.torronor.shared.android.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import timber.log.Timber

abstract class LoggingFragmentDecorator : Fragment() {

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Timber outputs nothing unless a tree has been planted, so these calls are silent without
        // one.
        Timber.tag("LIFECYCLE").i("$this: onAttach()")
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("LIFECYCLE").i("$this: onCreate()")
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // BaseFragment reaches this method only when its layoutResource is null; otherwise it
        // inflates without calling super, and this line is not logged.
        Timber.tag("LIFECYCLE").i("$this: onCreateView()")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("LIFECYCLE").i("$this: onViewCreated()")
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.tag("LIFECYCLE").i("$this: onActivityCreated()")
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        Timber.tag("LIFECYCLE").i("$this: onStart()")
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        Timber.tag("LIFECYCLE").i("$this: onResume()")
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        Timber.tag("LIFECYCLE").i("$this: onPause()")
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        Timber.tag("LIFECYCLE").i("$this: onStop()")
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.tag("LIFECYCLE").i("$this: onDestroyView()")
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("LIFECYCLE").i("$this: onDestroy()")
    }

    @CallSuper
    override fun onDetach() {
        super.onDetach()
        Timber.tag("LIFECYCLE").i("$this: onDetach()")
    }
}
