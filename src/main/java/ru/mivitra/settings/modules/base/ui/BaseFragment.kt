/*
 * Base for settings fragments: it inflates a view binding through the supplied lambda and clears
 * it in onDestroyView, so binding is usable only between those callbacks. Subclasses call
 * initToolbar after onCreateView to install their own toolbar or the shared settings toolbar as
 * the support action bar. Enabling the options menu there lets the home arrow reach
 * onOptionsItemSelected, which triggers back navigation.
 */
package ru.mivitra.settings.modules.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.mivitra.settings.modules.base.databinding.SettingsToolbarBinding
import ru.mivitra.settings.modules.base.navigation.SettingsNavigator
import ru.mivitra.shared.android.router.Router
import timber.log.Timber

abstract class BaseFragment<T: ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {

    private var _binding: T? = null
    private var _toolbarBinding: SettingsToolbarBinding? = null
    /**
     * Koin resolves these lazily on first access, with the current activity as parameter, so
     * reading them before attachment passes null.
     */
    protected val router: Router by inject { parametersOf(activity) }
    protected val navigator: SettingsNavigator by inject { parametersOf(activity) }

    /**
     * Set only by initToolbar when no toolbar is passed; otherwise reading it throws.
     */
    protected val toolbarBinding: SettingsToolbarBinding
        get() = _toolbarBinding!!

    protected val binding: T
        get() = _binding!!

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Timber.d("onCreateView()")
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = this.inflater(inflater, container, false)
        return binding.root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        _toolbarBinding = null
        _binding = null
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    protected open fun initToolbar(@StringRes title: Int, toolbar: Toolbar? = null) {
        // Throws if the fragment is detached or the host is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        if (toolbar != null) {
            appCompatActivity.setSupportActionBar(toolbar)
        } else {
            _toolbarBinding = SettingsToolbarBinding.bind(binding.root)
            appCompatActivity.setSupportActionBar(toolbarBinding.toolbar)
        }
        appCompatActivity.supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(title)
        }
        setHasOptionsMenu(true)
    }
}
