package org.melvorix.statistic.team.impl.team_statistic.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** Binds the item whatever the payloads: the full bind of AdapterDelegates' `bind`. */
internal fun AdapterDelegateViewBindingViewHolder<*, *>.onBind(block: () -> Unit) = bind { block() }
