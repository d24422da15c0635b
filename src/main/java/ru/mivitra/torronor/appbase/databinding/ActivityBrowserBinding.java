/*
 * Wraps the activity_browser layout, a FrameLayout root holding a WebView and a ProgressBar. It
 * exposes those children plus the root itself as typed fields. Inflation always ends in bind,
 * which casts the root and resolves the two children in order. bind throws if either child is
 * absent.
 */
package ru.mivitra.torronor.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.appbase.R;

public final class ActivityBrowserBinding implements ViewBinding {
    /**
     * Holds the object that getRoot returns. The trailing underscore keeps it apart from the
     * public field named rootView below.
     */
    @NonNull
    private final FrameLayout rootView_;

    /**
     * Set by bind to the same FrameLayout as rootView_, so it is a public alias of the root, not a
     * separate child.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar webViewProgressBar;

    private ActivityBrowserBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView,
            @NonNull WebView webView, @NonNull ProgressBar webViewProgressBar) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.webView = webView;
        this.webViewProgressBar = webViewProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by an optional explicit addView, so the inflater never
        // attaches on its own.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even when both children exist.
            FrameLayout rootView_ = (FrameLayout) rootView;

            id = R.id.web_view;
            // findChildViewById searches only below rootView, which is why the root itself is
            // taken by cast rather than by id.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_progress_bar;
            ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (webViewProgressBar == null) {
                break missingId;
            }

            // The same cast root is passed twice, filling both rootView_ and the public rootView.
            return new ActivityBrowserBinding(rootView_, rootView_, webView, webViewProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
