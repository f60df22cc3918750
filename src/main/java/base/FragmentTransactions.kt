package base

import androidx.fragment.app.FragmentTransaction

/** Prepares a transaction between screens: reordering allowed and, with [animate], a cross-fade. */
fun FragmentTransaction.setupTransaction(animate: Boolean): FragmentTransaction {
    setReorderingAllowed(true)
    if (animate) setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
    return this
}
