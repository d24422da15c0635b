/*
 * Application lifecycle callbacks that pass each created activity to onCreated and ignore every
 * other lifecycle event.
 */
package ru.mivitra.torronor.languageselector.interactor.polylocale

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Hands every activity to onCreated as it is created.
 */
internal class PolyLocaleActivityLifecycleCallbacks(
    private val onCreated: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * savedInstanceState is dropped, so a fresh activity and a restored one get the same call.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreated(activity)

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
