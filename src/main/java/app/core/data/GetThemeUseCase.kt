package app.core.data

/** The app's colour theme; the screens that hold it only hand it on. */
interface GetThemeUseCase
