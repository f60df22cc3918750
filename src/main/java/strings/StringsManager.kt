package strings

/** The app's strings, as the email screens hold them; they read them through ResourceManager. */
interface StringsManager
