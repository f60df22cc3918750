/*
 * Holds the referral filter's state: the status counts loaded once in init, the selected statuses
 * kept in the SavedStateHandle, and a result line. items combines counts and selection through the
 * mapper, so a change in either redraws the rows. Apply hands the selection to the use case and
 * then reports how many referrals pass.
 */
package org.melvorix.referral.impl.presentation.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import referral.api.ReferralApi
import referral.domain.ReferralStatus
import referral.domain.ReferralsFilterDataSource
import referral.domain.ReferralsFilterItem
import referral.domain.ReferralsFilterMapper
import referral.domain.ReferralsFilterUseCase
import resources.ResourceManager

/** The referral filter: one row per status of the partner's referrals; apply shows how many pass. */
class ReferralsFilterViewModel(
    private val dataSource: ReferralsFilterDataSource,
    private val mapper: ReferralsFilterMapper,
    private val resourceManager: ResourceManager,
    referralApi: ReferralApi,
    private val useCase: ReferralsFilterUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val counts = MutableStateFlow<Map<ReferralStatus, Int>>(emptyMap())
    /**
     * Restored from the saved status names, so the selection outlives process death. A name that
     * matches no ReferralStatus makes valueOf throw.
     */
    private val selected = MutableStateFlow(
        savedStateHandle.get<ArrayList<String>>(SELECTED)?.map { ReferralStatus.valueOf(it) }?.toSet()
            ?: emptySet()
    )
    private val result = MutableStateFlow("")

    val items: StateFlow<List<ReferralsFilterItem>> =
        combine(counts, selected) { counts, selected -> mapper.map(counts, selected) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val resultText: StateFlow<String> = result

    init {
        viewModelScope.launch {
            // On failure the counts stay empty and the result line shows the error text instead.
            runCatching { dataSource.getStatusCounts() }
                .onSuccess { counts.value = it }
                .onFailure { result.value = resourceManager.getString(R.string.error) }
        }
    }

    fun onItemClicked(status: ReferralStatus) {
        // A tap toggles the status. For example, with {A} selected, tapping A gives {} and tapping
        // B gives {A, B}.
        selected.value = if (status in selected.value) selected.value - status else selected.value + status
        // Saved as an ArrayList of names, the same form the constructor reads back.
        savedStateHandle[SELECTED] = ArrayList(selected.value.map { it.name })
    }

    fun onApplyClicked() {
        // The filter is applied before the count is read, so the count reflects this selection.
        useCase.applyFilter(selected.value)
        viewModelScope.launch {
            // Each apply starts a new coroutine that writes the filtered list's size into
            // referrals_found, for example 3.
            result.value = resourceManager.getString(R.string.referrals_found, useCase.filteredReferrals().size)
        }
    }

    companion object {
        private const val SELECTED = "SELECTED"
    }
}
