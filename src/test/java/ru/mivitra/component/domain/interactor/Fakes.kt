package ru.mivitra.component.domain.interactor

import java.lang.reflect.Proxy

/**
 * An implementation of the interface [T] that answers only the named methods; any other call fails
 * the test.
 */
inline fun <reified T> fakeOf(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = byName[method.name] ?: throw UnsupportedOperationException(method.name)
        answer(args ?: emptyArray())
    } as T
}
