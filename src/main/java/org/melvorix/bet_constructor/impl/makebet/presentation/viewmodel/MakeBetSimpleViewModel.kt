/*
 * Drives a bet-placement screen by keeping the stake-input config, balance, tax block, possible
 * win, errors, button and bet result in separate state flows that the view reads through getters.
 * Most control starts from stepInputConfig: each change, joined with connection state, the
 * selected bet and the tax-initialisation stream, goes through observeStepInputConfig. That step
 * either reloads the balance or renders the input and computes the possible win, sometimes through
 * a delayed tax calculation. A balance reload ends in initStepSetting rewriting the config, which
 * runs the combine again. The stepper buttons, typed sums and balance changes only edit the config
 * and let the combine react. Errors go both to the lasting errorState and to the one-shot
 * errorEvents.
 */
package org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel

import accountinfo.AccountInfoUiModel
import accountinfo.toAccountInfoUiModel
import analytics.BetConstructorAnalytics
import android.graphics.Typeface
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dravenor.ClearDraveNorFilterUseCase
import dravenor.SetDraveNorBalanceIdUseCase
import com.melvorix.onexcore.data.ReactionType
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.balance.ScreenBalanceInteractor
import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.BalanceType
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import coroutines.CoroutineDispatchers
import formatter.MoneyFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import makebetmodels.MakeBetErrorEvent
import makebetmodels.StepInputUiModel
import org.melvorix.analytics.domain.TargetStatsUseCaseImpl
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.bet_constructor.impl.bets.domain.usecases.GetPlayersInTeamsScenario
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.GetMakeBetStepInputConfigScenario
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.GetTaxModelScenario
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.MakeBetScenario
import org.melvorix.betting.core.make_bet.domain.usecases.GetDefaultBetSumUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.HasDefaultBetSumEnabledUseCase
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.usecase.GetTaxStatusInitializedStreamUseCase
import org.melvorix.betting.core.tax.domain.usecase.GetTaxStatusModelUseCase
import org.melvorix.betting.core.tax.domain.usecase.IsTaxAllowedUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.collectCatching
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchWithDelay
import org.melvorix.ui_common.viewmodel.core.BaseViewModel
import navigators.BlockPaymentNavigator
import resources.ResourceManager
import resources.Attrs
import resources.Colors
import resources.Strings
import router.AppRouter
import navbar.NavBarRouter
import selectedbet.GetSelectedBetStreamUseCase
import spannable.SpannableModel
import spannable.addText
import spannable.spannableContainer
import stepinput.StepInputConfig
import stepinputmapper.toStepInputUiModel
import taxstatus.TaxStatusModel
import testing.TestRepository
import usersettings.UserSettingsInteractor

/**
 * getRemoteConfigUseCase is not stored as a property; it is called once during construction to
 * read the bet-constructor tax flag.
 */
