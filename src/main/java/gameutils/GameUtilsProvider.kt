package gameutils

/** Helpers for showing games; the screens that hold it only hand it on. */
interface GameUtilsProvider
