package ru.mivitra.shared.rx.periodicTask;

public final class R {

    private R() {}
}
