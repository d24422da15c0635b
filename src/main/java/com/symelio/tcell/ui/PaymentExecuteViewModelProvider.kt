package com.symelio.tcell.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.symelio.tcell.ui.viewmodels.PaymentExecuteViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Класс-"оболочка" для создания [PaymentExecuteViewModel] воспользовавшись библиотекой Koin.
 * Получает ViewModel для фрагмента через метод [getViewModel].
 *
 * @property fragment Фрагмент, для которого создается ViewModel.
 * @property qualifier Квалификатор [PaymentExecuteViewModel].
 * @property state Лямбда, возвращающая начальное состояние [Bundle].
 * @property owner Лямбда, возвращающая владельца [ViewModelOwner].
 * @property parameters Лямбда, возвращающая параметры для конструктора ViewModel.
 *
 * @see getViewModel
 */
class PaymentExecuteViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : Lambda<PaymentExecuteViewModel>(0), Function0<PaymentExecuteViewModel> {
    override fun invoke(): PaymentExecuteViewModel {
        // This returns the instance already in the owner's store, if any; otherwise Koin creates
        // it. The fragment must be attached, or reading its store throws.
        return fragment.getViewModel<PaymentExecuteViewModel>(qualifier, state, owner, parameters)
    }

}
