package service

/** Marks an interface as a Retrofit API of the app's server (made by network.ServiceGenerator). */
@Target(AnnotationTarget.CLASS)
annotation class ApiService
