/*
 * Carries registration type ids to AuthScreenFactory.createScreen.
 */
package authparams

import registrationtypes.RegType

/** Opens registration on the given types; with one type its form opens directly. */
data class RegistrationScreenParams(val registrationTypeIds: List<Int>)

class RegistrationScreenParamsMapper {
    /**
     * Keeps the types' order and any duplicates.
     */
    fun map(types: List<RegType>): RegistrationScreenParams = RegistrationScreenParams(types.map { it.id })
}
