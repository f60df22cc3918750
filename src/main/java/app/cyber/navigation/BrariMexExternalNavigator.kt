/*
 * Turns banner clicks and links into view intents opened outside the app, resolving relative links
 * against the server address.
 */
package app.cyber.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import network.ServiceGenerator
import ui.statistic.navigation.BannerActionListener

/** Opens what the cyber section's banners and links point at outside the app: the site's pages and the app links. */
class BrariMexExternalNavigator(private val context: Context) : BannerActionListener {

    override fun onBannerClick(bannerType: Int, position: Int) = open("${site()}banners/$bannerType/$position")

    override fun onDeepLinkClick(deepLink: String) = open(deepLink)

    /**
     * A relative link loses its leading slashes before being appended, so "/promo" and "promo"
     * resolve alike.
     */
    override fun onSiteLinkClick(siteLink: String) = open(if (Uri.parse(siteLink).isAbsolute) siteLink else site() + siteLink.trimStart('/'))

    /**
     * A set system property wins over the string resource.
     */
    private fun site() = System.getProperty(ServiceGenerator.SERVER_URL_PROPERTY) ?: context.getString(org.melvorix.client1.R.string.server_url)

    /**
     * NEW_TASK lets the context start an activity even when it is not itself one.
     */
    private fun open(link: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
