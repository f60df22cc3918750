package registration

import auth.api.model.AuthScreenParams
import fieldmodels.CountryStateModel
import fieldmodels.CurrencyStateModel
import handlers.FieldCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.client1.R
import org.melvorix.registration.api.domain.models.RegistrationType
import org.melvorix.registration.impl.presentation.registration.RegistrationFragment
import org.melvorix.registration.impl.presentation.registration_choice.RegistrationTypeChoiceFragment
import org.melvorix.registration.impl.presentation.registration_success.RegistrationSuccessBottomDialog
import registrationmodels.RegistrationTypeChoiceParams

/** Jobs B1 and B4: the auth screen's choice of form, and a registration filled in and sent. */
class RegistrationFlowTest : FlowTest() {

    @Test
    fun oneRegistrationTypeOpensItsFormSeveralOpenTheAuthScreen() {
        show(module.authScreenFactory.createScreen(AuthScreenParams.Registration(null, listOf(RegistrationType.FULL))))
        assertEquals(RegistrationType.FULL, (current as RegistrationFragment).viewModel.registrationType)
        show(module.authScreenFactory.createScreen(AuthScreenParams.Registration(3, listOf(RegistrationType.QUICK, RegistrationType.SOCIAL))))
        assertTrue(current is AuthFragment)
        click(string(R.string.reg_type_social))
        waitFor { current is RegistrationFragment }
        assertEquals(RegistrationType.SOCIAL, (current as RegistrationFragment).viewModel.registrationType)
    }

    @Test
    fun aRegistrationFilledInIsSentAndShowsTheNewAccount() {
        val choice = module.registrationTypeChoiceFeature
        assertEquals("AuthRegistrationFragment", choice.getTag())
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.activityContainer, choice.createFragment(RegistrationTypeChoiceParams(listOf(RegistrationType.QUICK)))).commitNow()
        assertTrue(current is RegistrationTypeChoiceFragment)
        click(string(R.string.reg_type_quick))
        waitFor { current is RegistrationFragment }
        val form = current as RegistrationFragment
        click(string(R.string.registration_send))
        assertTrue(message().startsWith(string(R.string.reg_field_empty)))
        form.viewModel.onCommand(FieldCommand.Email("new@user.test"))
        form.viewModel.onCommand(FieldCommand.Password("secret1"))
        form.viewModel.onCommand(FieldCommand.Country(CountryStateModel(1, "Spain", "ES")))
        form.viewModel.onCommand(FieldCommand.Currency(CurrencyStateModel(1, "Euro", "EUR")))
        click(string(R.string.registration_send))
        waitFor { activity.supportFragmentManager.findFragmentByTag(RegistrationSuccessBottomDialog.TAG) != null }
        val account = endpoints.accounts.single()
        assertEquals("new@user.test", account.email)
        assertEquals("1", account.fields["countryId"])
    }
}
