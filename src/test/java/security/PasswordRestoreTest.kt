package security

import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.melvorix.onexuser.domain.FieldName
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationFragment
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationViewModel
import com.melvorix.security.impl.presentation.password.restore.set_new_pass.SetNewPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.melvorix.client1.R
import org.platform.app.waitFor
import registration.FlowTest
import server.GeoCountryRow
import server.RegistrationSecurityEndpoints
import server.mainState

/** Job B7: a password restore through the additional-information form to the new password; its country picked by id from the GeoInteractor. */
class PasswordRestoreTest : FlowTest() {

    @Test
    fun restoreReachesTheAdditionalInformationFormWhoseConfirmSends() {
        endpoints.accounts += RegistrationSecurityEndpoints.Account(7, "old@user.test", "oldpass", mapOf("lastName" to "Doe", "firstName" to "Jane", "birthDate" to "02.05.1990"))
        show(module.passwordRestoreScreens.passwordRestoreScreen(NavigationEnum.LOGIN))
        type("old@user.test")
        click(string(R.string.flow_continue))
        waitFor { current is AdditionalInformationFragment }
        val form = current as AdditionalInformationFragment
        val confirm = views().filterIsInstance<Button>().single { it.text == string(R.string.additional_info_confirm) }
        assertFalse(confirm.isEnabled)
        val viewModel = ViewModelProvider(form)[AdditionalInformationViewModel::class.java]
        viewModel.onTextChanged("Doe", FieldName.LAST_NAME)
        viewModel.onTextChanged("Jane", FieldName.FIRST_NAME)
        viewModel.onPhoneChanged("+34600111222", FieldName.PHONE)
        viewModel.onDateChosen(1990, 4, 2)
        mainState.countries += GeoCountryRow(1, "Spain", "ES", 1)
        viewModel.onPickerCountryChosen(1)
        waitFor { confirm.isEnabled }
        confirm.performClick()
        waitFor { current is SetNewPasswordFragment }
        type("newpass1")
        click(string(R.string.flow_continue))
        waitFor { message() == string(R.string.password_changed) }
        assertEquals("newpass1", endpoints.accounts.single().password)
    }
}
