package resources

/** The statistics' drawable resource ids (R.drawable). */
typealias StatisticStageRes = org.melvorix.client1.R.drawable
