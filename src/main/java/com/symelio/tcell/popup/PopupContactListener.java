/*
 * Callback that gets the E.164 number chosen in the contact pop-up.
 */
package com.symelio.tcell.popup;

public interface PopupContactListener {
    public void onContactDialogDissmiss(String mobile);
}
