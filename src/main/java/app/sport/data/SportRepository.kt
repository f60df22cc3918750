package app.sport.data

/** The sports that the server lists; the screens that hold it only hand it on. */
interface SportRepository
