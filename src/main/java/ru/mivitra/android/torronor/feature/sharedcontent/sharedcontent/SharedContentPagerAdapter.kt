/*
 * Pager adapter for the shared-content tabs, driven by a list of Data entries whose fragments act
 * as templates. ViewPager2 asks for a page through createFragment, which builds a fresh fragment
 * of the template's class with copied arguments.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SharedContentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Assigning a new list does not notify the adapter here; getItemCount and createFragment
     * simply read whatever list is current.
     */
    var data: List<Data> = newEmptyData()

    fun clearData() {
        data = newEmptyData()
    }

    private fun newEmptyData(): List<Data> {
        return emptyList()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        // Builds a new instance of the fragment class held in data, with a copy of its arguments.
        val template = data[position].fragment
        // Needs a no-argument constructor on the template's class, or newInstance throws.
        val fragment = template.javaClass.getDeclaredConstructor().newInstance()
        // Copying the Bundle keeps the template and each new page from sharing one arguments
        // object.
        fragment.arguments = template.arguments?.let { Bundle(it) }
        return fragment
    }

    data class Data(val id: Int, val fragment: Fragment, val title: String)
}
