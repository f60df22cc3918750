package dravenor

/** The bet history's filter: the account and the kind of bets that it shows; 0 for the defaults. */
class DraveNorFilter {
    var balanceId: Long = 0L
    var typeId: Int = 0
}

class SetDraveNorBalanceIdUseCase(private val filter: DraveNorFilter) {
    operator fun invoke(balanceId: Long) {
        filter.balanceId = balanceId
    }
}

class SetDraveNorTypeIdUseCase(private val filter: DraveNorFilter) {
    operator fun invoke(typeId: Int) {
        filter.typeId = typeId
    }
}

class ClearDraveNorFilterUseCase(private val filter: DraveNorFilter) {
    operator fun invoke() {
        filter.balanceId = 0L
        filter.typeId = 0
    }
}
