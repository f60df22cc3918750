/*
 * Shows a registration form's fields as a list, with an EditText for each editable item and a
 * clickable TextView for the others. setItems replaces the whole list and redraws every row. On
 * bind, an edit goes to the phone or the text listener depending on the item's field name, and a
 * tap goes to the click listener. The text watcher looks its item up through the holder's current
 * position, so a recycled row reports for the item it shows at that time.
 */
package fields

import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.melvorix.onexuser.domain.FieldName

/** One field of a personal-data form: typed in ([editable]) or chosen by a click. */
data class PersonalFieldItem(val name: FieldName, val title: String, val value: String, val editable: Boolean, val error: String = "")

/** The fields of a personal-data form: text and phone fields report edits, the others clicks. */
class RegistrationFieldAdapter(
    private val onTextChangedListener: (String, FieldName) -> Unit,
    private val onPhoneChangedListener: (String, FieldName) -> Unit,
    private val onMaskImeDone: () -> Unit,
    private val onFieldClickListener: (FieldName) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<PersonalFieldItem> = emptyList()

    fun setItems(items: List<PersonalFieldItem>) {
        this.items = items
        // Every change redraws all rows, because the old and new items are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The editable flag decides the row kind: EDIT (0) for typed fields and CHOICE (1) for clicked
     * ones.
     */
    override fun getItemViewType(position: Int) = if (items[position].editable) EDIT else CHOICE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are built in code: an EditText for typed fields and a padded TextView for choice
        // fields.
        val view = if (viewType == EDIT) EditText(parent.context) else TextView(parent.context).apply { setPadding(24, 32, 24, 32) }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (view is EditText) {
            // The text is set only when it differs, so binding the value the user just typed does
            // not move the cursor or trigger the text watcher again.
            if (view.text.toString() != item.value) view.setText(item.value)
            view.hint = item.title
            // An empty error string becomes null, because EditText shows its error mark for any
            // non-null error.
            view.error = item.error.ifEmpty { null }
            view.inputType = if (item.name == FieldName.PHONE) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT
            // Returning false leaves the IME action unconsumed, so the EditText still runs its
            // default action after onMaskImeDone.
            view.setOnEditorActionListener { _, _, _ -> onMaskImeDone(); false }
            // Edits are dropped when the holder has no adapter position, because getOrNull gives
            // null for -1.
            view.doAfterTextChanged { text ->
                val current = items.getOrNull(holder.bindingAdapterPosition) ?: return@doAfterTextChanged
                // Text equal to the item's value is ignored, e.g. the text set while binding.
                if (text.toString() == current.value) return@doAfterTextChanged
                // PHONE fields go to the phone listener and every other field to the text
                // listener, each together with its field name.
                if (current.name == FieldName.PHONE) onPhoneChangedListener(text.toString(), current.name)
                else onTextChangedListener(text.toString(), current.name)
            }
        } else if (view is TextView) {
            // Shows the title, value and error on their own lines and leaves out empty parts; e.g.
            // title "City" with an empty value and no error shows just "City".
            view.text = listOf(item.title, item.value, item.error).filter { it.isNotEmpty() }.joinToString("\n")
            // Captures the item bound now, and the next bind replaces the listener.
            view.setOnClickListener { onFieldClickListener(item.name) }
        }
    }

    private companion object {
        const val EDIT = 0
        const val CHOICE = 1
    }
}
