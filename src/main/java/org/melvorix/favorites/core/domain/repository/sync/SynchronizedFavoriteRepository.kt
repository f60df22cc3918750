package org.melvorix.favorites.core.domain.repository.sync

/** The favourites kept in step with the server; the screens that hold it only hand it on. */
interface SynchronizedFavoriteRepository
