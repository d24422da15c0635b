package ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SharedContentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Assigning data or calling clearData does not notify the adapter.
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
        // Returns the fragment instance held in data rather than building a new one.
        return data[position].fragment
    }

    data class Data(val id: Int, val fragment: Fragment, val title: String)
}
