/*
 * Receives the list of number strings once an individual contact sync completes.
 */
package com.symelio.tcell.listeners;

import java.util.ArrayList;

public interface IndividualContactSyncListener {
    void individualContactSyncCompleted(ArrayList<String>numbers);
}
