/*
 * Declares the injection component for the cyber calendar disciplines dialog. Its nested factory
 * builds it from seven outside dependencies, and the built component then supplies members to a
 * CyberCalendarDisciplinesDialogFragment.
 */
package app.cyber.di

import coroutines.CoroutineDispatchers
import lottie.LottieConfigurator
import resources.ResourceManager
import app.brarimex.api.BrariMexFeature
import app.sport.data.SportRepository
import dialog.fields.ActionDialogManager
import org.melvorix.cyber.section.impl.calendar.presentation.container.discipline.CyberCalendarDisciplinesDialogFragment
import org.melvorix.ui_common.utils.ErrorHandler

interface CyberCalendarComponent {

    /**
     * This is the component's single injection method, so the disciplines dialog fragment is its
     * only target.
     */
    fun injectCalendarDisciplines(fragment: CyberCalendarDisciplinesDialogFragment)

    interface CyberCalendarComponentFactory {
        // Every dependency comes from outside the component; CyberCalendarComponentFactoryImpl
        // supplies all seven by name.
        fun createCyberCalendarComponent(
            brariMexFeature: BrariMexFeature,
            actionDialogManager: ActionDialogManager,
            sportRepository: SportRepository,
            lottieConfigurator: LottieConfigurator,
            coroutineDispatchers: CoroutineDispatchers,
            resourceManager: ResourceManager,
            errorHandler: ErrorHandler,
        ): CyberCalendarComponent
    }
}
