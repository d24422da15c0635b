package ru.mivitra.component.domain.interactor.message.helpers
