/*
 * Fans each log call out to a global registry of pluggable loggers. The companion's v/d/i/w/e
 * entry points ask every registered logger through accept whether to drop the message or print it
 * in plain or secured form. The text is built with prepareMessage only when some logger wants it,
 * then handed to that logger's print. Loggers must be registered with init or addLogger first;
 * until then every call returns at once.
 */
package ru.mivitra.shared.android.utils.log.polylog

abstract class PolyLog {

    /**
     * Called for every message before any formatting; the answer decides whether print is called
     * and which cached text it gets.
     */
    abstract fun accept(level: Level, tag: String): Accept
    abstract fun print(level: Level, tag: String, msg: String)

    enum class Level {
        ERROR, WARNING, INFO, DEBUG, VERBOSE;

        // The empty companion lets extensions such as fromAndroidPriority attach to Level.
        companion object
    }

    enum class Accept {
        DROP,       // выкинуть сообщение, не оставив в нём следов
        PLAIN,      // оставить вызов, но не прятать сообщение
        SECURED     // оставить вызов, но замаскировать сообщение
    }

    companion object {

        /**
         * Being a set, an equal logger added twice is kept once.
         */
        private val loggers: MutableSet<PolyLog> = mutableSetOf()

        /**
         * Replaces all registered loggers; called with no arguments it silences logging.
         */
        fun init(vararg logger: PolyLog) {
            loggers.clear()
            addLogger(*logger)
        }

        fun addLogger(vararg logger: PolyLog) {
            loggers.addAll(logger)
        }

        fun v(tag: String, msg: String, vararg args: Any?) = log(Level.VERBOSE, tag, msg, *args)
        fun d(tag: String, msg: String, vararg args: Any?) = log(Level.DEBUG, tag, msg, *args)
        fun i(tag: String, msg: String, vararg args: Any?) = log(Level.INFO, tag, msg, *args)
        fun w(tag: String, msg: String, vararg args: Any?) = log(Level.WARNING, tag, msg, *args)
        fun e(tag: String, msg: String, vararg args: Any?) = log(Level.ERROR, tag, msg, *args)

        /**
         * The lambda overloads defer building the string until some logger accepts, so a call
         * every logger drops costs no formatting.
         */
        fun v(tag: String, msgFunc: () -> String) = log(Level.VERBOSE, tag, msgFunc)
        fun d(tag: String, msgFunc: () -> String) = log(Level.DEBUG, tag, msgFunc)
        fun i(tag: String, msgFunc: () -> String) = log(Level.INFO, tag, msgFunc)
        fun w(tag: String, msgFunc: () -> String) = log(Level.WARNING, tag, msgFunc)
        fun e(tag: String, msgFunc: () -> String) = log(Level.ERROR, tag, msgFunc)

        // Plain and secured messages are built at most once and reused for every logger
        private fun log(level: Level, tag: String, msgFunc: () -> String) {
            if (loggers.isEmpty()) return
            var plain: String? = null
            var secured: String? = null
            loggers.forEach {
                when (it.accept(level, tag)) {
                    Accept.DROP -> null
                    // The cache is keyed only by mode, so later PLAIN loggers reuse the first
                    // PLAIN logger's prepareMessage result; msgFunc runs at most twice per call.
                    Accept.PLAIN -> plain ?: it.prepareMessage(msgFunc()).also { prepared -> plain = prepared }
                    Accept.SECURED -> secured ?: it.prepareMessage(msgFunc()).also { prepared -> secured = prepared }
                }?.let { msg ->
                    it.print(level, tag, msg)
                }
            }
        }

        private fun log(level: Level, tag: String, msg: String, vararg args: Any?) {
            if (loggers.isEmpty()) return
            var plain: String? = null
            var secured: String? = null
            loggers.forEach {
                when (it.accept(level, tag)) {
                    Accept.DROP -> null
                    // Same per-mode caching as the lambda overload, with formatting done by the
                    // first accepting logger of each mode.
                    Accept.PLAIN -> plain ?: it.prepareMessage(msg, *args).also { prepared -> plain = prepared }
                    Accept.SECURED -> secured ?: it.prepareMessage(msg, *args).also { prepared -> secured = prepared }
                }?.let { msg ->
                    it.print(level, tag, msg)
                }
            }
        }
    }

    // Substitutes "{}" placeholders with args; zero-arity function args are invoked lazily
    internal open fun prepareMessage(msg: String, vararg args: Any?): String {
        return when {
            // With no args the message is returned untouched, so a literal "{}" stays in the
            // output.
            args.isEmpty() -> msg
            else -> {
                buildString {
                    // The limit keeps surplus placeholders literal: "a {} b {} c" with one arg "x"
                    // splits into "a " and " b {} c", giving "a x b {} c".
                    msg.split("{}", limit = args.size + 1).forEachIndexed { index, str ->
                        append(str)
                        // An arg follows each piece, including the last, so "n={}" with args 1 and
                        // 2 gives "n=12"; args beyond the piece count are not printed.
                        if (index < args.size) {
                            args[index].let { arg ->
                                val value = if (arg is () -> Any?) arg() else arg
                                value?.let { append(it) }
                            }
                        }
                    }
                }
            }
        }
    }
}
