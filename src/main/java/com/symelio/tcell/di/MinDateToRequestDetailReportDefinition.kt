/*
 * Koin definition that builds a CalendarDay through CalendarDay.from with year 2001 and month and
 * day arguments of 1, anew on each invoke.
 */
package com.symelio.tcell.di

import com.prolificinteractive.materialcalendarview.CalendarDay
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MinDateToRequestDetailReportDefinition : Function2<Scope, DefinitionParameters, CalendarDay> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CalendarDay =
        CalendarDay.from(2001, 1, 1)
}
