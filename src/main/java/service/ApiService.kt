package service

/** Marks a Retrofit interface of the app's server API. */
@Target(AnnotationTarget.CLASS)
annotation class ApiService
