package org.melvorix.uikit.components.chips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import org.melvorix.client1.R

/** A selectable chip: a tap selects it, and its listener hears every change of selection. */
class Chip(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var onSelect: ((Chip, Boolean) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.chip_background)
        setOnClickListener { isSelected = true }
    }

    fun setStyle(styleRes: Int) = setTextAppearance(styleRes)

    fun setOnSelectListener(listener: ((Chip, Boolean) -> Unit)?) {
        onSelect = listener
    }

    override fun setSelected(selected: Boolean) {
        val changed = selected != isSelected
        super.setSelected(selected)
        if (changed) onSelect?.invoke(this, selected)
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

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        (child as? Chip)?.setOnSelectListener { chip, selected ->
            if (selected) selectedChips.filter { it != chip }.forEach { it.isSelected = false }
            onSelectChange?.invoke(selectedChips)
        }
    }
}
