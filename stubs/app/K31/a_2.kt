// Stand-in for the phone-mask library's slot parser (not served by a registry): "_" is a place
// for a digit, every other character stays as it is.
package K31

import J31.d_2

class a_2 {
    fun a(mask: String): List<d_2.Slot> = mask.map { d_2.Slot(if (it == '_') null else it) }
}
