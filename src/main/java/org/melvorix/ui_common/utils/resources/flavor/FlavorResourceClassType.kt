package org.melvorix.ui_common.utils.resources.flavor

/** The resource class a flavor resource name is looked up in. */
enum class FlavorResourceClassType(val resourceType: String) {
    DRAWABLE("drawable"),
}
