package annotations

/** Marks a Retrofit interface that ServiceGenerator creates. */
@Target(AnnotationTarget.CLASS)
annotation class ApiService
