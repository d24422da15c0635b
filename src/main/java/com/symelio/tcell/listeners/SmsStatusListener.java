/*
 * Callback reporting an SMS status by transaction id, or a failure with a message, an error code
 * and reqIf.
 */
package com.symelio.tcell.listeners;

public interface SmsStatusListener {
    void onSmsStatusResponse(int transactionId);

    void onFailure(String errorMessage, int errorCode, int reqIf);
}
