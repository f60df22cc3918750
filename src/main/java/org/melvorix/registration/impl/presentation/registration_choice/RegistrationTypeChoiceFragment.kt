/*
 * Builds a flow step that turns the registration types from its arguments into choices and hands
 * the picked one to the registration router. newInstance packs the params under KEY_PARAMS,
 * onViewCreated reads them back, and typeName supplies each choice's label.
 */
package org.melvorix.registration.impl.presentation.registration_choice

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R
import org.melvorix.registration.api.domain.models.RegistrationType
import registrationmodels.RegistrationTypeChoiceParams

/** Offers the kinds of registration; the chosen one opens its registration form. */
class RegistrationTypeChoiceFragment : FlowStepFragment() {
    override val titleRes = R.string.registration_type_choice
    override val actionRes = R.string.flow_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The params must have been put there by newInstance. A fragment built any other way has
        // no arguments and fails here.
        val params = BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, RegistrationTypeChoiceParams::class.java)!!
        // Choices keep the order of the list, and openRegistration receives both the type and its
        // id.
        params.registrationTypes.forEach { type ->
            addChoice(getString(typeName(type))) { module.registrationRouter.openRegistration(type, type.id) }
        }
    }

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"

        fun newInstance(params: RegistrationTypeChoiceParams) = RegistrationTypeChoiceFragment().withArguments(bundleOf(KEY_PARAMS to params))

        /**
         * The when is exhaustive, so a new RegistrationType fails to compile until it gets a
         * label.
         */
        fun typeName(type: RegistrationType) = when (type) {
            RegistrationType.QUICK -> R.string.reg_type_quick
            RegistrationType.ONE_CLICK -> R.string.reg_type_one_click
            RegistrationType.FULL -> R.string.reg_type_full
            RegistrationType.SOCIAL -> R.string.reg_type_social
            RegistrationType.REGULATOR -> R.string.reg_type_regulator
        }
    }
}
