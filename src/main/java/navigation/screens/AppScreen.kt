package navigation.screens

/** A screen of the app's navigation that may need a signed-in user. */
typealias AppScreen = router.ActivityScreen
