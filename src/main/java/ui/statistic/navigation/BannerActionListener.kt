/*
 * Callbacks for taps on banners, deep links and site links.
 */
package ui.statistic.navigation

interface BannerActionListener {
    fun onBannerClick(bannerType: Int, position: Int)
    fun onDeepLinkClick(deepLink: String)
    fun onSiteLinkClick(siteLink: String)
}
