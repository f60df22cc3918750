/*
 * End-to-end registration tests on the launched app, plus helpers written as extensions of
 * LaunchedAppTest. registerQuickly seeds mainState, walks from sign-in through the type choice,
 * form and pickers to the SMS check, and reads the code from the endpoints' outbox. Each step taps
 * by visible text and then waits until the expected fragment is shown and resumed, because every
 * transition is asynchronous. The first test checks the success dialog and the single account's
 * fields; the second opens the FULL form directly through the auth screen factory.
 */
package registration

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import auth.api.model.AuthScreenParams
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.login.impl.presentation.auth_login.AuthLoginFragment
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.melvorix.client1.R
import org.melvorix.picker.impl.presentation.PickerDialog
import org.melvorix.registration.api.domain.models.RegistrationType
import org.melvorix.registration.impl.presentation.registration.RegistrationFragment
import org.melvorix.registration.impl.presentation.registration_choice.RegistrationTypeChoiceFragment
import org.melvorix.registration.impl.presentation.registration_success.RegistrationSuccessBottomDialog
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import org.robolectric.Shadows.shadowOf
import server.GeoCountryRow
import server.RegistrationSecurityEndpoints
import server.mainState

/** From the sign-in screen, a Quick registration filled in (its country and currency through the picker, from the GeoInteractor; its phone in the country's mask) and sent, its phone confirmed next. */
class RegistrationFlowTest : LaunchedAppTest() {

    @Test
    fun aQuickRegistrationFromTheSignInScreenIsSentAndItsPhoneConfirmed() {
        registerQuickly("new@user.test", "secret1")
        // The success dialog is a child of the shown tab, found by its TAG.
        val success = shownTab()!!.childFragmentManager.findFragmentByTag(RegistrationSuccessBottomDialog.TAG) as DialogFragment
        // One of the dialog's views must show both the account 100000 and the password.
        assertTrue(texts(success.dialog!!.window!!.decorView).any { "100000" in it && "secret1" in it })
        val account = RegistrationSecurityEndpoints.current!!.accounts.single()
        // The phone is stored with the country code: 600111222 typed for Spain, code 34, becomes
        // +34600111222.
        assertEquals(mapOf("email" to "new@user.test", "password" to "secret1", "countryId" to "1", "currencyId" to "1", "phone" to "+34600111222"), account.fields)
    }

    /** The auth screen's other branch, through the DI root's opener on the tab's router: one type opens its form without the choice. */
    @Test
    fun aRegistrationOfOneTypeOpensItsFormWithoutTheChoice() {
        launch()
        // With a single type in the list the choice screen is skipped, and the wait accepts only a
        // resumed RegistrationFragment.
        app.navBarRouter.getRouter().navigateTo(app.registrationSecurity.authScreenFactory.createScreen(AuthScreenParams.Registration(null, listOf(RegistrationType.FULL))))
        waitFor("form shown") { (shownScreen() as? RegistrationFragment)?.isResumed == true }
        assertEquals(RegistrationType.FULL, (shownScreen() as RegistrationFragment).viewModel.registrationType)
    }
}

/** The views under [root], [root] first. */
fun views(root: View): List<View> = listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** The input under [root] whose hint is [hint]. */
fun input(root: View, hint: String): EditText = views(root).filterIsInstance<EditText>().first { it.hint == hint }

/** Launches the app and opens the sign-in screen as a signed-out user does: Menu → Security asks for the sign-in, on which the app restarts. */
fun LaunchedAppTest.openSignIn(): Fragment {
    launch()
    tapTab("Menu")
    tap(shownScreen()!!.requireView(), activity.getString(R.string.security_title))
    // The Security row starts the activity again instead of opening a screen, and that intent must
    // ask for authorization.
    val restart = shadowOf(app.application).nextStartedActivity
    assertEquals(true, restart.getBooleanExtra(IntellijActivity.SHOW_AUTHORIZATION, false))
    // Relaunching with the restart intent's extras makes the new activity show the sign-in screen.
    launch { putExtras(restart) }
    waitFor("sign-in screen") { shownScreen() is AuthFragment && shownScreen()!!.isResumed }
    return shownScreen()!!
}

