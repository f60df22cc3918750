/*
 * Lists a finished flow's three destinations: back, security or profile.
 */
package authnavigation

/** Where a flow goes once it succeeds. */
enum class FlowNavigationTarget {
    BACK, SECURITY, PROFILE
}
