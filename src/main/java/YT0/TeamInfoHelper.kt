package YT0

object TeamInfoHelper {
    /** The team logo's path on the image host. */
    fun getImageUrl(teamId: String): String = "sfiles/logo_teams/$teamId.png"
}
