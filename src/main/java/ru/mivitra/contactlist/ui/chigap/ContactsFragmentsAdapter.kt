/*
 * Builds one contact-list page fragment per configured tab, resolved through Koin with that tab's
 * scope, bot flag and sticky-header flag, and serves them to a ViewPager. It also fills a separate
 * tab strip with one inflated TextView per page. Tapping a tab moves the pager, and each page
 * selection redraws which tab carries the selected-tab drawable.
 */
package ru.mivitra.contactlist.ui.chigap

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

import ru.mivitra.contactList.main.core.ContactsListComponent
import ru.mivitra.contactlist.api.ContactsListFragment
import ru.mivitra.contactlist.api.utils.SimpleOnPageChangeListener
import ru.mivitra.shared.android.utils.getColorCompat
import ru.mivitra.shared.android.utils.getDrawableCompat
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.inflate
import ru.mivitra.shared.android.utils.setOnClick

internal class ContactsFragmentsAdapter(
    private val viewPager: ViewPager,
    private val tabLayout: ViewGroup,
    tabResource: Int,
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
    KoinComponent {

    /**
     * Fields initialize in declaration order, so context and config must come before fragments and
     * tabViews, which read them through getCount and getPageTitle.
     */
    private val context: Context = viewPager.context

    private val config: ContactsListComponent.Config = get()

    private val fragments: List<ContactsListFragment<*, *, *>> =
        config.tabs.map { tab ->
            get<ContactsListFragment<*, *, *>> {
                parametersOf(tab.scope, tab.includeBots, tab.showStickyHeader, false)
            }
        }

    /**
     * Each view is added to tabLayout as it is inflated, so the strip's order matches page index;
     * with no configured tabs the array stays empty.
     */
    private val tabViews = Array(count) { i ->
        (context.inflate(tabResource, tabLayout, false) as TextView).apply {
            tabLayout.addView(this)
            setOnClick { viewPager.setCurrentItem(i, true) }
            text = getPageTitle(i)
        }
    }

    private val selectedColor = getColor(R.color.accent)
    private val unselectedColor = getColor(R.color.tablayout_text)

    init {
        viewPager.addOnPageChangeListener(SimpleOnPageChangeListener(::onSelectedPositionUpdated))
        // Marks page 0 as selected right away to match the pager's starting item, since the
        // listener only hears later page changes.
        onSelectedPositionUpdated(0)
    }

    override fun getCount(): Int = config.tabs.size

    fun resumeActiveFragment(position: Int) {
        // Out-of-range positions give null from getOrNull and are ignored, and a fragment not yet
        // added to the fragment manager is skipped too.
        fragments.getOrNull(position)?.also { fragment ->
            // The pager moves the current page to RESUMED itself, so selection goes through it.
            if (fragment.isAdded) viewPager.setCurrentItem(position, false)
        }
    }

    override fun getItem(position: Int): ContactsListFragment<*, *, *> = fragments[position]

    override fun getPageTitle(position: Int): String =
        context.getString(config.tabs[position].titleResourceId)

    fun updateUserVisibleHint(isUserVisible: Boolean) {

    }

    private fun getColor(id: Int): Int = context.resources.getColorCompat(id)

    /**
     * Only the tab at position gets the bottom drawable and every other tab is cleared, so one tab
     * shows as selected when position is in range and none otherwise.
     */
    private fun onSelectedPositionUpdated(position: Int) {
        tabViews.forEachIndexed { i, view ->
            tabLayout.hideKeyboard()
            if (i == position) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    context.resources.getDrawableCompat(R.drawable.ic_selected_tab)
                )
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }
}
