/*
 * Robolectric tests of PickerState.toViewState, which turns picker items and params into a Content
 * or Empty view state and takes its strings from the app's resources. The selected item and
 * alwaysShown items go under a Recommended header and the rest under Other. The third field of
 * each row marks the last row of its section. Titled items read "Two (b)", and Flagged items read
 * "+12 AB" with their value beside it.
 */
package picker.mapping

import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.picker.impl.presentation.PickerViewState
import pickermodel.PickerItem
import pickerparams.PickerParams
import pickerstate.PickerState
import pickeruimodel.PickerItemUiModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceManagerImpl

@RunWith(RobolectricTestRunner::class)
class PickerViewStateMapperTest {

    /**
     * A real ResourceManagerImpl over the Robolectric application, so headers and errors come from
     * the app's strings.
     */
    private val resources = ResourceManagerImpl(RuntimeEnvironment.getApplication())

    @Test
    fun selectedAndAlwaysShownGoFirstAndEachSectionMarksItsLastRow() {
        val state = PickerState(
            items = listOf(
                PickerItem.Plain(1, "One"),
                PickerItem.Titled(2, "Two", "b", alwaysShown = true),
                PickerItem.Flagged(3, "Three", "v", "AB", "12"),
                PickerItem.Plain(4, "Four"),
            ),
            hasMore = true,
        )
        // Selecting id 4 moves Four from last place to the top of Recommended, ahead of the
        // alwaysShown Two.
        val view = state.toViewState(resources, PickerParams.Country(selectedId = 4)) as PickerViewState.Content
        assertEquals(
            listOf(
                PickerItemUiModel.Header("Recommended"),
                PickerItemUiModel.Plain("Four", true, false, 4),
                PickerItemUiModel.Colored("Two (b)", false, true, 2, uikit.UiKitAttrs.uikitSecondary),
                PickerItemUiModel.Header("Other"),
                PickerItemUiModel.Plain("One", false, false, 1),
                PickerItemUiModel.Value("+12 AB", "v", false, true, 3),
            ),
            view.items,
        )
        // hasMore is passed from the state to the view state unchanged.
        assertEquals(true, view.hasMore)
    }

    @Test
    fun phonePickerFlagsAndErrorFollowTheManualMode() {
        val phone = PickerParams.Phone(prefixEnabled = true)
        // Manual mode with an error gives an Empty state with no flag, choosing allowed and the
        // error text.
        val manual = PickerState(items = emptyList(), manual = true, error = Any())
        val empty = manual.toViewState(resources, phone) as PickerViewState.Empty
        assertEquals(false, empty.pickerState.withFlag)
        assertEquals(true, empty.pickerState.allowChoose)
        assertEquals("Enter a valid code", empty.pickerState.error)
        // A state with a type set gives a Content state with the flag shown and the field
        // read-only.
        val chosen = PickerState(items = listOf(PickerItem.Plain(1, "One")), type = 3).toViewState(resources, phone)
        assertEquals(true, (chosen as PickerViewState.Content).pickerState.withFlag)
        assertEquals(true, chosen.pickerState.readOnly)
    }
}
