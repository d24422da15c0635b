/*
 * Turns raw bytes and integers into hex text for logs. decode walks up to count bytes, putting
 * runs of printable ASCII on quoted lines and all other bytes into bracketed hex groups, with each
 * byte formatted by Byte.toHex. The wider formatters are built in layers: Int.toHex joins two
 * toInt16Hex halves, each toInt16Hex joins two Byte.toHex pairs, and Long.toHex reuses Int.toHex.
 */
package ru.mivitra.cmp.plib.helpers.logging

import java.util.Locale

fun ByteArray.decode(
    count: Int = this.size,
    upperCase: Boolean = false,
    hexDelimiter: String? = " ",
    align: String? = "0",
    prefix: String? = null,
    postfix: String? = null,
    asHex: Boolean = false
): String {
    val output = StringBuilder()
    val out = StringBuilder()
    val str = StringBuilder()
    // i counts down the bytes still allowed and the loop stops once it reaches zero, so a count
    // above size shows every byte and a count of zero shows none.
    var i = count
    for (byte in this) {
        // Negative bytes sign-extend to chars far above '~', so every byte of 0x80 or higher takes
        // the hex path.
        val curr = byte.toInt().toChar()
        if (i-- <= 0) break  //end
        if (curr in ' '..'~' && !asHex) {  //**printable**
            if (out.isNotEmpty()) {
                output.append('[').append(out).append("]\n")
                out.clear()
            }
            str.append(curr)
        } else {
            if (str.isNotEmpty()) {
                // Two or more printable chars become their own quoted line, but a single printable
                // char between non-printable bytes is folded into the hex group. For example, the
                // bytes 'H','i',0x00 give "\n\"Hi\"\n[00]\n".
                if (str.length > 1) {  //**process string**
                    output.append('"').append(str).append("\"\n")
                    str.clear()
                } else {
                    if (out.isNotEmpty() && hexDelimiter != null) out.append(hexDelimiter)
                    if (prefix != null) out.append(prefix)
                    out.append(str[0].code.toByte().toHex(upperCase, null, null))
                    if (postfix != null) out.append(postfix)
                    str.clear()
                }
            }
            //**process out**
            if (out.isNotEmpty() && hexDelimiter != null) out.append(hexDelimiter)
            if (prefix != null) out.append(prefix)
            out.append(byte.toHex(upperCase, null, null))
            if (postfix != null) out.append(postfix)
        }
    }
    //end string
    if (out.isNotEmpty()) {
        output.append('[').append(out).append("]\n")
    }
    // Trailing printable text is quoted whatever its length, unlike the one-char rule inside the
    // loop.
    if (str.isNotEmpty()) {
        output.append('"').append(str).append("\"\n")
    }
    // The truncation note appears only when count cut the array short.
    if (count < this.size) {
        output.append("...[shown $count bytes of ${this.size} total]")
    }
    output.insert(0, '\n')
    return output.toString()
}

private const val hexDigits = "0123456789ABCDEF"
private val hexCharsUpper = hexDigits.toCharArray()
private val hexCharsLower = hexDigits.lowercase(Locale.ROOT).toCharArray()

fun Byte.toHex(upperCase: Boolean = true, prefix: String? = "0x", postfix: String? = null): String {
    val ret = StringBuilder()
    val hexChars = if (upperCase) hexCharsUpper else hexCharsLower
    // Masking with 0xFF keeps negative bytes to two digits, so -1 gives 0xFF rather than a
    // sign-extended value.
    val v: Int = this.toInt() and 0xFF
    if (prefix != null) ret.append(prefix)
    ret.append(hexChars[v ushr 4]).append(hexChars[v and 0x0F])
    if (postfix != null) ret.append(postfix)
    return ret.toString()
}

fun Int.toInt16Hex(upperCase: Boolean = true, prefix: String? = "0x", postfix: String? = null): String {
    val ret = StringBuilder()
    if (prefix != null) ret.append(prefix)
    // Only the low 16 bits are printed, because toByte drops everything above them: 0x12345 gives
    // 0x2345.
    ret.append((this ushr 8).toByte().toHex(upperCase, null, null))
    ret.append((this and 0xFF).toByte().toHex(upperCase, null, null))
    if (postfix != null) ret.append(postfix)
    return ret.toString()
}

fun Int.toHex(upperCase: Boolean = true, prefix: String? = "0x", postfix: String? = null): String {
    val ret = StringBuilder()
    val v = this.toLong()
    if (prefix != null) ret.append(prefix)
    // Shifting by 16 feeds bits 16..31 to toInt16Hex and the low half is handled separately, which
    // gives eight digits: -1 gives 0xFFFFFFFF and 0x12345678 gives 0x12345678.
    ret.append(((v ushr 16).toInt().toInt16Hex(upperCase, null, null)))
    ret.append(((v and 0xFFFFFFFF).toInt().toInt16Hex(upperCase, null, null)))
    if (postfix != null) ret.append(postfix)
    return ret.toString()
}

fun Long.toHex(upperCase: Boolean = true, prefix: String? = "0x", postfix: String? = null): String {
    // Only the low 32 bits survive toInt, so 0x100000001 prints as 0x00000001.
    return this.toInt().toHex(upperCase, prefix, postfix)
}
