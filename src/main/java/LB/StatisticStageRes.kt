package LB

import org.melvorix.client1.R

object StatisticStageRes {
    val statistic_stage_first_bg = R.drawable.statistic_stage_first_bg
    val statistic_stage_last_bg = R.drawable.statistic_stage_last_bg
}
