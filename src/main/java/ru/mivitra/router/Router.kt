/*
 * Swaps fragments inside a host activity's container and walks back through the fragment back
 * stack, finishing the activity once no earlier screen remains. The host supplies both the
 * FragmentManager and the container id; every shown fragment goes onto the back stack, which
 * goBack later pops.
 */
package ru.mivitra.router

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import timber.log.Timber

private const val DEPRECATION_MESSAGE =
    "Router is moved to [ru.mivitra.components.commons] now. Use other import."

@Deprecated(DEPRECATION_MESSAGE)
class Router constructor(private val hostActivity: NavHostActivity) {

    @Deprecated(DEPRECATION_MESSAGE)
    interface NavHostActivity {
        fun getFragmentManager(): FragmentManager?

        val containerViewId: Int
    }

    /**
     * The host must also be an Activity, or this cast throws ClassCastException.
     */
    private fun finishActivity(router: Router) {
        val activity = router.hostActivity as Activity
        activity.finish()
    }

    @Deprecated(DEPRECATION_MESSAGE)
    fun showFragment(fragment: Fragment) {
        val fragmentManager = hostActivity.getFragmentManager()
        fragmentManager?.let { manager ->
            val transaction = manager.beginTransaction()
            transaction.replace(
                hostActivity.containerViewId,
                fragment,
                fragment.javaClass.simpleName
            )
            transaction.addToBackStack(null)
            // Commits even after state is saved; such a transaction can be lost on recreation
            // instead of throwing.
            transaction.commitAllowingStateLoss()
        }
    }

    @Deprecated(DEPRECATION_MESSAGE)
    fun goBack() {
        val fragmentManager = hostActivity.getFragmentManager()

        if (fragmentManager == null) {
            finishActivity(this)
        } else if (fragmentManager.isStateSaved) {
            Timber.e("ROUTER: Transaction was canceled. State is already saved, no any transactions allowed.")
        } else {
            // With one entry the fragment is popped and the activity finished; with three, one pop
            // leaves two and the activity stays.
            val count: Int = fragmentManager.getBackStackEntryCount()
            when {
                count == 0 -> {
                    finishActivity(this)
                }
                count == 1 -> {
                    fragmentManager.popBackStackImmediate()
                    finishActivity(this)
                }
                else -> {
                    fragmentManager.popBackStackImmediate()
                }
            }
        }
    }
}
