/*
 * Shows each TeamStatisticMenuItem as a row with its icon and title, using a single delegate. A
 * tap on a row passes that item's action to the callback given to the constructor, with repeated
 * taps debounced.
 */
package org.melvorix.statistic.team.impl.team_statistic.presentation.adapter

import androidx.appcompat.content.res.AppCompatResources
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import clicks.setDebouncedClickListener
import statisticbindings.ItemTeamStatisticMenuBinding
import teamstatisticmenu.TeamStatisticMenuAction
import teamstatisticmodels.TeamStatisticMenuItem

internal class TeamStatisticMenuAdapter(
    onClickItem: (TeamStatisticMenuAction) -> Unit
) : ListDelegationAdapter<List<TeamStatisticMenuItem>>() {
    /**
     * The delegate is registered during construction, so the delegates manager can match list
     * items before any list is bound.
     */
    init {
        with(delegatesManager) {
            addDelegate(teamStatisticMenuItemDelegate(onClickItem))
        }
    }

    fun teamStatisticMenuItemDelegate(
        onClickItem: (TeamStatisticMenuAction) -> Unit
    ) = adapterDelegateViewBinding<TeamStatisticMenuItem, TeamStatisticMenuItem, ItemTeamStatisticMenuBinding>(
        viewBinding = { layoutInflater, parent -> ItemTeamStatisticMenuBinding.inflate(layoutInflater, parent, false) },
    ) {
        // The listener is attached once per created view holder. It reads item at click time, so
        // after recycling it reports the item currently bound.
        binding.root.setDebouncedClickListener {
            onClickItem.invoke(item.action)
        }

        onBind {
            // The action's icon is a drawable resource id, resolved against the row view's context
            // on every bind.
            binding.icon.setImageDrawable(AppCompatResources.getDrawable(itemView.context, item.action.icon))
            binding.cell.setTitle(item.title)
        }
    }
}
