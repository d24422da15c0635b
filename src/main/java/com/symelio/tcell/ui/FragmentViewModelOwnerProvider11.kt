package com.symelio.tcell.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Класс-"оболочка" для создания [ViewModelOwner] для фрагмента.
 * Фрагмент выступает одновременно хранилищем ViewModel и владельцем сохраняемого состояния.
 *
 * @property fragment Фрагмент, передаваемый в метод [ViewModelOwner.from].
 *
 * @see ViewModelOwner.from
 */
class FragmentViewModelOwnerProvider11(private val fragment: Fragment) :
    Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {
    /**
     * ViewModels resolved through this owner live as long as this fragment, not its activity.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)

}
