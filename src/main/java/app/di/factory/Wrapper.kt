package app.di.factory

import coroutines.CoroutineDispatchers

/** Hands the app's coroutine dispatchers to a screen as one dependency. */
class Wrapper(val coroutineDispatchers: CoroutineDispatchers)
