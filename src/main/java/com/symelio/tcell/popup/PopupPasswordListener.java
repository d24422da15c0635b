/*
 * Receives the validated new password and the UserInfo given to showPasswordPopup.
 */
package com.symelio.tcell.popup;

import com.symelio.tcell.model.user.UserInfo;

public interface PopupPasswordListener {
    public void onButtonPressed(String password, UserInfo info);
}
