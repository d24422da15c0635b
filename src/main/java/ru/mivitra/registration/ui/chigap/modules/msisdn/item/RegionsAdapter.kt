/*
 * Adapts a list of regions for a selection widget. Both the closed view and the drop-down rows are
 * TextViews that show only the country name. getDefaultIndex picks a starting selection by country
 * code.
 */
package ru.mivitra.registration.ui.chigap.modules.msisdn.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ru.mivitra.region.models.Region
import ru.mivitra.registration.ui.chigap.R

class RegionsAdapter(context: Context, items: List<Region>) :
    ArrayAdapter<Region>(context, R.layout.mr_item_countries, items) {

    companion object {
        const val DEFAULT_COUNTRY_CODE = 992
    }

    // Position of the first region with the default country code, or 0 if none is found
    fun getDefaultIndex(): Int {
        // With country codes [7, 992, 992], the loop stops at i = 1 and returns 1.
        var index = 0
        for (i in 0 until count) {
            // A null item ends the search early, so the result stays 0.
            val item = getItem(i) ?: break
            if (item.countryCode == DEFAULT_COUNTRY_CODE) {
                index = i
                break
            }
        }
        return index
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // A recycled row is reused as a TextView; otherwise a new row is inflated from the item
        // layout.
        val textView: TextView = (convertView as TextView?) ?: getNewView()
        textView.text = item?.countryName
        return textView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The drop-down rows use the same rendering as the closed view.
        return getView(position, convertView, parent)
    }

    private fun getNewView(): TextView = LayoutInflater.from(context)
        .inflate(R.layout.mr_item_countries, null) as TextView
}
