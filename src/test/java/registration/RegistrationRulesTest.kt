/*
 * Runs the real RegistrationFragment inside FlowTest's host: it ticks the form's only checkbox,
 * then finds the rules label by its text and calls the onClick of its one ClickableSpan, as a tap
 * on the link would. The router must bring up RulesWebFragment, whose WebView is checked for its
 * content description and the URL it loaded. Popping the back stack must return to the form with
 * the box still ticked.
 */
package registration

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import auth.api.model.AuthScreenParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.rules.presentation.RulesWebFragment
import org.melvorix.registration.api.domain.models.RegistrationType
import org.melvorix.registration.impl.presentation.registration.RegistrationFragment
import org.platform.app.waitFor
import org.robolectric.Shadows.shadowOf

/** The registration form's rules box, its label's delimited link opening the rules page through the flow's router. */
class RegistrationRulesTest : FlowTest() {

    @Test
    fun theRulesBoxConfirmsAndItsLinkOpensTheRules() {
        show(module.authScreenFactory.createScreen(AuthScreenParams.Registration(null, listOf(RegistrationType.FULL))))
        val form = current as RegistrationFragment
        // single() also asserts that the form shows exactly one checkbox.
        views().filterIsInstance<CheckBox>().single().performClick()
        assertTrue(form.viewModel.getRegistrationFieldsState.rulesConfirmation)
        // The label is found by its full text; single() on its spans then fails if the label
        // carries no link or more than one.
        val label = views().filterIsInstance<TextView>().first { it.text.toString() == "I agree with the rules of the app" }
        (label.text as Spanned).getSpans(0, label.text.length, ClickableSpan::class.java).single().onClick(label)
        waitFor { current is RulesWebFragment }
        val page = current.requireView() as WebView
        assertEquals(string(R.string.rules), page.contentDescription)
        // Only the end of the URL is checked, so the host part may differ; the path and the
        // project=0 query must match.
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/rules/registration?project=0"))
        activity.supportFragmentManager.popBackStackImmediate()
        // Shows that the confirmation survived the round trip to the rules page and back.
        assertTrue(views().filterIsInstance<CheckBox>().single().isChecked)
    }
}
