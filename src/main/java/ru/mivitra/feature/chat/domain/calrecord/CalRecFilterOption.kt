/*
 * Filter choices for calendar records, each carrying a numeric status code.
 */
package ru.mivitra.feature.chat.domain.calrecord

enum class CalRecFilterOption(val statusCode: Int) {
  ALL(0),
  PLANNED(1),
  HAPPENED(2)
}
