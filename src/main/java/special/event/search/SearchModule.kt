/*
 * Wires the search data layer: SearchRepositoryImpl serves as SearchRepository, and each provider
 * call builds a new remote or local source with no arguments.
 */
package special.event.search

import data.SearchLocalSource
import data.SearchRemoteSource
import data.SearchRepositoryImpl
import domain.SearchRepository

internal interface SearchModule {

    fun bindSearchRepository(searchRepositoryImpl: SearchRepositoryImpl): SearchRepository

    companion object {

        internal fun provideSearchRemoteSource(): SearchRemoteSource {
            return SearchRemoteSource()
        }

        fun provideSearchLocalSource(): SearchLocalSource {
            return SearchLocalSource()
        }
    }
}
