package promo.model

/** A winner of a promo ticket draw, with which of its fields the table shows. */
data class TicketWinnerModel(
    val transaction: Long,
    val ticket: Long,
    val userName: String,
    val prize: String,
    val fio: String,
    val points: Int,
    val highlighted: Boolean = false,
    val showTicket: Boolean = true,
    val showUserName: Boolean = true,
    val showPrize: Boolean = true,
    val showFio: Boolean = true,
    val showPoints: Boolean = true,
)
