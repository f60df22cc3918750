/*
 * Shows the sale form for one history bet, which show() passes in the arguments. onAttach builds
 * the dialog's component from that bet and injects viewModelFactory, which the lazy viewModel
 * delegate needs on first access, so nothing may touch viewModel before onAttach. Every edit of
 * the amount goes to the view model, and the button asks it to sell. Its two text flows are
 * written into the info and result views.
 */
package org.melvorix.dravenor.sale.presentation.dialog.sale

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import org.melvorix.client1.R
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.platform.app.ApplicationLoader

/** Sells a bet of the history back, whole or in part. */
class SaleDialog : DialogFragment() {
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: SaleDialogViewModel by viewModels { viewModelFactory }

    /**
     * Read back from the arguments on every access, where show() puts the bet under ITEM.
     */
    val historyItem: HistoryItemModel get() = requireArguments().getSerializable(ITEM) as HistoryItemModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach runs first, and the arguments that historyItem reads are already set by
        // show() at this point.
        ApplicationLoader.instance().appComponent.promoCasino.saleDialogComponent(historyItem).injectDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_sale, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<EditText>(R.id.saleSum).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Empty or unparsable text counts as 0.0, which the view model's clamp keeps in range
            // and its sale action then ignores.
            override fun afterTextChanged(s: Editable?) = viewModel.onSumChanged(s.toString().toDoubleOrNull() ?: 0.0)
        })
        view.requireViewById<Button>(R.id.saleButton).setOnClickListener { viewModel.onSaleClicked() }
        viewModel.saleInfo.observeWithLifecycle(this) { view.requireViewById<TextView>(R.id.saleInfo).text = it }
        viewModel.saleResult.observeWithLifecycle(this) { view.requireViewById<TextView>(R.id.saleResult).text = it }
    }

    companion object {
        private const val ITEM = "ITEM"

        fun show(fragmentManager: FragmentManager, item: HistoryItemModel) =
            SaleDialog().apply { arguments = bundleOf(ITEM to item) }.show(fragmentManager, SaleDialog::class.java.simpleName)
    }
}
