package coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The app's coroutine dispatchers; callers read them as properties or call them as functions. */
open class CoroutineDispatchers(
    val main: CoroutineContext = Dispatchers.Main,
    val io: CoroutineContext = Dispatchers.IO,
    val default: CoroutineContext = Dispatchers.Default
) {
    fun main(): CoroutineContext = main
    fun io(): CoroutineContext = io
    fun default(): CoroutineContext = default
}
