package org.melvorix.uikit.components.chips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import org.melvorix.client1.R

/**
 * A selectable chip: a tap selects it; its own listener and its group hear every change of
 * selection.
 */
class Chip(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var onSelect: ((Chip, Boolean) -> Unit)? = null
    internal var onGroupSelect: ((Chip, Boolean) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.chip_background)
        setOnClickListener { isSelected = true }
    }

    fun setStyle(styleRes: Int) = setTextAppearance(styleRes)

    fun setOnSelectListener(listener: ((Chip, Boolean) -> Unit)?) {
        onSelect = listener
    }

    /** The icon that stands for [iconRes]. */
    fun getIconRes(iconRes: Int): Int = iconRes

    /** Shows the placeholder icon at the start; pictures from [url] are not fetched. */
    fun setIconByUrl(url: String?, placeholderRes: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(placeholderRes, 0, 0, 0)
    }

    override fun setSelected(selected: Boolean) {
        val changed = selected != isSelected
        super.setSelected(selected)
        if (changed) {
            onSelect?.invoke(this, selected)
            onGroupSelect?.invoke(this, selected)
        }
    }
}

/** A row of chips of which at most one is selected; the listener hears the selection after each change. */
class ChipGroup(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var onSelectChange: ((List<Chip>) -> Unit)? = null

    val selectedChips: List<Chip> get() = children.filterIsInstance<Chip>().filter { it.isSelected }.toList()

    fun createChip(): Chip = Chip(context)

    fun getChipAt(index: Int): Chip? = children.filterIsInstance<Chip>().elementAtOrNull(index)

    fun indexOfChip(chip: Chip): Int = children.filterIsInstance<Chip>().indexOf(chip)

    fun setOnSelectChangeListener(listener: (List<Chip>) -> Unit) {
        onSelectChange = listener
    }

    /** Unselects every chip. */
    fun clearCheck() = selectedChips.forEach { it.isSelected = false }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        (child as? Chip)?.onGroupSelect = { chip, selected ->
            if (selected) selectedChips.filter { it != chip }.forEach { it.isSelected = false }
            onSelectChange?.invoke(selectedChips)
        }
    }
}
