// Stand-in for the decoro phone-mask library's format watcher (not served by a registry): it holds the
// mask that formats a text field. Only the called member.
package ru.tinkoff.decoro.watchers

import ru.tinkoff.decoro.MaskImpl

/**
 * Unlike decoro's, which is a TextWatcher that formats the field it is installed on, this stub
 * only holds the mask.
 */
class MaskFormatWatcher(val mask: MaskImpl)
