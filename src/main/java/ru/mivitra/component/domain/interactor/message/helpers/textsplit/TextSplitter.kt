package ru.mivitra.component.domain.interactor.message.helpers.textsplit

interface TextSplitter {
    /**
     * Splits text to parts by some rule if needed
     * @return list of messages or single no manual split needed
     */
    fun split(text: String): List<String>
}
