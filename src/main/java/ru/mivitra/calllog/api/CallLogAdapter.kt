/*
 * Base for call-log list adapters: each subclass supplies its holder and binding types through the
 * inflater, exposes the shown CallLogItem list and can switch multiple-check mode on or off.
 */
package ru.mivitra.calllog.api

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.mivitra.calllog.api.di.CallLogApiComponent
import ru.mivitra.calllog.api.presentation.CallLogItem
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

/**
 * The listener and config are protected, so subclasses can send row clicks and read feature
 * switches while binding.
 */
abstract class CallLogAdapter<CallViewHolderT : BaseViewHolder, ViewBindingT : ViewBinding> constructor(
    protected val listener: CallLogItemClickListener,
    protected val config: CallLogApiComponent.Config,
    inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBindingT
) : BaseAdapter<CallViewHolderT, ViewBindingT>(inflater){
    abstract var items : List<CallLogItem>
    abstract fun multipleCheckSwitch(isEnabled: Boolean)
}
