/*
 * Converts Serializable values to and from single-line Base64 strings through Java object streams.
 * Both directions catch every exception and return null instead.
 */
package ru.mivitra.torronor.lib.android.networking.dns.core

import android.util.Base64

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object ObjectSerializer {
    fun serialize(data: Serializable): String? {
        return try {
            ByteArrayOutputStream().apply {
                // use closes the object stream before toByteArray runs, which flushes its buffered
                // bytes; without this the encoded output would be incomplete.
                ObjectOutputStream(this).use { oos -> oos.writeObject(data) }
            }.let { baos -> Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP) }
        } catch (e: Exception) {
            null
        }
    }

    fun <T> deserialize(str: String): T? {
        return try {
            val bytes = Base64.decode(str, Base64.NO_WRAP)
            ByteArrayInputStream(bytes).use { bais ->
                ObjectInputStream(bais).use { ois ->
                    @Suppress("UNCHECKED_CAST")
                    ois.readObject() as T
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
