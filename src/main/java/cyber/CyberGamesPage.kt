/*
 * Gives the cyber package the BrariMex page and section types under cyber names.
 */
package cyber

typealias CyberGamesPage = brarimex.BrariMexPage
typealias CyberGamesSection = brarimex.BrariMexSection
