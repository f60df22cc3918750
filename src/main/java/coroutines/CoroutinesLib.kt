package coroutines

/** The coroutine support that feature components depend on; the components only hand it on. */
interface CoroutinesLib
