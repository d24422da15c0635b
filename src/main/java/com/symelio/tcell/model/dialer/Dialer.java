/*
 * Holds a resource string and an int dialerResId, which are set independently; until set they are
 * null and 0.
 */
package com.symelio.tcell.model.dialer;

public class Dialer {
    private String resource;
    private int dialerResId;

    public int getDialerResId() {
        return dialerResId;
    }

    public String getResource() {
        return resource;
    }

    public void setDialerResId(int dialerResId) {
        this.dialerResId = dialerResId;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
