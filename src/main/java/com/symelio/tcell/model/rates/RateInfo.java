/*
 * Groups a country code, a name and a list of Rates entries.
 */
package com.symelio.tcell.model.rates;

import java.util.ArrayList;

public class RateInfo {
    private String isoCountryCode;
    private String name;
    private ArrayList<Rates> rates;

    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setRates is called, so a caller
     * that edits the result changes this object.
     */
    public ArrayList<Rates> getRates() {
        return rates;
    }

    public void setIsoCountryCode(String isoCountryCode) {
        this.isoCountryCode = isoCountryCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRates(ArrayList<Rates> rates) {
        this.rates = rates;
    }
}
