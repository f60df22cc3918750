package adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** A recycler adapter over a plain list whose rows come from the delegates that subclasses add. */
open class DelegateRecyclerAdapter : ListDelegationAdapter<List<Any>>()
