package source

/** A data source that SourceHolder hands on. */
interface SourceRepository
