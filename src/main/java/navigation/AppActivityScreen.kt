package navigation

import router.ActivityScreen

/** A screen of the app-wide screen factory shown in the activity's own container. */
abstract class AppActivityScreen : ActivityScreen()
