package remoteconfig

/** The remote-config module's entry point; the screens that hold it only hand it on. */
interface RemoteConfigFeature
