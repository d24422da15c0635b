/*
 * Builds log messages by filling "{}" markers in order with arguments, appending only the text the
 * securer returns for each.
 */
package ru.mivitra.shared.android.utils.log.polylog.impl.secured

import ru.mivitra.shared.android.utils.log.polylog.PolyLog

abstract class SecuredPolyLog(
    private val contentSecurer: PolyLogContentSecurer
    ) : PolyLog() {

    internal override fun prepareMessage(msg: String, vararg args: Any?): String {
        if (args.isEmpty()) return msg
        return buildString {
            // The limit keeps at most args.size + 1 parts, so extra markers stay literal: "a {} b
            // {}" with one argument X gives "a X b {}".
            msg.split("{}", limit = args.size + 1).forEachIndexed { index, part ->
                append(part)
                if (index < args.size) {
                    var arg = args[index]
                    // Lazy arguments are evaluated only when the message is built
                    if (arg is Function0<*>) arg = arg.invoke()
                    // A null argument, or a null from the securer, adds nothing in place of its
                    // marker.
                    if (arg != null) {
                        val secured = contentSecurer.secure(arg)
                        if (secured != null) {
                            append(secured)
                        }
                    }
                }
            }
        }
    }
}
