package org.melvorix.bet_constructor.impl.core.domain.models

/** The two teams the user builds in the bet constructor. */
enum class TeamValue(val number: Int) { FIRST(1), SECOND(2) }
