/*
 * Shows a form of extra registration fields during token-based password restore, sends each edit
 * to AdditionalInformationViewModel and turns the screen states it emits into dialogs, pickers and
 * location screens. The fields come from the view model's fieldItems flow and are drawn by
 * RegistrationFieldAdapter. Each dialog or choice screen returns its result under a request key.
 * The result listeners registered in onCreate match those keys and pass the results back to the
 * view model, which then emits new field items, button state or screen states. The DI component is
 * built from the token data and navigation value stored in the arguments by newInstance, so the
 * fragment has to be created through newInstance.
 */
package com.melvorix.security.impl.presentation.password.restore.additional

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.BaseFragmentDelegate
import base.setBackPressedListener
import bundle.ParcelableBundleDelegate
import bundle.SerializableBundleDelegate
import com.melvorix.onexuser.domain.FieldName
import com.melvorix.onexuser.domain.entity.geo.GeoCountry
import com.melvorix.onexuser.domain.registration.RegistrationChoice
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.databinding.FragmentAdditionalInfoBinding
import common.R as CommonR
import componentprovider.BaseComponentProvider
import componentprovider.of
import di.AdditionalInformationComponentFactory
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import dialogresult.setDialogResultListener
import fields.FieldItemDecoration
import fields.RegistrationFieldAdapter
import java.util.Calendar
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import org.melvorix.personal.api.presentation.model.country_params.CountryChoiceScreenParams
import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams
import org.melvorix.personal.api.presentation.model.location_params.LocationTypeScreenParam
import org.melvorix.security.api.presentation.models.TokenRestoreData
import org.melvorix.ui_common.utils.AndroidUtils
import org.melvorix.ui_common.utils.applyPadding
import org.melvorix.ui_common.utils.closeKeyboard
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.utils.setParcelableResultListener
import org.melvorix.ui_common.utils.setResultListener
import org.melvorix.ui_common.viewcomponents.dialogs.DatePickerDialogFragment
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import org.melvorix.uikit.components.dialog.AlertType
import personal.PersonalScreenFactory
import picker.PickerDialogFactory
import pickermodel.PickerParams
import security.R
import snackbar.SnackbarManager
import snackbar.SnackbarMessageType
import snackbar.SnackbarModel
import themes.ColorAttrResolver
import uikit.R as UikitR

/**
 * Holds no form data of its own: field values, validation and navigation decisions live in the
 * view model, and the fragment only forwards input and renders output.
 */
class AdditionalInformationFragment : BaseFragmentDelegate(R.layout.fragment_additional_info) {

    @Inject
    lateinit var personalScreenFactory: PersonalScreenFactory

    @Inject
    lateinit var pickerDialogFactory: PickerDialogFactory

    @Inject
    lateinit var actionDialogManager: ActionDialogManager

    @Inject
    lateinit var snackbarManager: SnackbarManager

    private val binding by viewBinding(FragmentAdditionalInfoBinding::bind)

    /**
     * Looks up the factory by its class in the application's provider map and creates the
     * component with this fragment's argument values. It throws IllegalStateException if the
     * application is not a BaseComponentProvider, the entry is missing, or the entry is not an
     * AdditionalInformationComponentFactory. NONE gives no locking, so the first access must
     * happen on one thread.
     */
    private val component by lazy(LazyThreadSafetyMode.NONE) {
        val baseApplication = requireActivity().application
        val componentFactory = (baseApplication as? BaseComponentProvider)
            ?.componentProviders()
            ?.get(AdditionalInformationComponentFactory::class.java)
            ?.get() as? AdditionalInformationComponentFactory
        componentFactory?.create(of(this), AdditionalInformationDependencies(tokenRestoreData, navigation))
            ?: error("Cannot create dependency ${AdditionalInformationComponentFactory::class.java}")
    }

    /**
     * The factory comes from the component, so the first access to viewModel also builds the
     * component if inject has not done so already.
     */
    private val viewModel: AdditionalInformationViewModel by savedStateViewModels {
        component.viewModelFactory()
    }

    /**
     * Set on every inset dispatch from whether the keyboard (IME) is currently shown.
     */
    private var isImeVisible: Boolean = false
    /**
     * Kept in the fragment arguments under this key, so the value survives recreation along with
     * the arguments.
     */
    private var tokenRestoreData: TokenRestoreData by ParcelableBundleDelegate("BUNDLE_TOKEN_RESTORE_DATA")
    private var navigation: NavigationEnum by SerializableBundleDelegate("bundle_navigation")

