package uikit

/** The app's colour resource ids (R.color), under the name that the screens use for them. */
typealias UiKitColor = org.melvorix.client1.R.color