@Suppress("LongParameterList")
class MakeBetSimpleViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val screenBalanceInteractor: ScreenBalanceInteractor,
    private val balanceInteractor: BalanceInteractor,
    private val profileInteractor: ProfileInteractor,
    private val resourceManager: ResourceManager,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val router: AppRouter,
    private val makeBetScenario: MakeBetScenario,
    private val getTaxModelScenario: GetTaxModelScenario,
    private val getSelectedBetStreamUseCase: GetSelectedBetStreamUseCase,
    private val getPlayersInTeamsScenario: GetPlayersInTeamsScenario,
    private val getMakeBetStepInputConfigScenario: GetMakeBetStepInputConfigScenario,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    private val navBarRouter: NavBarRouter,
    private val targetStatsUseCase: TargetStatsUseCaseImpl,
    private val betConstructorAnalytics: BetConstructorAnalytics,
    private val connectionObserver: ConnectionObserver,
    private val userSettingsInteractor: UserSettingsInteractor,
    private val hasDefaultBetSumEnabledUseCase: HasDefaultBetSumEnabledUseCase,
    private val getDefaultBetSumUseCase: GetDefaultBetSumUseCase,
    private val setDraveNorBalanceIdUseCase: SetDraveNorBalanceIdUseCase,
    private val clearDraveNorFilterUseCase: ClearDraveNorFilterUseCase,
    private val getTaxStatusModelUseCase: GetTaxStatusModelUseCase,
    private val testRepository: TestRepository,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getTaxStatusInitializedStreamUseCase: GetTaxStatusInitializedStreamUseCase,
    private val isTaxAllowedUseCase: IsTaxAllowedUseCase,
) : BaseViewModel() {

    // Read once at construction and reused by the tax-visibility and validity checks; only
    // onMakeBetClick asks getTaxStatusModelUseCase again.
    private val taxStatusModel: TaxStatusModel = getTaxStatusModelUseCase()
    private val hasBetConstructorTax: Boolean = getRemoteConfigUseCase()
        .hasBetConstructorTax


    private val balanceState: MutableStateFlow<BalanceState> =
        MutableStateFlow(BalanceState.BalanceLoading)
    // Holds either BalanceChanged or BalanceNotChanged. onBalanceChanged sets it, and a successful
    // getBalance clears it; while it is set, shouldReloadBalance returns true.
    private val balanceChangeState: MutableStateFlow<Any> =
        MutableStateFlow(BalanceNotChanged)
    private val stepInputState: MutableStateFlow<StepInputState> =
        MutableStateFlow(StepInputState.Empty)
    // Starts Hidden only when neither the tax status nor the remote flag enables tax. This is the
    // same rule as updateTaxContentVisibility, except that it yields Visible where that method
    // yields Empty.
    private val taxContentState: MutableStateFlow<TaxContentState> =
        MutableStateFlow(
            if (!taxStatusModel.isTaxEnabled && !hasBetConstructorTax) TaxContentState.Hidden
            else TaxContentState.Visible
        )
    private val possibleWinState: MutableStateFlow<PossibleWinState> =
        MutableStateFlow(PossibleWinState.Unavailable)
    private val errorState: MutableStateFlow<ErrorState> =
        MutableStateFlow(
            ErrorState.Idle
        )
    private val makeBetButtonState: MutableStateFlow<ButtonState> =
        MutableStateFlow(ButtonState.Idle)
    // Buffer of one that drops the oldest entry, so if two errors arrive before the view collects,
    // only the newer event is delivered.
    private val errorEvents: OneExecuteActionFlow<MakeBetErrorEvent> =
        OneExecuteActionFlow(1, BufferOverflow.DROP_OLDEST)
    private val betResultState: MutableStateFlow<BetResultState> =
        MutableStateFlow(
            BetResultState.Cleared
        )
    // Restored from the saved state when present. Otherwise it is the default config, which
    // shouldReloadBalance treats as "nothing loaded yet" and so triggers the first balance fetch.
    private val stepInputConfig: MutableStateFlow<StepInputConfig> =
        MutableStateFlow(
            savedStateHandle.get<StepInputConfig>(STEP_CONFIG_KEY)
                ?: createDefaultConfig()
        )
    // Starts as BetModel.empty() and is overwritten by observeBetModel on each selected-bet
    // emission.
    private val selectedBetModel: MutableStateFlow<BetModel> = MutableStateFlow(
        BetModel.empty()
    )
    // Not part of the combine, so changing it does not rerun observeStepInputConfig. It is only
    // refreshed when a config passes isBetConfigValid.
    private val isTaxAllowed: MutableStateFlow<Boolean> = MutableStateFlow(true)
    // A placeholder job so that cancel() can be called before the first tax calculation;
    // getTaxContent replaces it each time.
    private var taxJob: Job = Job()

    // Both calls start collectors in viewModelScope; until the bet stream emits, the combine works
    // with BetModel.empty().
    init {
        observeBetModel()
        observeStepInputConfig()
    }

    // The ErrorHandler decides whether the callback runs; when it does, the message is stored as a
    // lasting state and also sent as a one-shot event.
    private fun handleStepInputError(throwable: Throwable) {
        errorHandler.handleError(throwable) { error, message ->
            error.printStackTrace()
            errorState.value = ErrorState.Error(message)
            errorEvents.send(MakeBetErrorEvent.Error(message))
        }
    }

    // isAutoMax is read once when collection starts, so a settings change is not reflected in the
    // step input until this ViewModel is created again.
    private fun observeStepInputConfig() {
        val isAutoMax = userSettingsInteractor.isAutoMaxEnabled()
        // Standard combine waits until all four flows have emitted once, then runs on every
        // emission of any of them. Each run first saves the current config under STEP_CONFIG_KEY.
        combine(
            stepInputConfig,
            connectionObserver.observeConnectionState(),
            selectedBetModel,
            getTaxStatusInitializedStreamUseCase()
        ) { config, isInternetAvailable, betModel, isTaxInitialized ->
            savedStateHandle[STEP_CONFIG_KEY] = config.copy(isSaved = true)
            // A tax calculation still pending is for an older config; getTaxContent starts anew.
            taxJob.cancel()
            // Example on first start: the config equals the default, so the UI is cleared and the
            // balance fetched. getBalance then sets BalanceNotChanged and a balance Value before
            // initStepSetting emits a real config, so the next run passes this check and renders.
            if (shouldReloadBalance(config)) {
                reloadBalance(
                    config = config,
                    isConnected = isInternetAvailable,
                    selectedBetModel = betModel
                )
                return@combine
            }
            // Only onBetSumChanged sets isValueFromUser to true; the stepper buttons set it to
            // false, which lets the view tell typed text from stepped values.
            stepInputState.value = if (config.isValueFromUser) {
                StepInputState.ValueFromUser(
                    stepInputUiModel = toStepInputUiModel(config, resourceManager, isAutoMax, testRepository)
                )
            } else {
                StepInputState.Value(
                    stepInputUiModel = toStepInputUiModel(config, resourceManager, isAutoMax, testRepository)
                )
            }
            when {
                // Three outcomes. With a valid sum, internet, tax on (or conditional and allowed)
                // and tax initialised, tax is computed. With only an in-range sum, the win is
                // computed locally without tax. Otherwise the win is reset. Example: range
                // 10..1000, sum 50, coef 2.0, tax off gives the local branch and shows 100.0.
                isBetConfigValid(
                    config = config,
                    isInternetAvailable = isInternetAvailable,
                    isTaxInitialized = isTaxInitialized
                ) -> {
                    getTaxContent(config, betModel)
                    // The refreshed value only affects later runs of isBetConfigValid, because
                    // isTaxAllowed is not a source of the combine.
                    isTaxAllowed.value = isTaxAllowedUseCase()
                }

                // Reached when the sum is in range but there is no connection, tax is not enabled
                // or allowed, or the tax status is not initialised. GetTaxModel.empty() makes
                // buildPossibleWinValue use betSum * coef.
                config.betSum in config.minBetSum..config.maxBetSum -> {
                    possibleWinState.value = PossibleWinState.Unavailable
                    possibleWinState.value = buildPossibleWinValue(
                        taxModel = GetTaxModel.empty(),
                        config = config,
                        betModel = betModel
                    )
                }

                else -> {
                    // Covers out-of-range sums, including INVALID_BET (-1.0) whenever minBetSum is
                    // above -1.0, for example after unparsable input.
                    updateTaxContentVisibility()
                    possibleWinState.value = PossibleWinState.Reset
                }
            }
        }.collectCatching(viewModelScope + coroutineDispatchers.main) {
            // Collection runs on the main dispatcher in viewModelScope; thrown errors are passed
            // to handleStepInputError.
            handleStepInputError(it)
        }
    }

    // Example: isTaxEnabled false, isTaxConditional true and isTaxAllowed false give false, so the
    // caller uses the local tax-free calculation even when online.
    private fun isBetConfigValid(
        config: StepInputConfig,
        isInternetAvailable: Boolean,
        isTaxInitialized: Boolean,
    ): Boolean {
        return config.betSum in config.minBetSum..config.maxBetSum &&
                isInternetAvailable &&
                (taxStatusModel.isTaxEnabled ||
                        (taxStatusModel.isTaxConditional && isTaxAllowed.value)) &&
                isTaxInitialized
    }

    // GetTaxModel.empty() marks "no tax data". In that case the win is betSum * coef (20 × 1.5 =
    // 30.0); otherwise the server's potentialWinning is shown, and isTax records which source was
    // used.
    private fun buildPossibleWinValue(
        taxModel: GetTaxModel,
        config: StepInputConfig,
        betModel: BetModel,
    ): PossibleWinState.Value {
        val isEmptyTax = taxModel == GetTaxModel.empty()
        val possibleWin = spannableContainer {
            addText(
                MoneyFormatter.formatMoneyWithSymbol(
                    if (isEmptyTax) config.betSum * betModel.coef else taxModel.potentialWinning.value,
                    config.currencySymbol
                ),
                colorRes = Colors.green,
                textStyle = Typeface.BOLD
            )
        }
        return PossibleWinState.Value(
            possibleWin = possibleWin,
            isTax = !isEmptyTax
        )
    }

    // Positive payDiff is shown in bold green after the label, and negative payDiff in bold
    // primary text colour. Exactly 0.0 shows only the tax_bonus_empty string.
    private fun getTaxHeaderTitle(taxModel: GetTaxModel, config: StepInputConfig): SpannableModel =
        spannableContainer {
            when {
                taxModel.payDiff > 0.0 -> {
                    addText(
                        resourceManager.getString(Strings.tax_bonus) + " ",
                        colorAttr = Attrs.textColorSecondary
                    )
                    addText(
                        MoneyFormatter.formatMoneyWithSymbol(taxModel.payDiff, config.currencySymbol),
                        colorRes = Colors.green,
                        textStyle = Typeface.BOLD
                    )
                }

                taxModel.payDiff < 0.0 -> {
                    addText(
                        resourceManager.getString(Strings.tax_bonus) + " ",
                        colorAttr = Attrs.textColorSecondary
                    )
                    addText(
                        MoneyFormatter.formatMoneyWithSymbol(taxModel.payDiff, config.currencySymbol),
                        textStyle = Typeface.BOLD,
                        colorAttr = Attrs.textColorPrimary
                    )
                }

                else -> addText(
                    resourceManager.getString(Strings.tax_bonus_empty),
                    colorAttr = Attrs.textColorSecondary
                )
            }
        }

    // Runs on the io dispatcher after 500 ms. Cancellations, from a newer call or from the
    // combine, leave the state untouched; any other failure sets the tax block to Empty and resets
    // the possible win.
    private fun getTaxContent(config: StepInputConfig, betModel: BetModel) {
        taxJob.cancel(CancellationException("New config"))
        // Only the latest config is calculated, after a short delay
        taxJob = viewModelScope.launchWithDelay(
            500L,
            TimeUnit.MILLISECONDS,
            coroutineDispatchers.io,
            { throwable ->
                if (throwable !is CancellationException) {
                    taxContentState.value = TaxContentState.Empty
                    possibleWinState.value = PossibleWinState.Reset
                }
            },
            {
                val taxModel = getTaxModelScenario(config.betSum, betModel.coef)
                possibleWinState.value = buildPossibleWinValue(taxModel, config, betModel)
                // The tax block with its header is shown only if tax or VAT is above zero; a model
                // with both at 0.0 falls back to the visibility rule.
                if (taxModel.tax.value > 0.0 || taxModel.vat.value > 0.0) {
                    taxContentState.value = TaxContentState.Value(
                        headerTitle = getTaxHeaderTitle(taxModel, config),
                        taxModel = taxModel,
                        currencySymbol = config.currencySymbol
                    )
                } else {
                    updateTaxContentVisibility()
                }
            }
        )
    }

    // Never yields Visible: Hidden when both tax sources are off, otherwise Empty.
    private fun updateTaxContentVisibility() {
        taxContentState.value =
            if (!taxStatusModel.isTaxEnabled && !hasBetConstructorTax) {
                TaxContentState.Hidden
            } else {
                TaxContentState.Empty
            }
    }

    // Copies each selected bet into selectedBetModel so that both the combine and onMakeBetClick
    // read the latest bet; stream errors are recorded like step-input errors.
    private fun observeBetModel() {
        getSelectedBetStreamUseCase()
            .onEach { betModel: BetModel ->
                selectedBetModel.value = betModel
            }
            .collectCatching(viewModelScope) { throwable: Throwable ->
                errorHandler.handleError(throwable) { error, message ->
                    error.printStackTrace()
                    errorState.value = ErrorState.Error(message)
                    errorEvents.send(MakeBetErrorEvent.Error(message))
                }
            }
    }

    // True for the default config, after onBalanceChanged, or while the balance is still loading.
    // Because an offline reload stays in BalanceLoading, the next emission (for example, the
    // connection coming back) retries.
    private fun shouldReloadBalance(config: StepInputConfig): Boolean {
        return config == createDefaultConfig() ||
                balanceChangeState.value is BalanceChanged || balanceState.value is BalanceState.BalanceLoading
    }

    // The getters expose read-only views of the private mutable flows.
    fun getBalanceStateFlow(): StateFlow<BalanceState> = balanceState.asStateFlow()

    // Returned as a plain Flow of one-shot events, not as a StateFlow.
    fun getErrorEventsFlow(): Flow<MakeBetErrorEvent> = errorEvents

    fun getErrorStateFlow(): StateFlow<ErrorState> = errorState.asStateFlow()

    fun getBetResultFlow(): StateFlow<BetResultState> = betResultState.asStateFlow()

    fun getStepInputFlow(): StateFlow<StepInputState> = stepInputState.asStateFlow()

    fun getButtonStateFlow(): StateFlow<ButtonState> = makeBetButtonState.asStateFlow()

    fun getPossibleWinFlow(): StateFlow<PossibleWinState> = possibleWinState.asStateFlow()

    fun getTaxContentFlow(): StateFlow<TaxContentState> = taxContentState.asStateFlow()

    // Clears the input and possible win and marks loading before the fetch. When offline, nothing
    // is fetched and the state stays in BalanceLoading.
    private fun reloadBalance(config: StepInputConfig, isConnected: Boolean, selectedBetModel: BetModel) {
        possibleWinState.value = PossibleWinState.Unavailable
        stepInputState.value = StepInputState.Empty
        balanceState.value = BalanceState.BalanceLoading
        if (isConnected) {
            getBalance(
                config = config,
                selectedBetModel = selectedBetModel
            )
        }
    }

    // On failure the balance becomes BalanceUnavailable. On success the change flag is cleared and
    // the balance published before initStepSetting, so the config emission that follows does not
    // trigger another reload.
    private fun getBalance(config: StepInputConfig, selectedBetModel: BetModel) {
        viewModelScope.launchCatching(
            onError = { throwable ->
                errorHandler.handleError(throwable) { unhandledThrowable, _ ->
                    unhandledThrowable.printStackTrace()
                    balanceState.value = BalanceState.BalanceUnavailable
                }
            },
            context = coroutineDispatchers.io
        ) {
            val balance = screenBalanceInteractor.getBalance(BalanceType.BET_CONSTRUCTOR)
            balanceChangeState.value = BalanceNotChanged
            balanceState.value = BalanceState.Value(
                accountInfo = balance.toAccountInfoUiModel(),
                balanceString = MoneyFormatter.formatMoneyWithSymbol(balance.money, balance.currencySymbol),
                isCanChangeBalance = balanceInteractor.hasMultipleBalances()
            )
            initStepSetting(balance, selectedBetModel)
        }
    }

    // InsufficientFunds and BetExistsError each get a matching event and state; any other server
    // code is reported as a generic bet error.
    private fun handleServerError(unhandledThrowable: ServerException, defaultErrorMessage: String) {
        when (unhandledThrowable.errorCode) {
            ErrorsCode.InsufficientFunds -> {
                errorEvents.send(
                    MakeBetErrorEvent.InsufficientFunds(
                        defaultErrorMessage
                    )
                )
                errorState.value = ErrorState.InsufficientFundsError(defaultErrorMessage)
            }

            ErrorsCode.BetExistsError -> {
                errorEvents.send(MakeBetErrorEvent.BetExists(defaultErrorMessage))
                errorState.value = ErrorState.BetExistsError(defaultErrorMessage)
            }

            else -> {
                errorEvents.send(
                    MakeBetErrorEvent.Error(defaultErrorMessage)
                )
                errorState.value = ErrorState.MakeBetError(defaultErrorMessage)
            }
        }
    }

    // Builds a fresh config from the balance and the selected bet. When a default bet sum is
    // enabled, it overrides both the initial and the current sum. MutableStateFlow.update may
    // rerun its lambda if the value changes concurrently.
    private fun initStepSetting(balance: Balance, selectedBetModel: BetModel) {
        viewModelScope.launchCatching(
            onError = { throwable ->
                errorHandler.handleError(throwable) { unhandledThrowable, defaultErrorMessage ->
                    unhandledThrowable.printStackTrace()
                    errorEvents.send(MakeBetErrorEvent.Error(defaultErrorMessage))
                    errorState.value = ErrorState.Error(defaultErrorMessage)
                }
            },
            context = coroutineDispatchers.io
        ) {
            stepInputConfig.update {
                val newState = getMakeBetStepInputConfigScenario(balance, selectedBetModel)
                if (hasDefaultBetSumEnabledUseCase()) {
                    newState.copy(
                        initialBetSum = getDefaultBetSumUseCase(balance).sum,
                        betSum = getDefaultBetSumUseCase(balance).sum
                    )
                } else {
                    newState
                }
            }
        }
    }

    // Reads the current bet-constructor balance id on the main dispatcher and opens the payment
    // screen for it; failures are stored as AddDepositError.
    fun onAddDepositClick() {
        viewModelScope.launchCatching(
            onError = { throwable ->
                errorHandler.handleError(throwable) { unhandledThrowable, defaultErrorMessage ->
                    unhandledThrowable.printStackTrace()
                    errorEvents.send(MakeBetErrorEvent.Error(defaultErrorMessage))
                    errorState.value = ErrorState.AddDepositError(defaultErrorMessage)
                }
            },
            context = coroutineDispatchers.main
        ) {
            blockPaymentNavigator.openPayment(
                router,
                balanceId = screenBalanceInteractor.getBalance(BalanceType.BET_CONSTRUCTOR).id
            )
        }
    }

    // The button stays in Processing until success or failure sets it back to Ready. The bet and
    // sum are read when the coroutine runs on io, not at the moment of the click.
    fun onMakeBetClick(isApprovedBet: Boolean) {
        makeBetButtonState.value = ButtonState.Processing
        viewModelScope.launchCatching(
            onError = { throwable ->
                errorHandler.handleError(throwable) { unhandledThrowable, defaultErrorMessage ->
                    unhandledThrowable.printStackTrace()
                    if (unhandledThrowable is ServerException) {
                        handleServerError(unhandledThrowable, defaultErrorMessage)
                    } else {
                        errorEvents.send(MakeBetErrorEvent.Error(defaultErrorMessage))
                        errorState.value = ErrorState.MakeBetError(defaultErrorMessage)
                    }
                }
                betConstructorAnalytics.logMakeBetError("")
                makeBetButtonState.value = ButtonState.Ready
            },
            context = coroutineDispatchers.io
        ) {
            targetStatsUseCase(ReactionType.ACTION_DO_BET)
            val result = makeBetScenario(
                getPlayersInTeamsScenario(),
                selectedBetModel.value,
                stepInputConfig.value.betSum,
                95L,
                "",
                false,
                isApprovedBet
            )
            // possibleWin is formatted from the server result without a currency symbol, for
            // example 10 × 2.5 = 25; the symbol is carried separately from the config.
            betResultState.value = BetResultState.SuccessMakeBet(
                betId = result.betId,
                balanceId = result.balanceId,
                betSum = result.betSum,
                betCoefficient = result.coefficientText,
                symbol = stepInputConfig.value.currencySymbol,
                possibleWin = MoneyFormatter.formatMoney(result.betSum * result.coefficient),
                isAvailablePossibleWinTax = getTaxStatusModelUseCase().isTaxEnabled
            )
            betConstructorAnalytics.logMakeBet(selectedBetModel.value.group, betId = result.betId)
            makeBetButtonState.value = ButtonState.Ready
        }
    }

    // Lets the view mark a result as in progress; it is cleared again through resetBetResult.
    fun setBetResultPending() {
        betResultState.value = BetResultState.Pending
    }

    // Clamps to the limits as described in calculateDecreasedBetSum and marks the value as not
    // typed, so the view shows StepInputState.Value.
    fun decreaseBetSum() {
        stepInputConfig.update { state ->
            state.copy(
                betSum = calculateDecreasedBetSum(state),
                isValueFromUser = false
            )
        }
    }

    fun onBetSumChanged(text: String) {
        stepInputConfig.update { config ->
            config.copy(
                betSum = text.toDoubleOrNull() ?: INVALID_BET,
                isValueFromUser = true
            )
        }
    }

    fun increaseBetSum() {
        stepInputConfig.update { state ->
            state.copy(
                betSum = calculateIncreasedBetSum(state),
                isValueFromUser = false
            )
        }
    }

    // Sets the change flag and then the new balance id. A StateFlow skips a value equal to the
    // current one, so if the id is unchanged the reload waits for the next emission of any
    // combined flow.
    fun onBalanceChanged() {
        viewModelScope.launchCatching(
            onError = { throwable ->
                errorHandler.handleError(throwable) { unhandledThrowable, defaultErrorMessage ->
                    unhandledThrowable.printStackTrace()
                    errorState.value = ErrorState.Error(defaultErrorMessage)
                    errorEvents.send(MakeBetErrorEvent.Error(defaultErrorMessage))
                }
            },
            context = coroutineDispatchers.io
        ) {
            balanceChangeState.value = BalanceChanged
            stepInputConfig.update { state ->
                state.copy(balanceId = screenBalanceInteractor.getBalanceId(BalanceType.BET_CONSTRUCTOR))
            }
        }
    }

    /**
     * Открывает фрагмент истории ставок
     * */
    fun openDraveNor(balanceId: Long) {
        // The balance id and a cleared filter are stored before navigating, then the History tab
        // is both opened and selected.
        setDraveNorBalanceIdUseCase(balanceId)
        clearDraveNorFilterUseCase()
        navBarRouter.navigateTo(NavBarScreenTypes.History(), false)
        navBarRouter.selectTab(NavBarScreenTypes.History())
    }

    fun clearError() {
        errorState.value = ErrorState.Idle
    }

    // Clears the stored bet-constructor screen balance before the base cleanup.
    override fun onCleared() {
        screenBalanceInteractor.clearBalance(BalanceType.BET_CONSTRUCTOR)
        super.onCleared()
    }

    fun resetBetResult() {
        betResultState.value =
            BetResultState.Cleared
    }

    // A fixed initial sum is returned as it is; otherwise one step is added and capped at the
    // maximum, for example initial 10, step 5, max 12 gives 12.
    private fun calculateInitialBetSum(config: StepInputConfig): Double {
        return when {
            config.isInitialSumFixed -> {
                config.initialBetSum
            }

            else -> clampBetSum(
                initialSum = config.initialBetSum,
                config = config
            )
        }
    }

    // Checks run in order. Examples: INVALID_BET gives initialBetSum; sum 12, step 5, min 10 gives
    // 10; sum 1500, step 5, min 10, max 1000 gives 1000; sum 50, step 5 gives 45.
    private fun calculateDecreasedBetSum(config: StepInputConfig): Double {
        return when {
            config.betSum == INVALID_BET -> config.initialBetSum
            config.betSum - config.step < config.minBetSum -> {
                config.minBetSum
            }

            config.betSum > config.maxBetSum -> {
                config.maxBetSum
            }

            else -> config.betSum - config.step
        }
    }

    // INVALID_BET starts from the initial sum; otherwise one step is added and capped, for example
    // 995 with step 10 and max 1000 gives 1000.
    private fun calculateIncreasedBetSum(config: StepInputConfig): Double {
        return if (config.betSum == INVALID_BET) {
            calculateInitialBetSum(config)
        } else {
            clampBetSum(
                initialSum = config.betSum,
                config = config
            )
        }
    }

    // Adds one step and caps only at maxBetSum; there is no lower bound here.
    private fun clampBetSum(initialSum: Double, config: StepInputConfig): Double {
        val newSum = initialSum + config.step
        return if (newSum > config.maxBetSum) {
            config.maxBetSum
        } else {
            newSum
        }
    }

    companion object {
        /**
         * Key under which observeStepInputConfig stores each config and from which the initial
         * config is restored.
         */
        private const val STEP_CONFIG_KEY = "saved_state_key"
        /**
         * Marker for "no valid sum", compared by exact equality in the stepper methods.
         */
        private const val INVALID_BET = -1.0

        /**
         * Compared by equality in shouldReloadBalance; a config equal to this one means no
         * balance-based config has been built yet.
         */
        private fun createDefaultConfig(): StepInputConfig {
            return StepInputConfig(0.0, 0.0, INVALID_BET, 0.0, 0.0, 0L, "", false, false, false)
        }
    }

    // BalanceLoading is both the initial state and the reload marker read by shouldReloadBalance.
    sealed interface BalanceState {
        object BalanceUnavailable : BalanceState
        object BalanceLoading : BalanceState
        data class Value(
            val accountInfo: AccountInfoUiModel,
            val balanceString: String,
            val isCanChangeBalance: Boolean,
        ) : BalanceState
    }

    // Empty is shown while the balance reloads; the other two differ only in whether the sum was
    // typed.
    sealed interface StepInputState {
        object Empty : StepInputState
        data class Value(val stepInputUiModel: StepInputUiModel) : StepInputState
        data class ValueFromUser(val stepInputUiModel: StepInputUiModel) : StepInputState
    }

    // Each non-Idle variant carries the handler's message; clearError returns the state to Idle.
    sealed interface ErrorState {
        object Idle : ErrorState
        data class Error(val errorMessage: String) : ErrorState
        data class AddDepositError(val errorMessage: String) : ErrorState
        data class MakeBetError(val errorMessage: String) : ErrorState
        data class InsufficientFundsError(val errorMessage: String) : ErrorState
        data class BetExistsError(val errorMessage: String) : ErrorState
    }

    // Cleared is the initial state and the one set by resetBetResult; SuccessMakeBet is set only
    // by onMakeBetClick.
    sealed interface BetResultState {
        object Cleared : BetResultState
        object Pending : BetResultState
        data class SuccessMakeBet(
            val betId: String,
            val balanceId: Long,
            val betSum: Double,
            val betCoefficient: String,
            val possibleWin: String,
            val symbol: String,
            val isAvailablePossibleWinTax: Boolean,
        ) : BetResultState
    }

    // Idle exists only before the first bet attempt; any finished attempt, whether it succeeded or
    // failed, leaves Ready.
    sealed interface ButtonState {
        object Idle : ButtonState
        object Ready : ButtonState
        object Processing : ButtonState
    }

    // Visible is used only as the initial state when tax may apply; updates afterwards use Hidden,
    // Empty or Value.
    sealed interface TaxContentState {
        data object Hidden : TaxContentState
        data object Empty : TaxContentState

        object Visible : TaxContentState
        data class Value(
            val headerTitle: SpannableModel,
            val taxModel: GetTaxModel,
            val currencySymbol: String,
        ) : TaxContentState
    }

    // Unavailable is set while the balance reloads, Reset for invalid sums or tax failures, and
    // Value once a win has been computed.
    sealed interface PossibleWinState {

        object Reset : PossibleWinState
        object Unavailable : PossibleWinState
        data class Value(
            val possibleWin: SpannableModel,
            val isTax: Boolean,
        ) : PossibleWinState
    }

}
