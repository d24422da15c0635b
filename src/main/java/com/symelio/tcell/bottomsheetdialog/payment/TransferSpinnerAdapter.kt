/*
 * Renders transfer items in a spinner as their amount and currency, with two leading spaces. The
 * closed spinner and its drop-down list both go through `getView`. A recycled TextView is reused
 * when given; otherwise one is inflated.
 */
package com.symelio.tcell.bottomsheetdialog.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.symelio.tcell.R

class TransferSpinnerAdapter(context: Context, items: List<AmountsTransferItem>) :
    ArrayAdapter<AmountsTransferItem>(context, R.layout.spinner_item_amounts, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // `convertView` is cast directly to TextView, so it must be a view made by `getNewView`.
        val textView = (convertView as TextView?) ?: getNewView()
        // Float formatting applies, so amount 100 with currency "X" shows as "  100.0 X"; a null
        // item shows "  null null".
        textView.text = "  ${item?.amount} ${item?.currency}"
        return textView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Drop-down rows use the same text and view as the selected row.
        return getView(position, convertView, parent)
    }

    private fun getNewView(): TextView {
        return LayoutInflater.from(context).inflate(R.layout.mr_item_countries, null) as TextView
    }
}
