package com.symelio.tcell.popup;

public interface PopupControlListener {
    /**
     * The can be implemented for two buttons
     * or only one
     * */
    public void didButton1Clicked();
    /**
     * Called only when button2 text was passed and that button is tapped.
     */
    public void didButton2Clicked();
}
