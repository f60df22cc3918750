/*
 * Groups the three-row slots coefficient entries into one list model.
 */
package slots.threerow.models

data class ThreeRowSlotsCoeffsModel(
    val coeffs: List<ThreeRowSlotsCoeffModel>
)
