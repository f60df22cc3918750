package rules

/** The rules screens. */
class RulesFeature
