/*
 * Runs video downloads as a service, on tablets only. Callers use start to put parameters in an
 * intent, and onStartCommand hands them to the view model together with the screen width. The
 * service collects the view model's event flow while it is started. Download and Update events
 * call back into the view model, and Close or Cancel stop the service. The component is built
 * lazily on first use, and the view model is built from it.
 */
package org.melvorix.background_video.impl.presentation

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import dependencies.DependencyHolder
import params.DownloadBackgroundServiceParams
import org.melvorix.ui_common.utils.DimensionUtils
import di.BackgroundVideoComponent
import di.BackgroundVideoComponentFactory

class BackgroundVideoService : LifecycleService() {

    /**
     * Built on first access by createComponent, which throws if the factory is missing, so reading
     * viewModel in onCreate is where that failure would surface.
     */
    private val componentLazy: Lazy<BackgroundVideoComponent> = lazy { createComponent() }

    private val viewModelLazy: Lazy<BackgroundVideoViewModel> = lazy { createViewModel() }

    private val component: BackgroundVideoComponent get() = componentLazy.value

    private val viewModel: BackgroundVideoViewModel get() = viewModelLazy.value

    override fun onCreate() {
        super.onCreate()
        viewModel.events().observeWithLifecycle()
    }

    override fun onDestroy() {
        // Clears the view model while the service is still alive; super then moves the lifecycle
        // to DESTROYED, which cancels the collecting coroutine.
        viewModel.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An intent without the params extra, or a null intent, starts no download; the screen
        // width is read anew on each call.
        intent?.getParcelableExtra<DownloadBackgroundServiceParams>(
            KEY_DOWNLOAD_BACKGROUND_SERVICE_PARAMS
        )?.let { params ->
            viewModel.startDownload(params, DimensionUtils.getScreenWidth(this))
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun onEvent(event: BackgroundVideoEvent) {
        // Empty is ignored, Close and Cancel both stop the service, and Download and Update pass
        // the event's URNs and prefix back to the view model with the current screen width.
        when (event) {
            is BackgroundVideoEvent.Empty -> {}
            is BackgroundVideoEvent.Close -> {
                stopSelf()
            }

            is BackgroundVideoEvent.Cancel -> {
                stopSelf()
            }

            is BackgroundVideoEvent.Download -> {
                viewModel.downloadVideo(
                    event.videoUrn,
                    DimensionUtils.getScreenWidth(this),
                    event.previewUrn,
                    event.prefix
                )
            }

            is BackgroundVideoEvent.Update -> {
                viewModel.updateVideo(
                    event.videoUrn,
                    DimensionUtils.getScreenWidth(this),
                    event.previewUrn,
                    event.prefix
                )
            }
        }
    }

    // Looks up the component factory that the application registers among its dependencies.
    private fun createComponent(): BackgroundVideoComponent {
        val dependencyHolder = application as? DependencyHolder
        if (dependencyHolder != null) {
            val dependency = dependencyHolder.dependencies()[BackgroundVideoComponentFactory::class.java]?.get()
            val factory = dependency as? BackgroundVideoComponentFactory
            if (factory != null) {
                return factory.create()
            }
        }
        // Reached when the application is not a DependencyHolder, has no entry for the factory, or
        // holds an entry of another type.
        throw IllegalStateException("Cannot create dependency ${BackgroundVideoComponentFactory::class.java}")
    }

    private fun createViewModel(): BackgroundVideoViewModel {
        return component.viewModel()
    }

    private fun Flow<BackgroundVideoEvent>.observeWithLifecycle() {
        lifecycleScope.launch {
            // Events are collected only while the lifecycle is at least STARTED, and collection
            // begins again each time the lifecycle returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect {
                    onEvent(it)
                }
            }
        }
    }

    companion object {

        /** The prefix of the main screen's background video. */
        const val MAIN_SCREEN = "main"

        private const val KEY_DOWNLOAD_BACKGROUND_SERVICE_PARAMS = "KEY_DOWNLOAD_BACKGROUND_SERVICE_PARAMS"

        fun start(context: Context, params: DownloadBackgroundServiceParams) {
            val appContext = context.applicationContext
            // On devices that are not tablets the call does nothing, so no service is started.
            if (DimensionUtils.isTablet(appContext)) {
                val intent = Intent(context, BackgroundVideoService::class.java)
                intent.putExtra(
                    KEY_DOWNLOAD_BACKGROUND_SERVICE_PARAMS,
                    params
                )
                context.startService(intent)
            }
        }

    }

}
