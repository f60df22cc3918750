/*
 * Describes a navigation screen that builds a QrCheckCodeBySmsFragment, passing its four
 * constructor values unchanged to the fragment's newInstance factory.
 */
package org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check

import router.ActivityScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.onexuser.domain.models.TemporaryToken
import org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check.params.QrActivationType

class QrCheckCodeBySmsScreen(
    val temporaryToken: TemporaryToken,
    val smsTimeSeconds: Long,
    val activationType: QrActivationType,
    val successResultKey: String,
) : ActivityScreen() {
    /**
     * The key is a constant, so every instance shares it whatever its token or activation type.
     */
    override val screenKey: String = "QrCheckCodeBySmsFragment"
    /**
     * The given FragmentFactory goes unused; arguments are passed in constructor order.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        QrCheckCodeBySmsFragment.newInstance(
            temporaryToken,
            smsTimeSeconds,
            activationType,
            successResultKey,
        )

    override fun needAuth(): Boolean = true
}
