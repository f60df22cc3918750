package stepinputmapper

import formatter.MoneyFormatter
import makebetmodels.StepInputUiModel
import org.melvorix.client1.R
import resources.ResourceManager
import stepinput.StepInputConfig
import testing.TestRepository

/** The bet-sum field of [config]. The auto-max setting and the test switches change nothing in it here. */
fun toStepInputUiModel(config: StepInputConfig, resourceManager: ResourceManager, isAutoMax: Boolean, testRepository: TestRepository) =
    StepInputUiModel(
        sumText = if (config.betSum < 0.0) "" else MoneyFormatter.formatMoney(config.betSum),
        limitsText = resourceManager.getString(
            R.string.bet_limits_value, MoneyFormatter.formatMoney(config.minBetSum), MoneyFormatter.formatMoney(config.maxBetSum),
        ),
        isMinusEnabled = config.betSum > config.minBetSum,
        isPlusEnabled = config.betSum < config.maxBetSum,
    )
