/*
 * Callback pair reporting that a balance load succeeded, or that it failed with a message.
 */
package com.symelio.tcell.listeners;

public interface LoadBalanceListener {

    void onBalanceLoaded();

    void onBalanceLoadFailed(String message);
}
