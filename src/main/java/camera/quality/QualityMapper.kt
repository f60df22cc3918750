/*
 * Declares how a QualityType maps to a Cicerone FragmentScreen.
 */
package camera.quality

import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.camera.api.presentation.models.QualityType

interface QualityMapper {

    fun mapQuality(qualityType: QualityType): FragmentScreen
}
