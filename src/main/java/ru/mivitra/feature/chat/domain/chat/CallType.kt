package ru.mivitra.feature.chat.domain.chat

// Тип звонка, 0 — голосовой (GSM), 1 — голосовой (IP), 2 — видео-звонок (IP).
enum class CallType {
  /**
   * Ordinals 0–2 match the codes in the comment above, so keep this order.
   */
  AUDIO_GSM,
  AUDIO_IP,
  VIDEO_IP
}
