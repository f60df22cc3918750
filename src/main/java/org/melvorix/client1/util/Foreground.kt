package org.melvorix.client1.util

/** Whether the app is in the foreground, for the providers that hand it on. */
class Foreground
