/*
 * Delivers lifecycle events from a LifecycleOwner to one MessageViewHolder. Only ON_DESTROY does
 * anything: it calls the holder's onDestroy with the owner, and every other event or onAny pass
 * returns with no call.
 */
package ru.mivitra.feature.chat.chat.messages.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MessageViewHolder_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The holder set in the constructor, which receives every forwarded callback.
     */
    final MessageViewHolder receiver;

    MessageViewHolder_LifecycleAdapter(MessageViewHolder receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass is skipped outright, so onDestroy can only run on the pass made for
        // ON_DESTROY itself.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call always happens; when a logger is given, approveCall decides
            // whether it runs.
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                receiver.onDestroy(owner);
            }
            return;
        }
    }
}
