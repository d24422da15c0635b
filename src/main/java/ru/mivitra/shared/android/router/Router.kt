/*
 * Handles fragment navigation for one host. showFragment adds or replaces a fragment in the host's
 * container, tags it with its class simple name, can record a back-stack entry, and commits
 * allowing state loss. goBack pops the back stack when it holds two or more entries. Otherwise it
 * finishes the host, which also happens when the host has no fragment manager. Finishing casts the
 * host to Activity.
 */
package ru.mivitra.shared.android.router

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import timber.log.Timber

open class Router(
    private val hostActivity: NavHostActivity
) {

    /**
     * Открыть фрагмент [fragment]
     * [addToBackStack] Добавить ли текущее состояние в бекстек, чтоб при нажатии "Назад" оно восстановилось
     */
    open fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        transactionByAdd: Boolean = false
    ) {
        Timber.tag(TAG)
            .v("showFragment(fragment=${fragment.javaClass.simpleName}, addToBackStack=$addToBackStack): tag=${fragment.tag}}")
        // With no fragment manager, showFragment does nothing.
        hostActivity.fragmentManager?.let { manager ->
            val transaction: FragmentTransaction = manager.beginTransaction()
            addOrReplaceFragment(
                transaction,
                hostActivity.containerViewId,
                fragment,
                transactionByAdd
            )
            if (addToBackStack) {
                // The recorded entry is what goBack pops to restore the previous screen.
                transaction.addToBackStack(null)
            }
            // This commit also works after the state is saved, where commit would throw, but the
            // change may be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Throws ClassCastException if the host is not an Activity.
     */
    private fun finishHostActivity() {
        (hostActivity as Activity).finish()
    }

    /**
     * Вернуться назад
     */
    fun goBack() {
        hostActivity.fragmentManager?.let { manager ->
            Timber.tag(TAG)
                .v("goBack(): ${manager.fragments.joinToString("; ") { "${it.tag}/${it.javaClass.simpleName}" }}")
            // A pop after the state is saved would throw, so the request is dropped and the host
            // stays open.
            if (manager.isStateSaved) {
                Timber.tag(TAG)
                    .e("ROUTER: Transaction was canceled. State is already saved, no any transactions allowed.")
                return
            }
            when (manager.backStackEntryCount) {
                // With one entry, a pop would only undo the first recorded transaction, so the
                // host is closed instead.
                0, 1 -> {
                    Timber.tag(TAG)
                        .d("goBack(): 0,1 (manager.backStackEntryCount=${manager.backStackEntryCount})")
                    finishHostActivity()
                }
                else -> {
                    Timber.tag(TAG)
                        .d("goBack(): else (manager.backStackEntryCount=${manager.backStackEntryCount})")
                    manager.popBackStackImmediate()
                }
            }
        } ?: finishHostActivity()
    }

    private fun addOrReplaceFragment(
        transaction: FragmentTransaction,
        containerId: Int,
        fragment: Fragment,
        transactionByAdd: Boolean
    ): FragmentTransaction {
        if (transactionByAdd) {
            // Two fragments of one class get the same tag.
            return transaction.add(containerId, fragment, fragment.javaClass.simpleName)
        } else {
            return transaction.replace(containerId, fragment, fragment.javaClass.simpleName)
        }
    }

    companion object {
        const val TAG = "CORE/ROUTER"
    }

}
