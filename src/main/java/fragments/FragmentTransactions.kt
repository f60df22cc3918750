package fragments

import androidx.fragment.app.FragmentTransaction

/** Lets the fragment manager reorder (optimise) the transaction's operations when [reorderingAllowed]. */
fun FragmentTransaction.setupTransaction(reorderingAllowed: Boolean): FragmentTransaction = setReorderingAllowed(reorderingAllowed)