    /**
     * Built with the fragment, but its lambdas only reach viewModel when the user types or taps a
     * field, which happens after the view and view model exist.
     */
    private val adapter: RegistrationFieldAdapter = RegistrationFieldAdapter(
        onTextChangedListener = { text, fieldName ->
            viewModel.onTextChanged(text, fieldName)
        },
        onPhoneChangedListener = { phone, fieldName ->
            viewModel.onPhoneChanged(phone, fieldName)
        },
        onMaskImeDone = {
            viewModel.onMaskImeDone()
        },
        onFieldClickListener = { fieldName ->
            viewModel.onFieldClicked(fieldName)
        }
    )

    /**
     * Every listener is registered here, before renderState can open any dialog or screen, so a
     * result from a child screen reaches the view model even when it arrives after the fragment is
     * recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerRottenTokenListener()
        registerBackDialogListener()
        registerCountryListener()
        registerCityListener()
        registerRegionListener()
        // This key is the request key of showErrorDialog, so confirming that warning dialog also
        // shows a network-error snackbar, without going through the view model.
        setDialogResultListener("REQUEST_REQUEST_ERROR_KEY") {
            showNetworkError()
        }
        // The result is read under the same key used to request it. Bundle.getInt returns 0 when
        // the key is absent.
        setResultListener("KEY_PICKER_COUNTRY_ID_REQUEST") { _, result ->
            val id = result.getInt("KEY_PICKER_COUNTRY_ID_REQUEST")
            viewModel.onPickerCountryChosen(id)
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is closed first so it does not stay open over whatever screen comes next.
        closeKeyboard()
        // Puts the activity window back to pan mode, so the resize mode set in onResume applies
        // only while this screen is in front.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onResume() {
        super.onResume()
        // Resize mode lets the IME insets reach the listener in applyWindowInsets, which pads the
        // view by the keyboard height.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        binding.recyclerView.apply {
            val backgroundColor =
                ColorAttrResolver.resolveColor(requireContext(), UikitR.attr.uikitBackgroundContent)
            val radius = resources.getDimensionPixelSize(CommonR.dimen.corner_radius_16).toFloat()
            val spaceSmall = resources.getDimensionPixelSize(CommonR.dimen.space_12)
            val spaceMedium = resources.getDimensionPixelSize(CommonR.dimen.space_16)
            // Draws the rounded content background behind the fields. The larger 16 spacing is
            // vertical and the 12 spacing is horizontal.
            addItemDecoration(
                FieldItemDecoration(
                    backgroundColor = backgroundColor,
                    radius = radius,
                    verticalPadding = spaceMedium,
                    horizontalPadding = spaceSmall
                )
            )
            this@AdditionalInformationFragment.binding.recyclerView.adapter =
                this@AdditionalInformationFragment.adapter
        }

        binding.buttons.setFirstButtonClickListener {
            // The keyboard is hidden before confirming so it does not cover any dialog or snackbar
            // that follows.
            AndroidUtils.hideKeyboard(requireContext(), requireActivity().currentFocus, 0)
            viewModel.onConfirmClicked()
        }
        // The toolbar arrow and the system back gesture both go to onBackPressed, so both follow
        // the same path, for example through the Close state and its confirmation dialog.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }

        setBackPressedListener {
            viewModel.onBackPressed()
        }
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                // Top padding keeps the content below the status bar. Bottom padding lifts the
                // content above the keyboard, or is 0 when the keyboard is hidden.
                isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                requireView().applyPadding(
                    top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                    bottom = getKeyboardHeight(insets)
                )
                // Returning CONSUMED stops child views from applying the same insets a second
                // time.
                return WindowInsetsCompat.CONSUMED
            }
        })
    }

    // Keyboard height above the navigation bar, or 0 when the keyboard is hidden
    private fun getKeyboardHeight(insets: WindowInsetsCompat): Int =
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            // The navigation bar height is subtracted because the IME bottom inset already
            // includes it. For example, an IME inset of 900 px over a 48 px bar gives 852 px.
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        } else {
            0
        }

    override fun inject() {
        super.inject()
        // Calling component here is the first access, so the component is built from the argument
        // values at this point.
        component.inject(this)
    }

    override fun onObserveData() {
        super.onObserveData()
        // All four flows are tied to this fragment's lifecycle, so updates stop while it is
        // inactive.
        viewModel.snackbarMessages().observeWithLifecycle(this) { message ->
            snackbarManager.show(
                SnackbarModel(SnackbarMessageType.Default, message),
                this@AdditionalInformationFragment
            )
        }
        viewModel.screenStates().observeWithLifecycle(this) { state ->
            renderState(state)
        }
        // Each emission replaces the adapter's whole item list.
        viewModel.fieldItems().observeWithLifecycle(this) { items ->
            adapter.setItems(items)
        }
        viewModel.confirmButtonEnabled().observeWithLifecycle(this) { enabled ->
            binding.buttons.setFirstButtonEnabled(enabled)
        }
    }

    private fun registerBackDialogListener() {
        // Reached when the user presses the first button ("interrupt") in the dialog from
        // showCloseActivationDialog.
        setDialogResultListener("REQUEST_BACK_DIALOG_KEY") { viewModel.onInterruptConfirmed() }
    }

    private fun registerRottenTokenListener() {
        // Reached from the single OK button of the dialog from showTokenErrorDialog.
        setDialogResultListener("REQUEST_ROTTEN_TOKEN_ERROR_DIALOG_KEY") { viewModel.onRottenTokenConfirmed() }
    }

    private fun registerCountryListener() {
        // Receives the GeoCountry chosen on the screen opened by showCountryChoice.
        setParcelableResultListener("COUNTRY_CHOOSE_ITEM_KEY") { country: GeoCountry ->
            viewModel.onCountryChosen(country)
        }
    }

    private fun registerCityListener() {
        // City and region both call onLocationChosen, and the FieldName tells the view model which
        // field to fill.
        setParcelableResultListener("CITY_CHOOSE_ITEM_KEY") { city: RegistrationChoice ->
            viewModel.onLocationChosen(city, FieldName.CITY)
        }
    }

    private fun registerRegionListener() {
        setParcelableResultListener("REGION_CHOOSE_ITEM_KEY") { region: RegistrationChoice ->
            viewModel.onLocationChosen(region, FieldName.REGION)
        }
    }

    private fun renderState(state: AdditionalInformationViewModel.ScreenState) {
        // Each screen state opens exactly one dialog, picker or child screen, and any result comes
        // back through the listeners registered in onCreate.
        when (state) {
            is AdditionalInformationViewModel.ScreenState.CityChoice -> showCityChoice(
                regionId = state.regionId,
                selectedCountryId = state.selectedCountryId
            )

            is AdditionalInformationViewModel.ScreenState.CityPicker -> showCityPicker(countries = state.choices)
            AdditionalInformationViewModel.ScreenState.Close -> showCloseActivationDialog()
            is AdditionalInformationViewModel.ScreenState.CountryChoice -> showCountryChoice(
                selectedCountryId = state.selectedCountryId
            )

            is AdditionalInformationViewModel.ScreenState.DatePicker -> showDatePicker(
                valueCalendar = state.calendar
            )

            is AdditionalInformationViewModel.ScreenState.ErrorDialog -> showErrorDialog()
            is AdditionalInformationViewModel.ScreenState.RegionChoice -> showRegionChoice(
                countryId = state.countryId,
                selectedRegionId = state.selectedRegionId
            )

            is AdditionalInformationViewModel.ScreenState.RegionPicker -> showRegionPicker(
                regions = state.choices
            )

            is AdditionalInformationViewModel.ScreenState.TokenError -> showTokenErrorDialog(
                text = state.message
            )
        }
    }

    private fun showCloseActivationDialog() {
        // Both buttons are set, but only the first one's result is handled, through
        // REQUEST_BACK_DIALOG_KEY.
        actionDialogManager.show(
            dialogFields = DialogFields(
                title = getString(CommonR.string.attention),
                message = getString(CommonR.string.close_the_activation_process_new),
                firstTextButton = getString(CommonR.string.interrupt),
                secondTextButton = getString(CommonR.string.cancel),
                requestKey = "REQUEST_BACK_DIALOG_KEY",
                alertType = AlertType.INFO
            ),
            fragmentManager = childFragmentManager
        )
    }

    private fun showTokenErrorDialog(text: String) {
        // The message text comes from the view model's TokenError state, not from a string
        // resource.
        actionDialogManager.show(
            dialogFields = DialogFields(
                title = getString(CommonR.string.error),
                message = text,
                firstTextButton = getString(CommonR.string.ok_new),
                requestKey = "REQUEST_ROTTEN_TOKEN_ERROR_DIALOG_KEY",
                alertType = AlertType.INFO,
            ),
            fragmentManager = childFragmentManager
        )
    }

    private fun showErrorDialog() {
        // Uses WARNING, while the other two dialogs use INFO.
        actionDialogManager.show(
            dialogFields = DialogFields(
                title = getString(CommonR.string.error),
                message = getString(CommonR.string.request_error),
                firstTextButton = getString(CommonR.string.ok_new),
                requestKey = "REQUEST_REQUEST_ERROR_KEY",
                alertType = AlertType.WARNING,
            ),
            fragmentManager = childFragmentManager
        )
    }

    private fun showDatePicker(valueCalendar: Calendar) {
        // maxDate is the given calendar's own time, so the preselected date is also the latest
        // date the user can pick.
        DatePickerDialogFragment.show(
            fragmentManager = childFragmentManager,
            listener = { year, month, day ->
                viewModel.onDateChosen(year, month, day)
            },
            calendar = valueCalendar,
            themeId = CommonR.style.ThemeOverlay_AppTheme_MaterialCalendar_DatePicker,
            maxDate = valueCalendar.timeInMillis,
        )
    }

    private fun showCountryChoice(selectedCountryId: Int) {
        // The chosen country comes back under COUNTRY_CHOOSE_ITEM_KEY to registerCountryListener.
        personalScreenFactory.openCountryChoice(
            childFragmentManager,
            CountryChoiceScreenParams("COUNTRY_CHOOSE_ITEM_KEY", selectedCountryId)
        )
    }

    private fun showCityChoice(regionId: Int, selectedCountryId: Int) {
        // The screen is scoped to the given region and country. The chosen city comes back under
        // CITY_CHOOSE_ITEM_KEY.
        personalScreenFactory.openLocationChoice(
            childFragmentManager,
            LocationChoiceScreenParams(
                LocationTypeScreenParam.ShowCities(regionId, selectedCountryId),
                "CITY_CHOOSE_ITEM_KEY"
            )
        )
    }

    private fun showCityPicker(countries: List<RegistrationChoice>) {
        // selectedId is the id of the first entry whose isChoice() is true, or null when none is.
        // For example, entries with ids 5 (not chosen) and 12 (chosen) give 12.
        pickerDialogFactory.show(
            fragmentManager = childFragmentManager,
            params = PickerParams.Choice(
                selectedId = countries.firstOrNull { it.isChoice() }?.id?.toInt(),
                checkCity = true,
                checkCountry = true
            )
        )
    }

    private fun showRegionPicker(regions: List<RegistrationChoice>) {
        // Same as showCityPicker except checkCity is false.
        pickerDialogFactory.show(
            fragmentManager = childFragmentManager,
            params = PickerParams.Choice(
                selectedId = regions.firstOrNull { it.isChoice() }?.id?.toInt(),
                checkCity = false,
                checkCountry = true
            )
        )
    }

    private fun showRegionChoice(countryId: Int, selectedRegionId: Int) {
        // The chosen region comes back under REGION_CHOOSE_ITEM_KEY to registerRegionListener.
        personalScreenFactory.openLocationChoice(
            childFragmentManager,
            LocationChoiceScreenParams(
                LocationTypeScreenParam.ShowRegions(countryId, selectedRegionId),
                "REGION_CHOOSE_ITEM_KEY"
            )
        )
    }

    private fun showNetworkError() {
        // Shown with the same Default type as the view model's snackbar messages.
        snackbarManager.show(
            SnackbarModel(
                SnackbarMessageType.Default,
                getString(CommonR.string.network_error)
            ),
            this
        )
    }

    companion object {
        /**
         * Both values are written to the arguments before the fragment is attached, so the lazy
         * component can read them later in inject.
         */
        fun newInstance(tokenRestoreData: TokenRestoreData, navigation: NavigationEnum): AdditionalInformationFragment {
            return AdditionalInformationFragment().apply {
                this.tokenRestoreData = tokenRestoreData
                this.navigation = navigation
            }
        }
    }
}
