/*
 * Registers an account in the app, then goes from the sign-in screen to the password restore,
 * enters 100000 (the user id that the last assertion expects) and fills the additional-information
 * form: names, a date from the picker dialog, a country from the choice dialog and a phone. The
 * first phone is refused with an error dialog; the second leads to SetNewPasswordFragment, and the
 * new password must then sign in as user 100000. The h1000dp qualifier makes the screen tall
 * enough that every row of the RecyclerView form is laid out and can be found by its hint or text.
 */
package security

import android.app.AlertDialog
import android.app.Dialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvorix.onexuser.data.user.UserSession
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationFragment
import com.melvorix.security.impl.presentation.password.restore.base_screen.PasswordRestoreFragment
import com.melvorix.security.impl.presentation.password.restore.set_new_pass.SetNewPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.login.impl.presentation.auth_login.AuthLoginFragment
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import org.robolectric.annotation.Config
import registration.input
import registration.openSignIn
import registration.registerQuickly
import registration.signInByForm
import registration.tapTo
import registration.views

/** On a screen tall enough for the whole form: the password restore of an account registered in the app, by the data it holds (a wrong phone refused), to the new password that then signs in. */
@Config(qualifiers = "h1000dp")
class PasswordRestoreTest : LaunchedAppTest() {

    @Test
    fun anAccountRegisteredInTheAppIsRestoredByItsDataAndSignsInWithTheNewPassword() {
        // Creates the account whose restore is tested; its email and old password play no further
        // part.
        registerQuickly("new@user.test", "secret1")
        openSignIn()
        tapTo(activity.getString(R.string.auth_login), AuthLoginFragment::class.java)
        val restore = tapTo(activity.getString(R.string.security_password_restore), PasswordRestoreFragment::class.java)
        restore.requireView().requireViewById<EditText>(R.id.flowInput).setText("100000")
        val form = tapTo(activity.getString(R.string.flow_continue), AdditionalInformationFragment::class.java)
        // The date and choice dialogs are DialogFragments in the form's child fragment manager, so
        // they are looked up there by tag once resumed, and their Dialog is returned.
        fun dialog(tag: String): Dialog {
            waitFor("$tag shown") { form.childFragmentManager.findFragmentByTag(tag)?.isResumed == true }
            return (form.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
        }
        val fields = views(form.requireView()).filterIsInstance<RecyclerView>().single()
        // Finds the input by its hint text and sets it, then waits until the RecyclerView has no
        // pending adapter updates, so the next lookup sees the list after any update the text
        // caused.
        fun fill(hint: Int, text: String) {
            input(form.requireView(), activity.getString(hint)).setText(text)
            waitFor("$text taken") { !fields.hasPendingAdapterUpdates() }
        }
        // The country row's text is the sign that the fields have been bound.
        waitFor("fields shown") { activity.getString(R.string.reg_country_x) in texts(fields) }
        fill(R.string.additional_last_name, "Doe")
        fill(R.string.additional_first_name, "Jane")
        // The positive button below accepts the date the picker starts with; no particular day is
        // chosen.
        tap(form.requireView(), activity.getString(R.string.reg_date))
        (dialog("DatePickerDialogFragment") as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(fields, activity.getString(R.string.reg_country_x))
        val countries = (dialog("COUNTRY_CHOOSE_ITEM_KEY") as AlertDialog).listView
        // The list is waited for until it holds exactly one country, so index 0 is that country,
        // and the next wait shows it is Spain.
        waitFor("countries listed") { countries.adapter?.count == 1 }
        // performItemClick needs the row's view, which the adapter builds here since the dialog's
        // rows may not be laid out.
        countries.performItemClick(countries.adapter.getView(0, null, countries), 0, 0)
        waitFor("Spain chosen") { texts(fields).any { it.endsWith("Spain") } && !fields.hasPendingAdapterUpdates() }
        // Found once the fields have settled; the same button object is clicked for both attempts.
        val confirm = views(form.requireView()).filterIsInstance<Button>().single { it.text == activity.getString(R.string.additional_info_confirm) }

        // Only the phone differs between the two attempts: this one is refused, the one further
        // down is accepted.
        fill(R.string.phone_hint, "+34 600 111 333")
        waitFor("confirm enabled") { confirm.isEnabled }
        confirm.performClick()
        // The refusal arrives as the ActionDialog with the request_error text; its positive button
        // closes it, leaving the form as filled.
        val error = dialog("ActionDialog") as AlertDialog
        assertTrue(activity.getString(R.string.request_error) in texts(error.window!!.decorView))
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        fill(R.string.phone_hint, "+34 600 111 222")
        confirm.performClick()
        waitFor("new password asked") { shownScreen() is SetNewPasswordFragment && shownScreen()!!.isResumed }
        val newPassword = shownScreen()!!.requireView()
        newPassword.requireViewById<EditText>(R.id.flowInput).setText("newpass1")
        tap(newPassword.requireViewById(R.id.flowAction), activity.getString(R.string.flow_continue))
        // The confirmation text appears on the same new-password view.
        waitFor("password changed") { texts(newPassword).contains(activity.getString(R.string.password_changed)) }

        // The user id serves as the login for the form sign-in.
        signInByForm("100000", "newpass1")
        waitFor("signed in") { app.main.userInteractor.isAuthorized() }
        assertEquals(100000L, app.main.prefs.getLong(UserSession.USER_ID_KEY, 0))
    }
}
