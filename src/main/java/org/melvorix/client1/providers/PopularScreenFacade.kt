package org.melvorix.client1.providers

/** The popular section as [PopularScreenProvider] is handed it; it declares no members. */
class PopularScreenFacade
