/*
 * Returns the test section as a FeatureScreenFragment screen made from the name "TestSection".
 */
package testsection

import featurescreens.FeatureScreenFragment
import screens.AppScreen

/** The developer's test section screen; not in this part of the program (feature screen). */
class TestSectionScreenFactory {
    fun testSectionScreen(): AppScreen = FeatureScreenFragment.screen("TestSection")
}
