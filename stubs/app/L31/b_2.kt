// Stand-in for the phone-mask library's format watcher (not served by a registry): it holds the
// mask that formats a text field. Only the called member.
package L31

import J31.d_2

class b_2(private val mask: d_2) {
    fun c(): d_2 = mask
}
