/*
 * Callback for a popup's chosen value, possibly null, and its index.
 */
package com.symelio.tcell.control;

public interface ListPopupListener {
    void onItemSelected(Object object, int position);
}
