/*
 * Supplies the email-related screens for EmailScreensApi. The confirmation-email screen comes from
 * the imported SendConfirmationEmailScreen, while the bind-email screen is defined here as an
 * ActivityScreen wrapping BindEmailFragment.
 */
package app.security.screens

import com.github.terrakok.cicerone.Screen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import priviria.BindEmailScreenParams
import priviria.EmailFlowParams
import com.melvorix.security.impl.presentation.email.bind.BindEmailFragment
import com.melvorix.security.impl.presentation.email.confirmation.screen.SendConfirmationEmailScreen
import router.ActivityScreen
import securityapi.EmailScreensApi

class EmailScreens() : EmailScreensApi {
    override fun sendConfirmationEmailScreen(confirmSendEmailScreenParams: EmailFlowParams): Screen {
        return SendConfirmationEmailScreen(confirmSendEmailScreenParams)
    }

    override fun bindEmailScreen(bindEmailScreenParams: BindEmailScreenParams): Screen {
        return BindEmailScreen(bindEmailScreenParams)
    }

    /**
     * Keeps the parameters given at construction and hands them to BindEmailFragment.newInstance
     * each time createFragment runs. needAuth() reports true.
     */
    class BindEmailScreen(
        private val bindEmailScreenParams: BindEmailScreenParams
    ) : ActivityScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return BindEmailFragment.newInstance(bindEmailScreenParams)
        }

        override fun needAuth(): Boolean = true
    }
}
