/*
 * Property delegates that keep a fragment's String and Parcelable values in its arguments bundle,
 * creating the bundle on first write.
 */
package bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String kept in the fragment's arguments under [key]; "" until one is written. */
class BundleString(private val key: String) : ReadWriteProperty<Fragment, String> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String = thisRef.arguments?.getString(key).orEmpty()

    /**
     * When the fragment has no arguments, a new bundle is attached first, so a write made before
     * arguments exist is still kept.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putString(key, value)
    }
}

/**
 * A Parcelable kept in the fragment's arguments under [key]. A screen opened without one reads
 * null, which callers take as "none" (the bound allows it).
 */
class BundleParcelable<T : Parcelable?>(private val key: String) : ReadWriteProperty<Fragment, T> {
    /**
     * Reads through the deprecated untyped getParcelable with an unchecked cast to T, so a value
     * of another type fails only where it is first used as T.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.getParcelable<T>(key) as T

    /**
     * Writing null stores a null entry under key, which reads back as null.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putParcelable(key, value)
    }
}
