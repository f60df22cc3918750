package di

/** A feature's DI component factory, registered in the application's [ComponentFactoryProvider]. */
interface ComponentFactory
