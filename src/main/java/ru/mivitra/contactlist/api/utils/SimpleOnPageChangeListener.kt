/*
 * Adapts ViewPager page-change callbacks to optional lambdas, so a caller supplies only the events
 * it needs.
 */
package ru.mivitra.contactlist.api.utils

import androidx.viewpager.widget.ViewPager

/**
 * Each lambda defaults to null, and a null lambda turns the matching event into a no-op.
 */
class SimpleOnPageChangeListener(
    private val onPageSelected: ((Int) -> Unit)? = null,
    private val onPageScrollStateChanged: ((Int) -> Unit)? = null,
    private val onPageScrolled: ((Int, Float, Int) -> Unit)? = null
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        onPageScrollStateChanged?.invoke(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        onPageSelected?.invoke(position)
    }
}
