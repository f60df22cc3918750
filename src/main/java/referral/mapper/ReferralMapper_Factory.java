/*
 * Supplies ReferralMapper to dependency injection. With nothing to inject, create() always returns
 * one shared factory, yet its get() builds a new mapper on each call.
 */
package referral.mapper;

import dagger.internal.Factory;

/** Dagger-style factory of ReferralMapper, which needs nothing. */
public final class ReferralMapper_Factory implements Factory<ReferralMapper> {
  private static final ReferralMapper_Factory INSTANCE = new ReferralMapper_Factory();

  @Override
  public ReferralMapper get() {
    return new ReferralMapper();
  }

  public static ReferralMapper_Factory create() {
    return INSTANCE;
  }
}
