/*
 * Groups a period with its event settings, reports or sets their enabled flags in place, and
 * parcels itself by writing the period, the event count and then each event. setEventsEnabled
 * changes the event objects themselves, so any list sharing them sees the change.
 */
package game.subscription.settings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PeriodSubscriptionSettings(
    val period: SubscriptionPeriod,
    val eventsSettings: List<EventSubscriptionSettings>,
) : Parcelable {

    fun isAnyEnabled(): Boolean = eventsSettings.any(EventSubscriptionSettings::isEnabled)
    /**
     * True for a period without events, so such a period never blocks a game's isAllEnabled.
     */
    fun isAllEnabled(): Boolean = eventsSettings.all(EventSubscriptionSettings::isEnabled)

    fun setEventsEnabled(enabled: Boolean) {
        eventsSettings.forEach { eventSettings ->
            eventSettings.isEnabled = enabled
        }
    }

    override fun toString(): String =
        "PeriodSubscriptionSettingsScreenUiModel(period=$period, eventsSettings=$eventsSettings)"

    private object PeriodSubscriptionSettingsCreator : Parcelable.Creator<PeriodSubscriptionSettings> {

        /**
         * Must mirror writeToParcel: the period first via its Parcelize creator, then the count
         * that sizes the event loop.
         */
        override fun createFromParcel(parcel: Parcel): PeriodSubscriptionSettings {
            val period = parcelableCreator<SubscriptionPeriod>().createFromParcel(parcel)
            val size = parcel.readInt()
            val eventsSettings = buildList(size) {
                repeat(size) {
                    add(
                        parcelableCreator<EventSubscriptionSettings>().createFromParcel(parcel)
                    )
                }
            }
            return PeriodSubscriptionSettings(
                period = period,
                eventsSettings = eventsSettings
            )
        }

        override fun newArray(size: Int): Array<out PeriodSubscriptionSettings?> = arrayOfNulls(size)

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        period.writeToParcel(parcel, flags)
        parcel.writeInt(eventsSettings.size)
        eventsSettings.forEach { event ->
            event.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * This static field is what GameSubscriptionSettings calls to read each period.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodSubscriptionSettings> = PeriodSubscriptionSettingsCreator
    }
}
