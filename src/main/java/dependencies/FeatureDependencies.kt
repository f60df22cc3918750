package dependencies

/** The dependencies the features get: the app's, by class. */
typealias FeatureDependencies = org.platform.app.AppDependencies
