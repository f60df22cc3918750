/*
 * Uses the discipline list and details params as the parameters of the game and rules screens.
 */
package gamescreen

typealias GameScreenParams = discipline.DisciplineListParams

typealias RulesScreenParams = discipline.DisciplineDetailsParams
