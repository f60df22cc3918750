package gameutils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats what a game card shows. */
class GameUtilsProvider {
    /** A start time in seconds as "dd.MM HH:mm". */
    fun startTime(timeStartSeconds: Long): String =
        SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(Date(timeStartSeconds * 1000))
}
