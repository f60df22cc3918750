package strategy

typealias SingleStateStrategy = moxy.viewstate.strategy.SingleStateStrategy
