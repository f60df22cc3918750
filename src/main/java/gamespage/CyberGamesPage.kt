package gamespage

/** A cyber top screen's page: live games or the line. */
enum class CyberGamesPage { Live, Line }
