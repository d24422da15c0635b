/*
 * Forwards lifecycle events to a SearchViewModel: only ON_START reaches it, as a call to onStart,
 * and every other event, including the onAny pass, does nothing.
 */
package ru.mivitra.feature.search.search;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SearchViewModel_LifecycleAdapter implements GeneratedAdapter {

    final  SearchViewModel mReceiver;

    SearchViewModel_LifecycleAdapter(SearchViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, 
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, approveCall, given the method name and the number 1, must
            // return true before onStart runs; without a logger the call always goes through.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
