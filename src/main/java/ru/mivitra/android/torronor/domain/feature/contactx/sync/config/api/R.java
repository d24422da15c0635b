package ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api;

public final class R {

  private R() {
  }
}
