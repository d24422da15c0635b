/*
 * Holds three float amounts that are set separately; nothing here derives one from the others or
 * checks that they agree.
 */
package com.symelio.tcell.model.payment;

public class TemporaryPaymentOption {
    /**
     * A float keeps about seven significant digits, so setAmount(123456.78f) actually stores
     * 123456.78125.
     */
    private float amount;
    private float serviceCharge;
    private float transferAmount;

    public float getAmount() {
        return amount;
    }

    public float getServiceCharge() {
        return serviceCharge;
    }

    public float getTransferAmount() {
        return transferAmount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setServiceCharge(float serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setTransferAmount(float transferAmount) {
        this.transferAmount = transferAmount;
    }
}
