package org.melvorix.uikit.components.tabbar

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import org.melvorix.client1.R
import tabbar.TabBarModel

/** The main screen's bottom tab bar: one tab per [tabbar.TabItem], with badges and counters. */
class TabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tabs = linkedMapOf<String, TabView>()
    private var onTabClick: (String) -> Unit = {}

    fun setTabBarDSModel(model: TabBarModel) {
        removeAllViews()
        tabs.clear()
        model.tabs.forEach { item ->
            val tab = TabView(context)
            tab.title.text = item.name
            val icon = context.getDrawable(item.icon)
            val background = item.iconBackground
                .takeIf { item.shouldUseTabBarBackgroundAsIconBackground && model.type.mainButton }
                ?.let { context.getDrawable(it) }
            tab.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                if (background != null) LayerDrawable(arrayOf(background, icon)) else icon,
                null,
                null,
            )
            tab.setOnClickListener { onTabClick(item.tag) }
            tabs[item.tag] = tab
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun setOnTabClickListener(listener: (String) -> Unit) {
        onTabClick = listener
    }

    fun setSelectedTab(tag: String) {
        tabs.forEach { (tabTag, tab) ->
            tab.isSelected = tabTag == tag
            tab.title.setTextColor(context.getColor(if (tabTag == tag) R.color.tab_text_selected else R.color.tab_text))
        }
    }

    fun setBadge(tag: String, show: Boolean) {
        tabs[tag]?.badge?.apply {
            text = ""
            isVisible = show
        }
    }

    fun setCounter(tag: String, count: Int) {
        tabs[tag]?.badge?.apply {
            text = if (count > 0) count.toString() else ""
            isVisible = count > 0
        }
    }

    private class TabView(context: Context) : FrameLayout(context) {
        val title = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 10f
            setTextColor(context.getColor(R.color.tab_text))
        }
        val badge = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 9f
            minWidth = resources.getDimensionPixelSize(R.dimen.tab_badge_size)
            minHeight = resources.getDimensionPixelSize(R.dimen.tab_badge_size)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.drawable.tab_badge)
            isVisible = false
        }

        init {
            addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }
}