/** Signs [login] in with [password] through the login form of the sign-in screen; returns the form. */
fun LaunchedAppTest.signInByForm(login: String, password: String): View {
    openSignIn()
    // tapTo returns the login form once it is resumed, and its flowInput takes the login.
    val form = tapTo(activity.getString(R.string.auth_login), AuthLoginFragment::class.java).requireView()
    form.requireViewById<EditText>(R.id.flowInput).setText(login)
    enterPassword(form, password)
    return form
}

/** Types [password] into the login [form] and sends it. */
fun LaunchedAppTest.enterPassword(form: View, password: String) {
    (form.requireViewById<ViewGroup>(R.id.flowItems).getChildAt(0) as EditText).setText(password)
    // The send button inside flowAction is found by its login text.
    tap(form.requireViewById(R.id.flowAction), activity.getString(R.string.auth_login))
}

/** Taps [text] on the shown screen and waits for a screen of [type] in its place. */
fun <T : Fragment> LaunchedAppTest.tapTo(text: String, type: Class<T>): T {
    tap(shownScreen()!!.requireView(), text)
    // The wait checks both the type and the resumed state, so the cast below cannot fail.
    waitFor("${type.simpleName} shown") { type.isInstance(shownScreen()) && shownScreen()!!.isResumed }
    return type.cast(shownScreen())
}

/**
 * Registers [email] from the sign-in screen: Quick, Spain and Euro through the pickers,
 * a phone, the rules; then confirms the phone by the SMS code that the registration's account (100000) gets.
 */
fun LaunchedAppTest.registerQuickly(email: String, password: String) {
    // Country 1 brings the phone code 34 and the mask "000 000 000", which shape the phone field
    // later.
    mainState.countries += GeoCountryRow(1, "Spain", "ES", 1, phoneCode = "34", phoneMask = "000 000 000")
    mainState.allowedOrder += 1
    mainState.currencies += Triple(1L, "Euro", "EUR")
    mainState.cutCurrencies[1] = mutableListOf(1L to true)
    openSignIn()
    tapTo(activity.getString(R.string.auth_register), RegistrationTypeChoiceFragment::class.java)
    val form = tapTo(activity.getString(R.string.reg_type_quick), RegistrationFragment::class.java)
    input(form.requireView(), activity.getString(R.string.email_hint)).setText(email)
    input(form.requireView(), activity.getString(R.string.password_new)).setText(password)
    // Opens a picker through the button whose text starts with the field label, taps the listed
    // row and waits until the dialog is gone, so the next step starts with no picker open.
    fun pick(field: String, row: String) {
        views(form.requireView()).filterIsInstance<Button>().first { it.text.startsWith(field) }.performClick()
        waitFor("$field picker") { form.childFragmentManager.fragments.any { it is PickerDialog } }
        // single fails if more than one picker is open.
        val picker = form.childFragmentManager.fragments.filterIsInstance<PickerDialog>().single().dialog!!.window!!.decorView
        waitFor("$row listed") { views(picker).any { it is TextView && it.text == row } }
        views(picker).first { it is TextView && it.text == row }.performClick()
        waitFor("$field picked") { form.childFragmentManager.fragments.none { it is PickerDialog } }
    }
    pick(activity.getString(R.string.reg_country_x), "Spain")
    pick(activity.getString(R.string.currency), "Euro")
    val phone = input(form.requireView(), activity.getString(R.string.phone_hint))
    phone.setText("600111222")
    // The mask groups the nine digits in threes as they are typed: 600111222 shows as 600 111 222.
    assertEquals("600 111 222", phone.text.toString())
    // The form has exactly one checkbox, the rules; single fails otherwise.
    views(form.requireView()).filterIsInstance<CheckBox>().single().performClick()
    val check = tapTo(activity.getString(R.string.registration_send), CheckSmsCodeFragment::class.java)
    val endpoints = RegistrationSecurityEndpoints.current!!
    // The message must name the full number +34600111222 before the outbox is read, so the code
    // has been sent.
    waitFor("SMS code sent") { check.requireView().requireViewById<TextView>(R.id.flowMessage).text == activity.getString(R.string.code_sent, "+34600111222") }
    // The code is taken from the outbox entry for that number.
    check.requireView().requireViewById<EditText>(R.id.flowInput).setText(endpoints.outbox["+34600111222"])
    tap(check.requireView().requireViewById(R.id.flowAction), activity.getString(R.string.code_check))
    // Finished once the check screen has given way to another resumed screen.
    waitFor("phone confirmed") { shownScreen() !is CheckSmsCodeFragment && shownScreen()?.isResumed == true }
}
