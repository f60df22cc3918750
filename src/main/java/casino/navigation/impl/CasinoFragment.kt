/*
 * Builds a casino screen in code from its arguments and, when told to host navigation, binds the
 * app-wide casino Cicerone to a child container while resumed. On view creation, a screen with a
 * category starts the casino router at that category once, while the Categories tab instead lists
 * one tappable entry per PartitionType. Screens made with only a title show just their headings.
 */
package casino.navigation.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen
import org.melvorix.casino.model.PartitionType
import org.melvorix.casino.navigation.CasinoCategoryItemModel
import org.melvorix.casino.navigation.CasinoNavigator
import org.melvorix.casino.navigation.CasinoScreenType
import org.melvorix.casino.navigation.CasinoTab
import org.melvorix.client1.R
import org.platform.app.ApplicationLoader
import routing.CasinoTabsScreen
import routing.ScreenParams

/**
 * A casino screen under its title and subtitle; the casino section's own one hosts [CasinoFragmentNavigator] in its container,
 * which opens the screen's category, or, on the Categories tab, lists the categories that CategoryScreenMapper names.
 */
class CasinoFragment : Fragment() {
    private val hostsNavigation get() = requireArguments().getBoolean(HOSTS_NAVIGATION)

    /**
     * Reached through the application component on every access, so it is valid only while the
     * fragment is attached.
     */
    private val promoCasino get() = (requireContext().applicationContext as ApplicationLoader).appComponent.promoCasino
    private val casinoCicerone get() = promoCasino.casinoCicerone

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.casinoTitle; text = requireArguments().getString(TITLE) })
            // An empty or missing subtitle adds no view.
            requireArguments().getString(SUB_TITLE)?.takeIf { it.isNotEmpty() }?.let { sub -> addView(TextView(context).apply { text = sub }) }
            if (hostsNavigation) addView(FrameLayout(context).apply { id = R.id.casinoContainer })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title-only newInstance sets no tab, so such screens stop here.
        @Suppress("DEPRECATION")
        val tab = requireArguments().getSerializable(TAB) as CasinoTab? ?: return
        @Suppress("DEPRECATION")
        val screenParams = requireArguments().getSerializable(SCREEN_PARAMS) as ScreenParams
        val virtual = requireArguments().getBoolean(VIRTUAL)
        // A category takes priority over the tab, so such a screen shows the category even on the
        // Categories tab.
        if (screenParams.hasCategory) {
            // Opened once: a view made again over a restored container keeps the screens it has.
            if (childFragmentManager.findFragmentById(R.id.casinoContainer) == null) {
                // Cicerone holds this command until onResume sets the navigator, then replaces the
                // container's stack with the category screen.
                casinoCicerone.getRouter().newRootScreen(categoryScreen(screenParams, virtual))
            }
        } else if (tab is CasinoTab.Categories) {
            // Inserted at index 1, the list sits right after the title and ahead of any subtitle
            // and the container.
            val list = LinearLayout(requireContext()).apply { id = R.id.casinoCategories; orientation = LinearLayout.VERTICAL }
            PartitionType.entries.map { promoCasino.categoryScreenMapper.mapCategoryItem(CasinoCategoryItemModel(it.id)) }.forEach { params ->
                list.addView(TextView(requireContext()).apply {
                    text = params.title
                    // Pushes the category onto the casino stack instead of replacing its root.
                    setOnClickListener { casinoCicerone.getRouter().navigateTo(categoryScreen(params, virtual)) }
                })
            }
            (view as LinearLayout).addView(list, 1)
        }
    }

    /** The screen of a category as the casino navigator builds it for the category's screen type. */
    private fun categoryScreen(params: ScreenParams, virtual: Boolean): Screen {
        // The screen factory must implement CasinoNavigator, or this cast throws
        // ClassCastException.
        val navigator = promoCasino.casinoScreenFactory as CasinoNavigator
        // Category items and new-games folders get their own builders, and virtual reaches only
        // the folder builder; every other type becomes a stub.
        return when (val type = params.casinoScreenType) {
            is CasinoScreenType.CasinoCategoryItemScreen ->
                navigator.buildCategoryItemScreen(params.title, params.subTitle, params.partitionId, type, params.categoryId, params.partType)
            is CasinoScreenType.NewGamesFolderScreen ->
                navigator.buildPartitionGamesScreen(params.title, params.partitionId, type, params.subStringValue, virtual)
            else -> navigator.buildStubScreen(params.title, params.subTitle)
        }
    }

    override fun onResume() {
        super.onResume()
        if (hostsNavigation) {
            // A new navigator on each resume, over the child fragment manager, so the screens live
            // in this fragment's container.
            casinoCicerone.getNavigatorHolder().setNavigator(CasinoFragmentNavigator(requireActivity(), R.id.casinoContainer, childFragmentManager))
        }
    }

    override fun onPause() {
        // Removed before super.onPause; commands sent while paused wait in Cicerone until a
        // navigator is set again.
        if (hostsNavigation) casinoCicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    companion object {
        private const val TITLE = "title"
        private const val SUB_TITLE = "subTitle"
        private const val HOSTS_NAVIGATION = "hostsNavigation"
        private const val TAB = "tab"
        private const val SCREEN_PARAMS = "screenParams"
        private const val VIRTUAL = "virtual"

        fun newInstance(title: String, hostsNavigation: Boolean, subTitle: String = "") =
            CasinoFragment().apply { arguments = bundleOf(TITLE to title, HOSTS_NAVIGATION to hostsNavigation, SUB_TITLE to subTitle) }

        /**
         * Always hosts navigation; the tab, params and virtual flag are added to the first
         * overload's bundle.
         */
        fun newInstance(screen: CasinoTabsScreen) =
            newInstance(screen.screenParams.title, true).apply {
                requireArguments().putAll(bundleOf(TAB to screen.selectedTab, SCREEN_PARAMS to screen.screenParams, VIRTUAL to screen.virtual))
            }
    }
}
