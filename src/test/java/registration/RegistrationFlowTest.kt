package registration

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import auth.api.model.AuthScreenParams
import fieldmodels.CurrencyStateModel
import handlers.FieldCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.client1.R
import org.melvorix.picker.impl.presentation.PickerDialog
import org.melvorix.registration.api.domain.models.RegistrationType
import org.melvorix.registration.impl.presentation.registration.RegistrationFragment
import org.melvorix.registration.impl.presentation.registration_choice.RegistrationTypeChoiceFragment
import org.melvorix.registration.impl.presentation.registration_success.RegistrationSuccessBottomDialog
import org.platform.app.waitFor
import registrationmodels.RegistrationTypeChoiceParams
import server.GeoCountryRow
import server.mainState

/** Jobs B1, B4 and B5 (and C14): the auth screen's choice of form, a registration filled in (its country through the picker, from the GeoInteractor; its phone in the country's mask) and sent, its phone confirmed next. */
class RegistrationFlowTest : FlowTest() {

    @Test
    fun oneRegistrationTypeOpensItsFormSeveralOpenTheAuthScreen() {
        show(module.authScreenFactory.createScreen(AuthScreenParams.Registration(null, listOf(RegistrationType.FULL))))
        assertEquals(RegistrationType.FULL, (current as RegistrationFragment).viewModel.registrationType)
        show(module.authScreenFactory.createScreen(AuthScreenParams.Registration(3, listOf(RegistrationType.QUICK, RegistrationType.SOCIAL))))
        assertTrue(current is AuthFragment)
        click(string(R.string.auth_register))
        waitFor { current is RegistrationTypeChoiceFragment }
        click(string(R.string.reg_type_social))
        waitFor { current is RegistrationFragment }
        assertEquals(RegistrationType.SOCIAL, (current as RegistrationFragment).viewModel.registrationType)
    }

    @Test
    fun aRegistrationFilledInIsSentAndShowsTheNewAccount() {
        mainState.countries += listOf(GeoCountryRow(1, "Spain", "ES", 1, phoneCode = "34", phoneMask = "000 000 000"), GeoCountryRow(2, "France", "FR", 1), GeoCountryRow(3, "Cyprus", "CY", 1))
        mainState.allowedOrder += listOf(1, 2, 3)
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
        views().filterIsInstance<Button>().first { it.text.startsWith(string(R.string.reg_country_x)) }.performClick()
        waitFor { form.childFragmentManager.fragments.any { it is PickerDialog } }
        val picker = views(form.childFragmentManager.fragments.filterIsInstance<PickerDialog>().single().dialog!!.window!!.decorView)
        waitFor { picker.filterIsInstance<RecyclerView>().single().childCount == 3 }
        views(picker.filterIsInstance<RecyclerView>().single()).filterIsInstance<TextView>().first { it.text == "Spain" }.performClick()
        waitFor { form.viewModel.phoneCode == "+34" }
        form.viewModel.onCommand(FieldCommand.Currency(CurrencyStateModel(1, "Euro", "EUR")))
        val phone = views().filterIsInstance<EditText>().first { it.hint == string(R.string.phone_hint) }
        phone.setText("600111222")
        assertEquals("600 111 222", phone.text.toString())
        assertEquals("600111222", form.viewModel.phoneNumber)
        click(string(R.string.registration_send))
        waitFor { activity.supportFragmentManager.findFragmentByTag(RegistrationSuccessBottomDialog.TAG) != null && current is CheckSmsCodeFragment }
        waitFor { endpoints.outbox["+34600111222"] != null }
        val account = endpoints.accounts.single()
        assertEquals("new@user.test", account.email)
        assertEquals("1", account.fields["countryId"])
    }
}
