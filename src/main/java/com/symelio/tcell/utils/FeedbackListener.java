/*
 * Callback interface reporting completion through a single message string.
 */
package com.symelio.tcell.utils;

public interface FeedbackListener {
    void onCompleted(String message);
}
