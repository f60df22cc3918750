package org.melvorix.main_menu.api.domain.models

/** A section of the main menu. */
enum class MenuSectionType { TOP, GAMES, CASINO }
