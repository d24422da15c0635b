/*
 * Holds an int titleId and an optional String param; there are no setters, and the one-argument
 * constructor leaves param null.
 */
package com.symelio.tcell.model.settings;

public class SettingsTitle {
    private int titleId;
    private String param;

    public SettingsTitle(int titleId) {
        this.titleId = titleId;
    }

    public SettingsTitle(int titleId, String param) {
        this.titleId = titleId;
        this.param = param;
    }

    public String getParam() {
        return param;
    }

    public int getTitleId() {
        return titleId;
    }
}
