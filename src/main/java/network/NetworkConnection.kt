package network

/** The network state, as the email screens hold it; they read it through InternetConnection. */
interface NetworkConnection
