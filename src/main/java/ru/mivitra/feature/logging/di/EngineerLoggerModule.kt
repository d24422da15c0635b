/*
 * Registers the Koin module that builds the engineering screen's view model, using a
 * ZipLogsUseCase that takes the dependency bound under the "default" qualifier.
 */
package ru.mivitra.feature.logging.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.feature.logging.domain.ZipLogsUseCase
import ru.mivitra.feature.logging.ui.EngineeringViewModel

val engineerLoggerModule = module {
	viewModel	{ EngineeringViewModel(
		ZipLogsUseCase(get(named("default")), get()),
		get(), get()
	) }
}
