package user

/** The signed-in user's data that the app keeps; the screens that hold it only hand it on. */
interface UserRepository
