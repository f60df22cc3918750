/*
 * The match screen takes the championship screen's parameters type as its own.
 */
package matchscreen

typealias MatchScreenParams = champ.ChampMainParams
