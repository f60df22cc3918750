/*
 * Builds the cyber calendar component, which fills the disciplines dialog with a provider that
 * makes its view model on demand.
 */
package app.cyber.di

import app.brarimex.api.BrariMexFeature
import app.sport.data.SportRepository
import coroutines.CoroutineDispatchers
import dialog.fields.ActionDialogManager
import lottie.LottieConfigurator
import org.melvorix.cyber.section.impl.calendar.presentation.container.discipline.CyberCalendarDisciplinesDialogFragment
import org.melvorix.cyber.section.impl.calendar.presentation.container.discipline.CyberCalendarDisciplinesDialogViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager

/** The cyber calendar's component, as Dagger would generate it from [CyberCalendarComponent]. */
class DaggerCyberCalendarComponent private constructor(
    private val brariMexFeature: BrariMexFeature,
    private val errorHandler: ErrorHandler,
) : CyberCalendarComponent {

    override fun injectCalendarDisciplines(fragment: CyberCalendarDisciplinesDialogFragment) {
        // A new provider is set on every injection; the view model is created only when get is
        // called.
        fragment.viewModelProvider = object : CyberCalendarDisciplinesViewModelProvider {
            // fragment.filterParams is read at get time, not at injection, so it must be set
            // before the view model is requested.
            override fun get(savedStateHandle: androidx.lifecycle.SavedStateHandle) =
                CyberCalendarDisciplinesDialogViewModel(savedStateHandle, brariMexFeature, errorHandler, fragment.filterParams)
        }
    }

    private class Factory : CyberCalendarComponent.CyberCalendarComponentFactory {
        override fun createCyberCalendarComponent(
            brariMexFeature: BrariMexFeature,
            actionDialogManager: ActionDialogManager,
            sportRepository: SportRepository,
            lottieConfigurator: LottieConfigurator,
            coroutineDispatchers: CoroutineDispatchers,
            resourceManager: ResourceManager,
            errorHandler: ErrorHandler,
        ): CyberCalendarComponent = DaggerCyberCalendarComponent(brariMexFeature, errorHandler)
    }

    companion object {
        /**
         * Each call returns a new factory, and each createCyberCalendarComponent call a new
         * component with its own feature and error handler.
         */
        fun factory(): CyberCalendarComponent.CyberCalendarComponentFactory = Factory()
    }
}
