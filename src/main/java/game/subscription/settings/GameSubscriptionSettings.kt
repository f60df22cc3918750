/*
 * Holds a game's per-period event subscription states, answers whether any or all events are on,
 * switches them all at once, and writes itself to and reads itself from an Android Parcel by hand.
 * setAllEnabled mutates the event objects it holds, so a caller that needs an independent snapshot
 * takes deepCopy first.
 */
package game.subscription.settings

import android.os.Parcel
import android.os.Parcelable

data class GameSubscriptionSettings(
    val gameConstId: Long,
    val isLiveGame: Boolean,
    val periodsSettings: List<PeriodSubscriptionSettings>,
) : Parcelable {

    /**
     * A plain copy would share the mutable event settings; this copies each period and event
     * setting, so toggling the copy leaves the original unchanged.
     */
    fun deepCopy(): GameSubscriptionSettings {
        return this.copy(
            periodsSettings = this.periodsSettings.map { periodSettings ->
                periodSettings.copy(
                    period = periodSettings.period.copy(),
                    eventsSettings = periodSettings.eventsSettings.map { eventSettings -> eventSettings.copy() }
                )
            }
        )
    }

    fun isAnyEnabled(): Boolean = periodsSettings.any(PeriodSubscriptionSettings::isAnyEnabled)
    /**
     * With no periods this is true, while isAnyEnabled is false.
     */
    fun isAllEnabled(): Boolean = periodsSettings.all(PeriodSubscriptionSettings::isAllEnabled)

    fun setAllEnabled(enabled: Boolean) {
        periodsSettings.forEach { period ->
            period.setEventsEnabled(enabled)
        }
    }

    override fun toString(): String =
        "GameSubscriptionSettingsScreenUiModel(gameConstId=$gameConstId, isLiveGame=$isLiveGame, periodsSettings=$periodsSettings)"

    private object GameSubscriptionSettingsCreator : Parcelable.Creator<GameSubscriptionSettings> {

        /**
         * Reads the fields in the exact order writeToParcel writes them: id, live flag as an int,
         * period count, then each period.
         */
        override fun createFromParcel(parcel: Parcel): GameSubscriptionSettings {
            val gameConstId = parcel.readLong()
            val isLiveGame = parcel.readInt() != 0
            val size = parcel.readInt()
            val periodsSettings = buildList(size) {
                repeat(size) {
                    add(
                        PeriodSubscriptionSettings.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            return GameSubscriptionSettings(
                gameConstId = gameConstId,
                isLiveGame = isLiveGame,
                periodsSettings = periodsSettings,
            )
        }

        override fun newArray(size: Int): Array<out GameSubscriptionSettings?> = arrayOfNulls(size)

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gameConstId)
        parcel.writeInt(if (isLiveGame) 1 else 0)
        parcel.writeInt(periodsSettings.size)
        periodsSettings.forEach { event ->
            event.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to unparcel this
         * class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameSubscriptionSettings> = GameSubscriptionSettingsCreator
    }
}
