/*
 * Hosts the app. onCreate shows the start logo and version, adds MainFragment on a fresh start and
 * hides the start content once MainFragment's view is created. Every incoming intent goes to the
 * main intent provider, and a start with SHOW_AUTHORIZATION opens the auth screen once the tab
 * host resumes. setBlocked drops all touches, and restart relaunches with the current intent.
 */
package org.melvorix.ui_common.moxy.activities

import android.os.Bundle
import android.view.MotionEvent
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import config.ViewLayoutConfig
import org.melvorix.app_start.impl.presentation.view.content.logo.AppStartLogoView
import org.melvorix.app_start.impl.presentation.view.content.version.AppStartVersionView
import org.melvorix.client1.R
import org.melvorix.client1.features.appactivity.TabHostFragment
import org.melvorix.client1.features.main.MainFragment
import auth.AuthScreenFactory
import authparams.RegistrationScreenParamsMapper
import registrationtypes.GetRegistrationTypesUseCase
import org.platform.app.ApplicationLoader

/** The app's activity: shows the start content (logo and version) until the main screen in its container is up. */
open class IntellijActivity : FragmentActivity() {

    /**
     * dispatchTouchEvent reads this on every touch.
     */
    private var blocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intellij)
        (application as ApplicationLoader).appComponent.main.intentProvider.onIntent(intent)
        // Runs on recreation too, since the freshly set layout needs its start content rebuilt.
        showAppStart()
        // This runs only on a fresh start. After recreation the fragment manager restores
        // MainFragment itself, and the auth request is not acted on again.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.activityContainer, MainFragment.create()).commit()
            if (intent.getBooleanExtra(SHOW_AUTHORIZATION, false)) openAuthorizationInFirstTab()
        }
    }

    /** A restart that asks for the sign-in (DialogNavigator.openAuthorization) opens the auth screen in the tab shown first. */
    private fun openAuthorizationInFirstTab() {
        // Recursive, so a TabHostFragment nested inside MainFragment is seen. Unregistering on the
        // first one makes the auth screen open only once.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f !is TabHostFragment) return
                supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                val app = (application as ApplicationLoader).appComponent
                // The registration types depend on whether the remote config's registration
                // settings have socials.
                val types = GetRegistrationTypesUseCase()(app.getRemoteConfigUseCase().registrationSettings.hasSocials)
                app.navBarRouter.getRouter().navigateTo(
                    AuthScreenFactory(app.registrationSecurity.authScreenFactory).createScreen(RegistrationScreenParamsMapper().map(types))
                )
            }
        }, true)
    }

    private fun showAppStart() {
        val content = findViewById<ConstraintLayout>(R.id.appStartContent)!!
        val parent = ConstraintLayout.LayoutParams.PARENT_ID
        content.addView(AppStartLogoView(this).apply {
            setContainerLayoutParams(ViewLayoutConfig(R.id.appStartLogo, startToStart = parent, endToEnd = parent, topToTop = parent, bottomToBottom = parent))
            setContent(R.drawable.app_start_logo)
        })
        content.addView(AppStartVersionView(this).apply {
            // Width 0 with start and end constraints stretches the version text between the
            // margins, pinned to the bottom.
            setViewLayoutParams(
                ViewLayoutConfig(
                    R.id.appStartVersion, layoutWidth = 0, startToStart = parent, endToEnd = parent, bottomToBottom = parent,
                    marginStartRes = R.dimen.space_24, marginEndRes = R.dimen.space_24, marginBottomRes = R.dimen.space_24,
                )
            )
            // A null versionName shows as empty text.
            setContent(packageManager.getPackageInfo(packageName, 0).versionName.orEmpty())
        })
        // Not recursive: only fragments added straight to supportFragmentManager, as MainFragment
        // is, are reported.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is MainFragment) content.visibility = View.GONE
            }
        }, false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored as the activity's intent so that restart and later reads of intent use the newest
        // one.
        setIntent(intent)
        (application as ApplicationLoader).appComponent.main.intentProvider.onIntent(intent)
    }

    /** While blocked, the screen takes no touches. */
    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    /**
     * When blocked, false is returned without dispatching, so no view in the window gets the
     * touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = !blocked && super.dispatchTouchEvent(ev)

    fun closeActivity() = finish()

    fun restart() {
        finish()
        // Relaunches with the current intent, extras included, so a SHOW_AUTHORIZATION extra on it
        // carries over.
        startActivity(intent)
    }

    companion object {
        /** The extra of a restart that asks for the sign-in. */
        const val SHOW_AUTHORIZATION = "SHOW_AUTHORIZATION"
    }
}
