/*
 * Binds a keypad layout: a LinearLayout root under which ten TextView keys, two ImageView keys and
 * a TableLayout are found by id. Unlike the single-view bindings, bind must look up each child,
 * checking them one at a time in a fixed order and either building the binding with all thirteen
 * views plus the root or throwing. inflate creates the layout unattached, optionally adds it to
 * parent, and then goes through the same bind path, so a layout lacking any id fails the same way
 * whether inflated here or passed in.
 */
package ru.mivitra.torronor.shared.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.shared.android.view.R;

public final class CommonsKeyboardBinding implements ViewBinding {
    /**
     * The root is kept private and reached only through getRoot; the thirteen public fields are
     * filled once by bind through the constructor.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView key0;
    @NonNull
    public final TextView key1;
    @NonNull
    public final TextView key2;
    @NonNull
    public final TextView key3;
    @NonNull
    public final TextView key4;
    @NonNull
    public final TextView key5;
    @NonNull
    public final TextView key6;
    @NonNull
    public final TextView key7;
    @NonNull
    public final TextView key8;
    @NonNull
    public final TextView key9;
    @NonNull
    public final ImageView keyAdditional;
    @NonNull
    public final ImageView keyBackspace;
    /**
     * keyboard is a TableLayout found by id under the root, a separate view from rootView itself.
     */
    @NonNull
    public final TableLayout keyboard;

    private CommonsKeyboardBinding(@NonNull LinearLayout rootView, @NonNull TextView key0,
            @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3,
            @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6,
            @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
            @NonNull ImageView keyAdditional, @NonNull ImageView keyBackspace,
            @NonNull TableLayout keyboard) {
        this.rootView = rootView;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyAdditional = keyAdditional;
        this.keyBackspace = keyBackspace;
        this.keyboard = keyboard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonsKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CommonsKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new LinearLayout instead of parent, which bind needs to
        // cast; with attachToParent true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.commons_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonsKeyboardBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after any break, it still holds the
        // id whose lookup returned null.
        int id;
        // Each lookup searches below rootView, and the first null jumps out of the block, so later
        // ids are never checked. For example, if key_3 is missing, key_0 to key_2 are found, id is
        // set to R.id.key_3, and the break skips straight to the error path below.
        missingId: {
            id = R.id.key_0;
            TextView key0 = ViewBindings.findChildViewById(rootView, id);
            if (key0 == null) {
                break missingId;
            }

            id = R.id.key_1;
            TextView key1 = ViewBindings.findChildViewById(rootView, id);
            if (key1 == null) {
                break missingId;
            }

            id = R.id.key_2;
            TextView key2 = ViewBindings.findChildViewById(rootView, id);
            if (key2 == null) {
                break missingId;
            }

            id = R.id.key_3;
            TextView key3 = ViewBindings.findChildViewById(rootView, id);
            if (key3 == null) {
                break missingId;
            }

            id = R.id.key_4;
            TextView key4 = ViewBindings.findChildViewById(rootView, id);
            if (key4 == null) {
                break missingId;
            }

            id = R.id.key_5;
            TextView key5 = ViewBindings.findChildViewById(rootView, id);
            if (key5 == null) {
                break missingId;
            }

            id = R.id.key_6;
            TextView key6 = ViewBindings.findChildViewById(rootView, id);
            if (key6 == null) {
                break missingId;
            }

            id = R.id.key_7;
            TextView key7 = ViewBindings.findChildViewById(rootView, id);
            if (key7 == null) {
                break missingId;
            }

            id = R.id.key_8;
            TextView key8 = ViewBindings.findChildViewById(rootView, id);
            if (key8 == null) {
                break missingId;
            }

            id = R.id.key_9;
            TextView key9 = ViewBindings.findChildViewById(rootView, id);
            if (key9 == null) {
                break missingId;
            }

            id = R.id.key_additional;
            ImageView keyAdditional = ViewBindings.findChildViewById(rootView, id);
            if (keyAdditional == null) {
                break missingId;
            }

            id = R.id.key_backspace;
            ImageView keyBackspace = ViewBindings.findChildViewById(rootView, id);
            if (keyBackspace == null) {
                break missingId;
            }

            // keyboard is looked up last, so a layout missing both a key and this TableLayout
            // reports the key.
            id = R.id.keyboard;
            TableLayout keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the root cast still throws
            // ClassCastException if rootView is not a LinearLayout.
            return new CommonsKeyboardBinding((LinearLayout) rootView, key0, key1, key2, key3, key4,
                    key5, key6, key7, key8, key9, keyAdditional, keyBackspace, keyboard);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the key_3 example
        // yields a message ending in id/key_3 rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
