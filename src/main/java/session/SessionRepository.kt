package session

/** The session store that the email screens hand on. */
interface SessionRepository
