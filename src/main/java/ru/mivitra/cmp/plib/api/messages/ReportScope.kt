/*
 * Classifies a backend Report by which of its two date-time strings hold non-blank text.
 */
package ru.mivitra.cmp.plib.api.messages

import ru.mivitra.cmp.plibwrapper.Report

enum class ReportScope {
    NONE,
    DONE,
    VIEW;

    companion object {

        /**
         * A non-blank view time wins, so view only or both set give VIEW. Done only gives DONE,
         * and both blank give NONE. Whitespace-only strings count as blank.
         */
        fun fromBkend(report: Report): ReportScope = when {
            report.isAllEmpty() -> NONE
            report.isDoneDateTime() -> DONE
            report.isViewDateTime() -> VIEW
            else -> NONE
        }

        private inline val Report.isViewDateTimeEmpty
            get() = view_date_time.trim().isEmpty()

        private inline val Report.isDoneDateTimeEmpty
            get() = done_date_time.trim().isEmpty()

        private fun Report.isAllEmpty() =
            isViewDateTimeEmpty && isDoneDateTimeEmpty

        private fun Report.isViewDateTime() =
            !isViewDateTimeEmpty

        private fun Report.isDoneDateTime() =
            !isDoneDateTimeEmpty && isViewDateTimeEmpty
    }
}
