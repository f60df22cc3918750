package org.melvorix.results.impl.presentation.games.live

import android.view.View
import org.melvorix.results.impl.databinding.FragmentGamesResultsBinding

/** Binds a games results fragment view to its generated view binding. */
object GamesLiveResultsBinder : (View) -> FragmentGamesResultsBinding by FragmentGamesResultsBinding::bind
