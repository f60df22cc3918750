/*
 * Shows the promo ticket draw's winners in a list. On view creation it builds the adapter and
 * list, then loads the winners once in the view's lifecycle scope.
 */
package promo.winners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.platform.app.ApplicationLoader
import promo.strings.PromoStringsProvider

/** The promo tickets' screen: the winners of the ticket draw, from the server. */
class PromoWinnersFragment : Fragment(R.layout.fragment_promo_winners) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val app = ApplicationLoader.instance().appComponent
        val adapter = PromoWinnerAdapter(PromoStringsProvider(app.resourceManager))
        view.requireViewById<RecyclerView>(R.id.winnersList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // A failed load shows an empty list; the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.update(runCatching { app.promoCasino.ticketWinnersRepository.getTicketWinners() }.getOrDefault(emptyList()))
        }
    }

    companion object {
        /**
         * Each navigation creates a new fragment under the given key.
         */
        fun screen(key: String) = FragmentScreen(key) { PromoWinnersFragment() }
    }
}
