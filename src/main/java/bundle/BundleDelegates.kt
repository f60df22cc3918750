/*
 * Property delegates for Parcelable and Serializable fragment arguments: reads need arguments to
 * be set already, while writes create the bundle if it is missing.
 */
package bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment argument under [key]: kept in the arguments, so it survives recreation. */
class ParcelableBundleDelegate<T : Parcelable>(private val key: String) : ReadWriteProperty<Fragment, T> {
    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments; otherwise
     * the value is read as a Parcelable and cast unchecked to T, and a missing key yields null.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        @Suppress("UNCHECKED_CAST") (BundleCompat.getParcelable(thisRef.requireArguments(), key, Parcelable::class.java) as T)

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putParcelable(key, value)
    }
}

class SerializableBundleDelegate<T : Serializable>(private val key: String) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.requireArguments().getSerializable(key) as T

    /**
     * Same write path as the Parcelable delegate: a bundle is created and attached if the fragment
     * has none.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putSerializable(key, value)
    }
}
