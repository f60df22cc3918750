/*
 * Drives a leaderboard players screen from its view model. It fills a chip group with one chip per
 * region tab and reports the index of the chosen chip back to the view model. It then collects two
 * view model flows while the fragment's lifecycle owner is at least STARTED. Screen state switches
 * between a loading placeholder, the content area and an empty view. Region tab updates mark the
 * matching chip and swap child fragments in the container. Each call to initialize adds another
 * set of chips.
 */
package org.melvorix.cyber.section.impl.leaderboard.presentation.players

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.brarimex.params.LeaderBoardScreenParams
import app.resources.R
import base.setupTransaction
import kotlinx.coroutines.launch
import org.melvorix.cyber.section.impl.databinding.LeaderBoardPlayersBinding
import org.melvorix.ui_common.utils.getLifecycleOwner
import org.melvorix.uikit.components.chips.ChipGroup
import org.melvorix.uikit.utils.startLoadingAnimation
import org.melvorix.uikit.utils.stopLoadingAnimation
import uikit.R as UikitR

class LeaderBoardPlayersDelegate {
    fun initialize(
        binding: LeaderBoardPlayersBinding,
        viewModel: LeaderBoardPlayersViewModel,
        fragment: LeaderBoardPlayersFragment,
        screenParams: LeaderBoardScreenParams
    ) = with(binding) {
        // Chips are added in enum entry order, so a chip's index equals its tab's ordinal; both
        // selectRegionChip and the selection listener depend on this.
        addRegionChips(regionChipGroup)
        setupChipSelection(regionChipGroup, viewModel)
        observeScreenState(this, viewModel, fragment, screenParams)
    }

    private fun observeScreenState(
        binding: LeaderBoardPlayersBinding,
        viewModel: LeaderBoardPlayersViewModel,
        fragment: LeaderBoardPlayersFragment,
        screenParams: LeaderBoardScreenParams
    ) {
        val screenStateOwner = fragment.getLifecycleOwner()
        // Collection stops when the owner drops below STARTED and starts again when it returns to
        // STARTED.
        screenStateOwner.lifecycleScope.launch {
            viewModel.screenState
                .flowWithLifecycle(screenStateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is LeaderBoardPlayersState.Loading -> showLoading(binding)
                        is LeaderBoardPlayersState.Content -> showContent(binding)
                        is LeaderBoardPlayersState.Empty -> showEmpty(binding)
                    }
                }
        }
        val regionTabOwner = fragment.getLifecycleOwner()
        regionTabOwner.lifecycleScope.launch {
            viewModel.regionTab
                .flowWithLifecycle(regionTabOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { tab ->
                    binding.regionChipGroup.selectRegionChip(tab.ordinal)
                    fragment.childFragmentManager.showRegionTab(R.id.fragmentContainer, screenParams, tab)
                }
        }
    }

    private fun FragmentManager.showRegionTab(
        container: Int,
        params: LeaderBoardScreenParams,
        tab: LeaderBoardPlayersRegionTab
    ) = with(this) {
        // Builds one tag per tab from the enum class name followed by the constant name, so a tab
        // named ALL gets the class name with "ALL" appended.
        val tag = tab.javaClass.name + tab.name

        // Collects every visible fragment in this manager except the requested tab; these are
        // hidden further down.
        val inactiveVisibleTabs = fragments.filter { it.isHidden.not() && it.tag != tag }
        val targetTab = findFragmentByTag(tag)
        // Nothing to change when the requested tab is already the only visible one
        if (inactiveVisibleTabs.isEmpty() && targetTab != null && targetTab.isVisible) {
            return@with
        }
        val transaction = beginTransaction()
        transaction.setupTransaction(false)
        targetTab?.also {
            // A tab that was shown before is reused, which keeps its state; it is lifted back to
            // RESUMED before it is shown.
            if (it.isVisible.not() || it.isHidden) {
                transaction.setMaxLifecycle(it, Lifecycle.State.RESUMED)
                transaction.show(it)
            }
        } ?: run {
            // On the first visit to a tab, a new list fragment is created with the screen's sport
            // ids and the tab's paramName, and registered under the tag so later lookups find it.
            val arg = LeaderBoardPlayerListArgs(params.subSportId, params.sportId, tab.paramName)
            transaction.add(container, LeaderBoardPlayerListFragment.newInstance(arg), tag)
        }

        inactiveVisibleTabs.forEach { fragmentToHide ->
            transaction.setMaxLifecycle(fragmentToHide, Lifecycle.State.STARTED)
            transaction.hide(fragmentToHide)
        }
        transaction.commit()
    }

    private fun ChipGroup.selectRegionChip(index: Int) {
        // An index out of range returns null, so nothing is selected.
        if (selectedChips.isEmpty()) getChipAt(index)?.setSelected(true)
    }

    private fun addRegionChips (regionChipGroup: ChipGroup) = with(regionChipGroup) {
        LeaderBoardPlayersRegionTab.entries.forEach { tab ->
            addView(createChip().apply {
                setStyle(UikitR.style.Widget_Chips_Primary)
                setText(this@with.context.resources.getString(tab.titleRes))
            })
        }
    }

    private fun setupChipSelection(
        regionChipGroup: ChipGroup,
        viewModel: LeaderBoardPlayersViewModel
    ) {
        // Only the first selected chip counts; an empty selection is ignored, so the current
        // region stays unchanged.
        regionChipGroup.setOnSelectChangeListener { selectedItems ->
            selectedItems.firstOrNull()?.let { chip ->
                val position = regionChipGroup.indexOfChip(chip)
                viewModel.selectRegion(position)
            }
        }
    }

    /**
     * These three methods use invisible rather than gone, so the placeholder and content keep
     * their layout space when hidden.
     */
    private fun showLoading(binding: LeaderBoardPlayersBinding): Unit = with(binding) {
        placeholder.root.isVisible = true
        placeholder.root.startLoadingAnimation()
        content.isInvisible = true
    }

    /**
     * In the empty state both the placeholder and the content are hidden, and the loading
     * animation is stopped.
     */
    private fun showEmpty(binding: LeaderBoardPlayersBinding): Unit = with(binding) {
        placeholder.root.isInvisible = true
        placeholder.root.stopLoadingAnimation()
        content.isInvisible = true
    }

    private fun showContent(binding: LeaderBoardPlayersBinding): Unit = with(binding) {
        placeholder.root.isInvisible = true
        placeholder.root.stopLoadingAnimation()
        content.isVisible = true
    }
}
