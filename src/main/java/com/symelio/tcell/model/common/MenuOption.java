/*
 * Pairs two int values, icon and name, set together by the two-argument constructor or one at a
 * time by the setters; both are 0 after the no-argument constructor.
 */
package com.symelio.tcell.model.common;

public class MenuOption {

    private int icon;

    private int name;

    public MenuOption() {
    }

    public MenuOption(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(int name) {
        this.name = name;
    }
}
