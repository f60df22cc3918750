/*
 * Wraps repositories so a screen takes one argument; classes with identical fields stay distinct
 * types, so one cannot stand in for another.
 */
package app.factory

import coefview.CoefViewPrefsRepository
import repository.Repository
import source.SourceRepository

/** Holders that hand one or two of the app's repositories to a screen as one dependency. */
class NoDeps

class RepositoryPrefsPair(val repository: Repository, val prefs: CoefViewPrefsRepository)

class RepositoryHolder(val repository: Repository)

class RepositoryOnlyHolder(val repository: Repository)

class RepositoryPrefsHolder(val repository: Repository, val prefs: CoefViewPrefsRepository)

class SourceHolder(val source: SourceRepository)
