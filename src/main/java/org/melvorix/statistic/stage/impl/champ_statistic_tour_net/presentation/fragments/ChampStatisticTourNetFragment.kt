/*
 * Reuses the stage net screen unchanged except for injection, so the component's champ tour net
 * method fills its fields.
 */
package org.melvorix.statistic.stage.impl.champ_statistic_tour_net.presentation.fragments

import app.stage.di.StageNetComponent
import org.melvorix.statistic.stage.impl.stage_net.presentation.fragments.StageNetFragment

/** A champ's tour bracket: the stage net of the champ's statistic, injected as the champ's tour net. */
class ChampStatisticTourNetFragment : StageNetFragment() {
    override fun inject(component: StageNetComponent) = component.injectChampTourNet(this)
}
