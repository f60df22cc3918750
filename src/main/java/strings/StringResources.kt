package strings

import org.melvorix.client1.R

object StringResources {
    val currently_no_events = R.string.currently_no_events
    val refresh_data = R.string.refresh_data
    val data_retrieval_error = R.string.data_retrieval_error
    val try_again_text = R.string.try_again_text
    val virtual_sport = R.string.virtual_sport
}
