/*
 * Plain holder for three strings, amount, isoCode and suffix, reachable both as public fields and
 * through getters and setters.
 */
package com.symelio.tcell.model.activepackage;

public class PackageHeader {
    /**
     * amount is kept as text, so nothing here parses it as a number or checks its range.
     */
    public String amount;
    public String isoCode;
    public String suffix;

    public String getAmount() {
        return amount;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
