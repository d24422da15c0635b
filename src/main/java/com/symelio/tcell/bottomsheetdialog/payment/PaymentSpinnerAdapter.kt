/*
 * Renders credit options in a spinner, showing each item's title with two leading spaces. The
 * closed spinner and its drop-down list both use `getView`, so they look the same. Recycled views
 * are reused when given; otherwise a new TextView is inflated.
 */
package com.symelio.tcell.bottomsheetdialog.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.symelio.tcell.R

import ru.mivitra.cmp.plib.api.billing.CreditInfo

class PaymentSpinnerAdapter(context: Context, items: List<CreditInfo>)
    : ArrayAdapter<CreditInfo> (context, R.layout.spinner_item_amounts, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // `convertView` is assumed to be a TextView made by `getNewView`; the layout passed to the
        // constructor is never inflated here.
        val textView = (convertView as TextView?) ?: getNewView()
        // A null item shows as "  null".
        textView.text = "  ${item?.title}"
        return textView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    private fun getNewView(): TextView {
        // Inflating with a null parent gives the root view no layout params from the list.
        return LayoutInflater.from(context).inflate(R.layout.mr_item_countries, null) as TextView
    }
}
