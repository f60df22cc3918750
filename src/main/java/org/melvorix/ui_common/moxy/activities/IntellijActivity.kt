package org.melvorix.ui_common.moxy.activities

import android.os.Bundle
import android.view.MotionEvent
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.melvorix.client1.R
import org.melvorix.client1.features.main.MainFragment
import org.platform.app.ApplicationLoader

/** The app's activity: hosts the main screen in its container. */
open class IntellijActivity : FragmentActivity() {

    private var blocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intellij)
        (application as ApplicationLoader).appComponent.main.intentProvider.onIntent(intent)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.activityContainer, MainFragment.create()).commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (application as ApplicationLoader).appComponent.main.intentProvider.onIntent(intent)
    }

    /** While blocked, the screen takes no touches. */
    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = !blocked && super.dispatchTouchEvent(ev)

    fun closeActivity() = finish()

    fun restart() {
        finish()
        startActivity(intent)
    }
}
