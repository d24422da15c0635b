package ru.mivitra.incall.router;

public final class R {

  private R() {}
}
