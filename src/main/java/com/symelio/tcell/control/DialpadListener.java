/*
 * Callbacks DialPadControls uses to report keys as one-based number strings.
 */
package com.symelio.tcell.control;

public interface DialpadListener {
    void onNumberClicked(String position);
    void onButtonClicked(String position, String number);

}
