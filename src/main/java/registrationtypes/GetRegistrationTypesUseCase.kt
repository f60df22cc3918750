/*
 * Lists the registration types to offer, dropping SOCIAL when the config has no socials.
 */
package registrationtypes

/** A way to register, by its id on the server. */
enum class RegType(val id: Int) { FULL(1), QUICK(2), ONE_CLICK(3), SOCIAL(4) }

/** The registration types the app offers; social registration only when the config has socials. */
class GetRegistrationTypesUseCase {
    /**
     * Keeps declaration order; with hasSocials false the result is FULL, QUICK, ONE_CLICK.
     */
    operator fun invoke(hasSocials: Boolean): List<RegType> =
        RegType.entries.filter { hasSocials || it != RegType.SOCIAL }
}
