/*
 * Reads launch arguments and keeps fragment properties in the arguments bundle. Fragment readers
 * wrap a bundle lookup in lazy, while Activity readers query the intent at once with a caller
 * default. The delegates from argument() and argumentNullable() store each property under its own
 * name through Bundle.put, creating the bundle on first write, and read it back by that name.
 */
package ru.mivitra.shared.android.utils

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The lambda runs on the first read of the delegated property and its result is cached, so
 * arguments must be set before then and later changes are not seen.
 */
fun <T: Parcelable> Fragment.argumentParcelable(key: String) = lazy<T?> { arguments?.getParcelable(key) }
/**
 * For primitive getters a missing key yields the Bundle default (false, 0, 0.0), so null appears
 * only when the fragment has no arguments.
 */
fun Fragment.argumentBoolean(key: String) = lazy<Boolean?> { arguments?.getBoolean(key) }
fun Fragment.argumentInt(key: String) = lazy<Int?> { arguments?.getInt(key) }
fun Fragment.argumentLong(key: String) = lazy<Long?> { arguments?.getLong(key) }
fun Fragment.argumentShort(key: String) = lazy<Short?> { arguments?.getShort(key) }
fun Fragment.argumentChar(key: String) = lazy<Char?> { arguments?.getChar(key) }
fun Fragment.argumentByte(key: String) = lazy<Byte?> { arguments?.getByte(key) }
fun Fragment.argumentFloat(key: String) = lazy<Float?> { arguments?.getFloat(key) }
fun Fragment.argumentDouble(key: String) = lazy<Double?> { arguments?.getDouble(key) }
fun Fragment.argumentCharSequence(key: String) = lazy<CharSequence?> { arguments?.getCharSequence(key) }
fun Fragment.argumentString(key: String) = lazy<String?> { arguments?.getString(key) }
fun <T: Parcelable> Fragment.argumentParcelableArrayList(key: String) = lazy<ArrayList<T>?> { arguments?.getParcelableArrayList(key) }
fun <T: Serializable> Fragment.argumentSerializable(key: String) = lazy<T?> { arguments?.getSerializable(key) as? T }

/**
 * Evaluated at each call, not lazily; the default is returned when the key is absent, and null
 * only when the intent is null.
 */
fun <T: Parcelable> Activity.argumentParcelable(key: String) = intent?.getParcelableExtra<T?>(key)
fun Activity.argumentBoolean(key: String, defaultValue: Boolean = false) = intent?.getBooleanExtra(key, defaultValue)
fun Activity.argumentInt(key: String, defaultValue: Int = 0) = intent?.getIntExtra(key, defaultValue)
fun Activity.argumentLong(key: String, defaultValue: Long = 0L) = intent?.getLongExtra(key, defaultValue)
fun Activity.argumentShort(key: String, defaultValue: Short = 0.toShort()) = intent?.getShortExtra(key, defaultValue)
fun Activity.argumentChar(key: String, defaultValue: Char = ' ') = intent?.getCharExtra(key, defaultValue)
fun Activity.argumentByte(key: String, defaultValue: Byte = 0.toByte()) = intent?.getByteExtra(key, defaultValue)
fun Activity.argumentFloat(key: String, defaultValue: Float = 0f) = intent?.getFloatExtra(key, defaultValue)
fun Activity.argumentDouble(key: String, defaultValue: Double = 0.0) = intent?.getDoubleExtra(key, defaultValue)
fun Activity.argumentCharSequence(key: String) = intent?.getCharSequenceExtra(key)
fun Activity.argumentString(key: String) = intent?.getStringExtra(key)

/**
 * Non-null and nullable property delegates; the property name becomes the bundle key.
 */
fun <T> argument() = FragmentArgumentDelegate<T>()
fun <T> argumentNullable() = FragmentNullableArgumentDelegate<T>()

/**
 * Branch order matters: String is checked before CharSequence and Bundle before Parcelable, so
 * "abc" is stored with putString and a Bundle with putBundle. Any value matching no branch,
 * including null, throws IllegalStateException.
 */
fun <T: Any?> Bundle.put(key: String, value: T) {
    if (value is Boolean) {
        this.putBoolean(key, value)
    } else if (value is String) {
        this.putString(key, value)
    } else if (value is Int) {
        this.putInt(key, value)
    } else if (value is Short) {
        this.putShort(key, value)
    } else if (value is Long) {
        this.putLong(key, value)
    } else if (value is Byte) {
        this.putByte(key, value)
    } else if (value is ByteArray) {
        this.putByteArray(key, value)
    } else if (value is Char) {
        this.putChar(key, value)
    } else if (value is CharArray) {
        this.putCharArray(key, value)
    } else if (value is CharSequence) {
        this.putCharSequence(key, value)
    } else if (value is Float) {
        this.putFloat(key, value)
    } else if (value is Bundle) {
        this.putBundle(key, value)
    } else if (value is Parcelable) {
        this.putParcelable(key, value)
    } else if (value is Serializable) {
        this.putSerializable(key, value)
    } else {
        throw IllegalStateException("Type of property $key is not supported")
    }
}

/**
 * Keeps a fragment's property in its arguments under the property's name, so it survives
 * recreation; reading one that was never set throws.
 */
class FragmentArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {
    /**
     * Looks up the property name; a missing key or stored null makes the cast yield null, which
     * the elvis turns into an exception.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(property.name) as? T
            ?: throw IllegalStateException("Property ${property.name} could not be read")

    /**
     * Creates and attaches an empty bundle when the fragment has none, then writes through
     * Bundle.put, so unsupported types throw.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).put(property.name, value)
    }
}

/**
 * Nullable counterpart that returns null for a missing key instead of throwing.
 */
class FragmentNullableArgumentDelegate<T> : ReadWriteProperty<Fragment, T?> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.get(property.name) as? T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Null is removed rather than passed to put, which would throw for it; a later read then
        // returns null.
        if (value == null) args.remove(property.name) else args.put(property.name, value)
    }
}
