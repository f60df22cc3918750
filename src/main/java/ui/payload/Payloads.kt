/*
 * Builds change lists for partial rebinds by adding only values that differ.
 */
package ui.payload

/** Adds the new value of a field to a change payload when it differs from the old one. */
fun MutableCollection<Any>.addChange(old: Any, new: Any) {
    if (old != new) add(new)
}
