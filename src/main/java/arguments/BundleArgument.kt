/*
 * Backs a fragment property with its arguments Bundle, so the value is kept when the fragment is
 * recreated from saved state.
 */
package arguments

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Parcelable kept in the fragment's arguments under [key]; null until one is written. */
class BundleArgument<T : Parcelable?>(private val key: String) : ReadWriteProperty<Fragment, T> {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.getParcelable<Parcelable>(key) as T

    /**
     * A fragment without arguments gets a new Bundle first. Writing null stores null under the
     * key.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putParcelable(key, value)
    }
}
