/*
 * Creates a new BettingMarketsFeatureImpl on every call, typed as BettingMarketsFeature.
 */
package betting.markets.di

import bettingmarkets.BettingMarketsFeature
import bettingmarkets.BettingMarketsFeatureImpl

class FeatureImplFactoryImpl {
    fun createFeature(): BettingMarketsFeature = BettingMarketsFeatureImpl()
}
