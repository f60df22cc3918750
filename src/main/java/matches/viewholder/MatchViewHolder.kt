/*
 * Binds a MatchItem to its row and sets both click listeners anew on every bind, so a reused row
 * reports the item it now shows.
 */
package matches.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import matches.model.MatchItem
import org.melvorix.client1.R
import recycler.BaseViewHolder

/**
 * A match row. A click opens the match (game, sport, const id, live, finished); the action icon
 * ([matchesActionId], a drawable) adds or removes the favourite (game, live, new state).
 */
class MatchViewHolder(
    view: View,
    private val itemClick: (Long, Long, Long, Boolean, Boolean) -> Unit,
    private val favoriteClick: (Long, Boolean, Boolean) -> Unit,
    private val matchesActionId: Int,
) : BaseViewHolder<MatchItem>(view) {
    /**
     * requireViewById throws if the layout lacks any of these views, so a wrong layout fails when
     * the holder is built.
     */
    private val champ = view.requireViewById<TextView>(R.id.matchChamp)
    private val teams = view.requireViewById<TextView>(R.id.matchTeams)
    private val score = view.requireViewById<TextView>(R.id.matchScore)
    private val action = view.requireViewById<ImageView>(R.id.matchAction)

    override fun bind(item: MatchItem) {
        champ.text = item.champName
        teams.text = itemView.context.getString(R.string.match_teams, item.teamOne, item.teamTwo)
        score.text = item.score
        // The score shows only for live or finished games; otherwise it is gone and takes no
        // space.
        score.visibility = if (item.live || item.finished) View.VISIBLE else View.GONE
        action.setImageResource(matchesActionId)
        // isSelected lets a state-list drawable show the favourite mark.
        action.isSelected = item.favorite
        // Asks for the opposite of the current mark.
        action.setOnClickListener { favoriteClick(item.gameId, item.live, !item.favorite) }
        itemView.setOnClickListener { itemClick(item.gameId, item.sportId, item.constId, item.live, item.finished) }
    }

    companion object {
        val layout: Int = R.layout.item_match
    }
}
