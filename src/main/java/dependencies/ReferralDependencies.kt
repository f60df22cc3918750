package dependencies

/** What the referral feature needs from the app that hosts it. */
interface ReferralDependencies
