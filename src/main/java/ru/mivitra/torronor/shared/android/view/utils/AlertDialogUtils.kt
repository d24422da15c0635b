/*
 * Builds and immediately shows modal AppCompat alert dialogs for three kinds of host: a Fragment,
 * an AppCompatActivity or any Context. Every function runs the same AlertDialog.Builder chain with
 * a fixed theme, turns off cancelling, attaches caller listeners to two or three buttons and calls
 * show(). The overloads differ only in whether title and message arrive as string resource ids or
 * as Strings, whether a custom View is added, and whether a neutral button exists. The
 * AlertDialogUtils object repeats the overloads as plain functions that take the host as the first
 * argument and forward each call to the matching extension. No function returns the dialog, so
 * callers cannot dismiss it from code.
 */
package ru.mivitra.torronor.shared.android.view.utils

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.mivitra.torronor.shared.R

/**
 * Two-button dialog whose title and message are both string resource ids. Every text parameter
 * left out falls back to R.string.empty. The two listeners have no default and must always be
 * passed.
 */
fun Fragment.showAlertDialog(
    titleResId: Int = R.string.empty,
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // context!! requires the fragment to be attached: before onAttach or after onDetach,
    // getContext() returns null and this line throws NullPointerException instead of showing
    // anything. Every Fragment overload here does the same. setCancelable(false) means back
    // presses and outside taps leave the dialog open, so the user closes it through a button.
    // AlertDialog places buttons by role, not by the order of the setXButton calls, so swapping
    // the negative and positive lines changes nothing on screen.
    AlertDialog.Builder(context!!, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Same as the resource-id two-button dialog, but it also adds customView. Because title and
 * message are still set, the view appears alongside them rather than replacing them.
 */
fun Fragment.showAlertDialog(
    titleResId: Int = R.string.empty,
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    customView: View,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // The builder only stores each piece and assembles the dialog in create(), so the position of
    // setView in the chain does not affect the layout. A View can have only one parent, so a
    // customView that is already attached elsewhere makes the dialog fail when it tries to add the
    // view.
    AlertDialog.Builder(context!!, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setView(customView)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Display alert dialog with a custom layout.
 */
fun Fragment.showAlertDialog(
    view: View,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // Neither a title nor a message is set, so the passed view provides all content above the two
    // buttons.
    AlertDialog.Builder(context!!, R.style.TorronorDialogTheme)
        .setView(view)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Takes title and message as literal Strings, so callers can pass text built at runtime. In
 * positional calls, the String versus Int type of the first two arguments separates this overload
 * from the resource-id one.
 */
fun Fragment.showAlertDialog(
    title: String = "",
    message: String = "",
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // These are the CharSequence forms of setTitle and setMessage, so the text is shown as given
    // with no resource lookup. The button labels are still resource ids.
    AlertDialog.Builder(context!!, R.style.TorronorDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Mixed form: the title is a resource id and the message is a literal String. A named call reaches
 * it by passing titleResId together with message.
 */
fun Fragment.showAlertDialog(
    titleResId: Int = R.string.empty,
    message: String = "",
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // The builder resolves the title from resources, while the message string is used verbatim.
    AlertDialog.Builder(context!!, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Reverse of the mixed form above: a literal title with a resource-id message. A named call
 * reaches it by passing title together with messageResId.
 */
fun Fragment.showAlertDialog(
    title: String = "",
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // The chain matches the other two-button forms. Only which setTitle and setMessage variants
    // are called differs.
    AlertDialog.Builder(context!!, R.style.TorronorDialogTheme)
        .setTitle(title)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Parameters and body match the String-title, resource-message overload, except for the theme. The
 * function name, not the arguments, picks between the two.
 */
fun Fragment.showWarningAlertDialog(
    title: String = "",
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // TorronorWarningDialogTheme replaces the usual dialog theme. This is the only function in
    // this file that uses it, and the file has no Activity or Context version of it.
    AlertDialog.Builder(context!!, R.style.TorronorWarningDialogTheme)
        .setTitle(title)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Three-button form with resource-id title and message. The neutral label and neutralAction are
 * added alongside the usual pair, and all three listeners are required.
 */
fun Fragment.showAlertDialog(
    titleResId: Int = R.string.empty,
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    neutralBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener,
    neutralAction: DialogInterface.OnClickListener
) {
    // setNeutralButton adds a third button. Pressing any of the three runs its listener, and the
    // dialog then closes itself, so listeners do not need to dismiss it.
    AlertDialog.Builder(context!!, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .setNeutralButton(neutralBtnResId, neutralAction)
        .create()
        .show()
}

/**
 * Three-button form with a resource-id title and a literal String message. All three listeners are
 * required.
 */
fun Fragment.showAlertDialog(
    titleResId: Int = R.string.empty,
    message: String = "",
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    neutralBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener,
    neutralAction: DialogInterface.OnClickListener
) {
    // Same chain as the resource-id three-button version. Only the message goes through
    // setMessage(CharSequence).
    AlertDialog.Builder(context!!, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .setNeutralButton(neutralBtnResId, neutralAction)
        .create()
        .show()
}

/**
 * Activity form of the resource-id two-button dialog. Its listener parameters are named
 * positiveBtnAction and negativeBtnAction, unlike the positiveAction and negativeAction used by
 * most overloads, so named calls must use these names.
 */
fun AppCompatActivity.showAlertDialog(
    titleResId: Int = R.string.empty,
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveBtnAction: DialogInterface.OnClickListener,
    negativeBtnAction: DialogInterface.OnClickListener
) {
    // The activity itself is the builder's context, so no null check is needed. AppCompatActivity
    // is also a Context, and Kotlin prefers the more specific receiver type, so an activity
    // receiver resolves to this overload rather than the Context one with the same parameters.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeBtnAction)
        .setPositiveButton(positiveBtnResId, positiveBtnAction)
        .create()
        .show()
}

/**
 * Activity form of the custom-layout dialog: only the view and two buttons are set.
 */
fun AppCompatActivity.showAlertDialog(
    view: View,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // No title or message is set, so the view's own layout supplies all text. The view must not
    // already have a parent.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setView(view)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Activity form that takes title and message as Strings, for text built at runtime.
 */
fun AppCompatActivity.showAlertDialog(
    title: String = "",
    message: String = "",
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // Uses the CharSequence setters, so the strings appear exactly as passed. Button labels are
    // still resolved from resource ids.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Activity form with a resource-id title and a literal String message.
 */
fun AppCompatActivity.showAlertDialog(
    titleResId: Int = R.string.empty,
    message: String = "",
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // The title is looked up through the activity's resources, and the message is used as given.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Activity form with a literal String title and a resource-id message.
 */
fun AppCompatActivity.showAlertDialog(
    title: String = "",
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // This mirrors the chain above with the title and message types swapped.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(title)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Activity three-button form with resource-id title and message. Each of the three listeners must
 * be supplied.
 */
fun AppCompatActivity.showAlertDialog(
    titleResId: Int = R.string.empty,
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    neutralBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener,
    neutralAction: DialogInterface.OnClickListener
) {
    // The neutral button joins the positive and negative ones. Any press runs its listener and
    // then dismisses the non-cancelable dialog.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .setNeutralButton(neutralBtnResId, neutralAction)
        .create()
        .show()
}

/**
 * Display alert dialog with resource title, integer resource message id, positive button text, negative button text,
 * both responding to clicks
 * and cancelable option set to false.
 */
fun Context.showAlertDialog(
    titleResId: Int = R.string.empty,
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveBtnAction: DialogInterface.OnClickListener,
    negativeBtnAction: DialogInterface.OnClickListener
) {
    // Accepts any Context, but showing a dialog needs an activity window. A non-Activity context,
    // such as the application context, makes show() throw WindowManager.BadTokenException. Like
    // the Activity version, this overload names its listeners positiveBtnAction and
    // negativeBtnAction.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeBtnAction)
        .setPositiveButton(positiveBtnResId, positiveBtnAction)
        .create()
        .show()
}

/**
 * Display alert dialog with a custom layout.
 */
fun Context.showAlertDialog(
    view: View,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // The custom view is the whole body, and the same single-parent rule applies: passing a view
    // that is already attached fails when the dialog adds it.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setView(view)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Context form that takes title and message as literal Strings.
 */
fun Context.showAlertDialog(
    title: String = "",
    message: String = "",
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // Only the two button labels go through resource lookup here. The title and message are shown
    // as passed.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Context form with a resource-id title and a literal String message.
 */
fun Context.showAlertDialog(
    titleResId: Int = R.string.empty,
    message: String = "",
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // Mixed setters: setTitle(Int) reads from this context's resources, and
    // setMessage(CharSequence) uses the string directly.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Context form with a literal String title and a resource-id message.
 */
fun Context.showAlertDialog(
    title: String = "",
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // Same chain as the other two-button Context forms, with the setter variants swapped for title
    // and message.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(title)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * Display alert dialog with resource title, integer resource message id, positive button text, negative button text
 * and neutral button text, all responding to clicks.
 */
fun Context.showAlertDialog(
    titleResId: Int = R.string.empty,
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    neutralBtnResId: Int = R.string.empty,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener,
    neutralAction: DialogInterface.OnClickListener
) {
    // All three buttons dismiss the dialog after their listener runs, because it is built
    // non-cancelable with no other way to close it.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .setNeutralButton(neutralBtnResId, neutralAction)
        .create()
        .show()
}

/**
 * Display alert dialog with resource title, integer resource message id, positive button text, negative button text,
 * both responding to clicks, with a custom view inflate
 */
fun Context.showAlertDialog(
    titleResId: Int = R.string.empty,
    messageResId: Int = R.string.empty,
    positiveBtnResId: Int = R.string.empty,
    negativeBtnResId: Int = R.string.empty,
    customView: View,
    positiveAction: DialogInterface.OnClickListener,
    negativeAction: DialogInterface.OnClickListener
) {
    // Title, message and customView are all set, so the view is shown in its own area next to the
    // text, not in place of it. The view must not already belong to another parent.
    AlertDialog.Builder(this, R.style.TorronorDialogTheme)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setView(customView)
        .setCancelable(false)
        .setNegativeButton(negativeBtnResId, negativeAction)
        .setPositiveButton(positiveBtnResId, positiveAction)
        .create()
        .show()
}

/**
 * The dialogs above with the receiver as the first argument, as the screens call them.
 */
object AlertDialogUtils {

    /**
     * Each forwarding call uses an explicit receiver. Functions of this object take the host as an
     * argument and cannot be called on it, so fragment.showAlertDialog resolves to a top-level
     * extension and never recurses here. Named arguments steer each forward to the extension with
     * the same parameter set. This object repeats the defaults and always passes them explicitly,
     * so the extension defaults are never used on this path. Changing one set without the other
     * makes the two entry points behave differently.
     */
    fun showAlertDialog(
        fragment: Fragment,
        titleResId: Int = R.string.empty,
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = fragment.showAlertDialog(titleResId = titleResId, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Fragment overload that adds customView below the resource-id title and
     * message. It inherits that overload's attachment requirement on the fragment.
     */
    fun showAlertDialog(
        fragment: Fragment,
        titleResId: Int = R.string.empty,
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        customView: View,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = fragment.showAlertDialog(titleResId = titleResId, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, customView = customView, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Fragment custom-layout overload, where view is the whole dialog body.
     */
    fun showAlertDialog(
        fragment: Fragment,
        view: View,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = fragment.showAlertDialog(view = view, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Fragment overload that takes title and message as Strings. Passing title and
     * message by name keeps the call off the resource-id overloads.
     */
    fun showAlertDialog(
        fragment: Fragment,
        title: String = "",
        message: String = "",
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = fragment.showAlertDialog(title = title, message = message, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Fragment overload with a resource-id title and a String message.
     */
    fun showAlertDialog(
        fragment: Fragment,
        titleResId: Int = R.string.empty,
        message: String = "",
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = fragment.showAlertDialog(titleResId = titleResId, message = message, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Fragment overload with a String title and a resource-id message.
     */
    fun showAlertDialog(
        fragment: Fragment,
        title: String = "",
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = fragment.showAlertDialog(title = title, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards by function name to the warning-themed extension. The parameters match the previous
     * wrapper, so only the name decides the theme.
     */
    fun showWarningAlertDialog(
        fragment: Fragment,
        title: String = "",
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = fragment.showWarningAlertDialog(title = title, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Fragment three-button overload with resource-id title and message.
     * neutralAction has no default here either.
     */
    fun showAlertDialog(
        fragment: Fragment,
        titleResId: Int = R.string.empty,
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        neutralBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener,
        neutralAction: DialogInterface.OnClickListener
    ) = fragment.showAlertDialog(titleResId = titleResId, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, neutralBtnResId = neutralBtnResId, positiveAction = positiveAction, negativeAction = negativeAction, neutralAction = neutralAction)

    /**
     * Forwards to the Fragment three-button overload with a resource-id title and a String
     * message.
     */
    fun showAlertDialog(
        fragment: Fragment,
        titleResId: Int = R.string.empty,
        message: String = "",
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        neutralBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener,
        neutralAction: DialogInterface.OnClickListener
    ) = fragment.showAlertDialog(titleResId = titleResId, message = message, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, neutralBtnResId = neutralBtnResId, positiveAction = positiveAction, negativeAction = negativeAction, neutralAction = neutralAction)

    /**
     * Forwards using the positiveBtnAction and negativeBtnAction names. Among the Activity
     * overloads, only the resource-id one declares these names, and the activity receiver makes it
     * win over the Context overload that shares them.
     */
    fun showAlertDialog(
        activity: AppCompatActivity,
        titleResId: Int = R.string.empty,
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveBtnAction: DialogInterface.OnClickListener,
        negativeBtnAction: DialogInterface.OnClickListener
    ) = activity.showAlertDialog(titleResId = titleResId, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveBtnAction = positiveBtnAction, negativeBtnAction = negativeBtnAction)

    /**
     * Forwards to the Activity custom-layout overload.
     */
    fun showAlertDialog(
        activity: AppCompatActivity,
        view: View,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = activity.showAlertDialog(view = view, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Activity overload that takes title and message as Strings.
     */
    fun showAlertDialog(
        activity: AppCompatActivity,
        title: String = "",
        message: String = "",
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = activity.showAlertDialog(title = title, message = message, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Activity overload with a resource-id title and a String message.
     */
    fun showAlertDialog(
        activity: AppCompatActivity,
        titleResId: Int = R.string.empty,
        message: String = "",
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = activity.showAlertDialog(titleResId = titleResId, message = message, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Activity overload with a String title and a resource-id message.
     */
    fun showAlertDialog(
        activity: AppCompatActivity,
        title: String = "",
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = activity.showAlertDialog(title = title, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Activity three-button overload, passing all three labels and listeners by
     * name.
     */
    fun showAlertDialog(
        activity: AppCompatActivity,
        titleResId: Int = R.string.empty,
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        neutralBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener,
        neutralAction: DialogInterface.OnClickListener
    ) = activity.showAlertDialog(titleResId = titleResId, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, neutralBtnResId = neutralBtnResId, positiveAction = positiveAction, negativeAction = negativeAction, neutralAction = neutralAction)

    /**
     * Overloads resolve on the static type, so an activity passed here as a Context still reaches
     * the Context extension. That extension's body matches the Activity one, so the dialog is the
     * same either way. The BtnAction names select the resource-id overload.
     */
    fun showAlertDialog(
        context: Context,
        titleResId: Int = R.string.empty,
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveBtnAction: DialogInterface.OnClickListener,
        negativeBtnAction: DialogInterface.OnClickListener
    ) = context.showAlertDialog(titleResId = titleResId, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveBtnAction = positiveBtnAction, negativeBtnAction = negativeBtnAction)

    /**
     * Forwards to the Context custom-layout overload. The context must still be able to show a
     * window.
     */
    fun showAlertDialog(
        context: Context,
        view: View,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = context.showAlertDialog(view = view, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Context overload that takes title and message as Strings.
     */
    fun showAlertDialog(
        context: Context,
        title: String = "",
        message: String = "",
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = context.showAlertDialog(title = title, message = message, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Context overload with a resource-id title and a String message.
     */
    fun showAlertDialog(
        context: Context,
        titleResId: Int = R.string.empty,
        message: String = "",
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = context.showAlertDialog(titleResId = titleResId, message = message, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Context overload with a String title and a resource-id message.
     */
    fun showAlertDialog(
        context: Context,
        title: String = "",
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = context.showAlertDialog(title = title, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, positiveAction = positiveAction, negativeAction = negativeAction)

    /**
     * Forwards to the Context three-button overload with resource-id title and message.
     */
    fun showAlertDialog(
        context: Context,
        titleResId: Int = R.string.empty,
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        neutralBtnResId: Int = R.string.empty,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener,
        neutralAction: DialogInterface.OnClickListener
    ) = context.showAlertDialog(titleResId = titleResId, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, neutralBtnResId = neutralBtnResId, positiveAction = positiveAction, negativeAction = negativeAction, neutralAction = neutralAction)

    /**
     * Forwards to the Context overload that shows customView together with the resource-id title
     * and message. Naming customView is what separates this call from the plain two-button form.
     */
    fun showAlertDialog(
        context: Context,
        titleResId: Int = R.string.empty,
        messageResId: Int = R.string.empty,
        positiveBtnResId: Int = R.string.empty,
        negativeBtnResId: Int = R.string.empty,
        customView: View,
        positiveAction: DialogInterface.OnClickListener,
        negativeAction: DialogInterface.OnClickListener
    ) = context.showAlertDialog(titleResId = titleResId, messageResId = messageResId, positiveBtnResId = positiveBtnResId, negativeBtnResId = negativeBtnResId, customView = customView, positiveAction = positiveAction, negativeAction = negativeAction)
}
