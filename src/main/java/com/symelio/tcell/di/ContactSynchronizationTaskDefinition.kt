/*
 * Supplies the ContactSynchronizationTask as a ContactXContactSynchronizationTask that is wired to
 * a sync controller taken from Koin.
 */
package com.symelio.tcell.di

import com.symelio.tcell.sync.ContactXContactSynchronizationTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.synchronization.ContactSynchronizationTask

/**
 * Определение класса для представления, как будет создаваться зависимость [ContactSynchronizationTask]
 */
@Suppress("FunctionName")
internal class ContactSynchronizationTaskDefinition : (Scope, DefinitionParameters) -> ContactSynchronizationTask {

    override fun invoke(scope: Scope, it: DefinitionParameters): ContactSynchronizationTask {
        // The controller is resolved from the same scope when the task is created, so if no
        // definition matches the type of contactXSyncController, resolving this task fails as
        // well.
        return ContactXContactSynchronizationTask(
            contactXSyncController = scope.get()
        )
    }

}
