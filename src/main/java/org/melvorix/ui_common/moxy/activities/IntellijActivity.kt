package org.melvorix.ui_common.moxy.activities

import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import org.melvorix.client1.R

/** The app's activity: hosts the main screen in its container. */
open class IntellijActivity : FragmentActivity() {

    private var blocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intellij)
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
