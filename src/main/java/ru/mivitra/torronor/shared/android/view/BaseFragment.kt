/*
 * Gives app fragments a shared base that inflates an optional layout and options menu, records
 * whether the fragment is resumed, and turns the toolbar home button into a back press. Subclasses
 * override layoutResource and menuResource. onCreate enables the options menu only when
 * menuResource is set, so onCreateOptionsMenu is reached only in that case. Each lifecycle call is
 * also logged through LoggingFragmentDecorator.
 */
package ru.mivitra.torronor.shared.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.mivitra.shared.android.router.NavHostActivity
import ru.mivitra.shared.android.router.Router
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseFragment : LoggingFragmentDecorator() {

    protected open val layoutResource: Int? = null
    protected open val menuResource: Int? = null
    /**
     * Koin resolves this lazily on first access and passes the host activity cast to
     * NavHostActivity, so it must be read only while attached to such an activity.
     */
    protected val router by inject<Router>(parameters = { parametersOf(activity as NavHostActivity) })
    /**
     * Set before super.onResume and cleared before super.onPause, so subclass code inside those
     * callbacks already sees the new value.
     */
    protected val isInForeground = AtomicBoolean(false)

    protected companion object {

        fun <F : BaseFragment> F.withArguments(bundleInitialization: (Bundle) -> Unit): F =
            apply {
                // Replaces any existing arguments with a fresh Bundle, e.g.
                // MyFragment().withArguments { it.putInt("id", 5) } returns the same fragment
                // holding id 5.
                arguments = Bundle().apply { bundleInitialization(this) }
            }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuResource?.let {
            setHasOptionsMenu(true)
        }
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when (layoutResource) {
            // Inflating with attachToRoot false leaves adding the view to the container to the
            // fragment manager.
            null -> super.onCreateView(inflater, container, savedInstanceState)
            else -> inflater.inflate(layoutResource!!, container, false)
        }

    @CallSuper
    override fun onResume() {
        isInForeground.set(true)
        super.onResume()
    }

    @CallSuper
    override fun onPause() {
        isInForeground.set(false)
        super.onPause()
    }

    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuResource?.let { inflater.inflate(it, menu) }
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is consumed here as a back press; every other item falls through to super.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
