/*
 * Plain holder for one SMS record: a number, the message text, two separate long ids, an int
 * status, a double timestamp and a float cost.
 */
package com.symelio.tcell.model.sms;

public class SmsMessage {
    /**
     * id and smsId are independent fields; setting one does not change the other.
     */
    private long id;
    private String number;
    private String message;
    private long smsId;
    private int status;
    /**
     * Stored as a double, unlike the long time in SmsStatus; no unit conversion happens here.
     */
    private double timestamp;
    private float cost;

    public float getCost() {
        return cost;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getNumber() {
        return number;
    }

    public long getSmsId() {
        return smsId;
    }

    public int getStatus() {
        return status;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSmsId(long smsId) {
        this.smsId = smsId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }
}
