/*
 * Holds the seven dependencies the cyber calendar component needs and passes them to
 * DaggerCyberCalendarComponent.factory() when a component is requested. The constructor takes them
 * once, so createCyberCalendarComponent can be called without arguments.
 */
package app.cyber.di

import coroutines.CoroutineDispatchers
import di.ComponentFactory
import lottie.LottieConfigurator
import resources.ResourceManager
import app.brarimex.api.BrariMexFeature
import app.sport.data.SportRepository
import dialog.fields.ActionDialogManager
import org.melvorix.ui_common.utils.ErrorHandler

/**
 * The constructor order differs from the factory's parameter order: actionDialogManager is sixth
 * here and second there. The named arguments below keep each value in its right slot.
 */
class CyberCalendarComponentFactoryImpl(
    private val brariMexFeature: BrariMexFeature,
    private val sportRepository: SportRepository,
    private val lottieConfigurator: LottieConfigurator,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resourceManager: ResourceManager,
    private val actionDialogManager: ActionDialogManager,
    private val errorHandler: ErrorHandler,
) : ComponentFactory {

    fun createCyberCalendarComponent(): CyberCalendarComponent {
        // No result is stored, so each call goes back to the factory rather than reusing an
        // earlier component.
        return DaggerCyberCalendarComponent.factory().createCyberCalendarComponent(
            brariMexFeature = brariMexFeature,
            actionDialogManager = actionDialogManager,
            sportRepository = sportRepository,
            lottieConfigurator = lottieConfigurator,
            coroutineDispatchers = coroutineDispatchers,
            resourceManager = resourceManager,
            errorHandler = errorHandler
        )
    }
}
