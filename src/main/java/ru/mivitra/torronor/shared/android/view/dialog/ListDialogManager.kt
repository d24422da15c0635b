/*
 * Shows labelled actions in a dialog whose only view is a recycler backed by a ListDialogAdapter.
 * Setting items hands each action to the adapter wrapped so that it runs and then dismisses the
 * dialog. Null actions stay null, so their rows stay dimmed and inert.
 */
package ru.mivitra.torronor.shared.android.view.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.torronor.shared.android.view.R
import ru.mivitra.shared.android.utils.inflate

class ListDialogManager(context: Context) {

    private val recycler: RecyclerView = context.inflate(R.layout.commons_dialog_list) as RecyclerView
    private val dialog = AlertDialog.Builder(context, R.style.TorronorDialogTheme)
        .setView(recycler)
        .create()
    private val adapter: ListDialogAdapter = ListDialogAdapter()

    var items = listOf<Pair<String, (() -> Unit)?>>()
        set(value) {
            field = value
            adapter.items = value.map { it.first to it.second?.toClosable() }
        }

    init {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = this.adapter
    }

    fun close() = dialog.dismiss()

    fun show() {
        // An empty list shows nothing, so items must be set before show is called.
        if (items.isEmpty()) return
        dialog.show()
    }

    private fun (() -> Unit).toClosable(): () -> Unit = {
        invoke()
        close()
    }
}
