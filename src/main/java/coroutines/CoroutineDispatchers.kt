/*
 * Names the IO, main and default dispatchers behind an interface. AppCoroutineDispatchers returns
 * the standard ones from kotlinx.coroutines.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the app's coroutines run on, handed in so that they can be replaced. */
interface CoroutineDispatchers {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
}

/**
 * Each property is one of the fixed dispatchers from kotlinx.coroutines Dispatchers.
 */
class AppCoroutineDispatchers : CoroutineDispatchers {
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val main: CoroutineDispatcher = Dispatchers.Main
    override val default: CoroutineDispatcher = Dispatchers.Default
}
