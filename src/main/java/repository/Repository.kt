package repository

/** A data repository that a holder hands on (app.factory). */
interface Repository
