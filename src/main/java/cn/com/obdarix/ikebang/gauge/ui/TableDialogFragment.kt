/*
 * Shows one gauge table in a bottom-anchored dialog and reports the outcome through callback. The
 * caller sets the table model and the callback. onCreateView binds the layout to
 * TableDialogViewModel and wires its events, and onViewCreated hands the model to the view model.
 * Closing with the icon reports false, and a confirmed submit reports its result. Back presses and
 * outside taps can't cancel the dialog.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.TableDialogLayoutBinding
import cn.com.obdarix.ikebang.gauge.data.model.TableModel
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.toast.IKBToast

class TableDialogFragment : AppCompatDialogFragment() {

    lateinit var binding: TableDialogLayoutBinding
    lateinit var viewModel: TableDialogViewModel
    private var tableModel: TableModel? = null
    /**
     * Receives the submit result, or false when the user closes the dialog with the icon.
     */
    var callback: ((Boolean) -> Unit)? =
        null

    /**
     * Must be called before the view is created, because onViewCreated reads tableModel
     * and closes the dialog if it is unset.
     */
    fun setTableModel(tableModel: TableModel) {
        this.tableModel = tableModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        viewModel = ViewModelProviders.of(this).get(TableDialogViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.table_dialog_layout,
            container, false
        )
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.refreshEvent.observe(this, Observer {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
        viewModel.submitSuccess.observe(this, Observer {
            // A null value and a false value both map to false, and the dialog closes in either
            // case.
            callback?.invoke(it == true)
            dismiss()
        })
        viewModel.message.observe(this, Observer { message ->
            val text = message!!
            activity?.let {
                IKBToast.show(it, text.toString())
            }
        })
        viewModel.status.observe(this, Observer {
            // Example: status 2 or 3 lays items out three per row, so six items fill two rows.
            // Status 1 and any other value use a single vertical list.
            when (it) {
                1 -> {
                    binding.recyclerView.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                }
                2, 3 -> {
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
                }
                else -> {
                    binding.recyclerView.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                }
            }
        })
        binding.imageView.setOnClickListener {
            // Stops the view model's timer first, then reports false and closes.
            viewModel.stopTimer()
            callback?.invoke(false)
            dismiss()
        }
        binding.submitButton.setOnClickListener {
            // Submitting needs complete input and then a confirmation, because the prompt warns
            // that the table can't be changed afterward. Only the yes button calls submit.
            if (viewModel.isInputComplete()) {
                IKBDialog.instance.showSimpleConfirm(context!!,
                    "量表提交后将无法修改\n请确认是否提交",
                    {
                        viewModel.submit()
                    },
                    null,
                    "是",
                    "否",
                    true
                )
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window!!
        // Anchors the window to the bottom at full screen width with a popup animation. A
        // transparent ColorDrawable replaces the default window background.
        window.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.windowAnimations = R.style.anim_popup_dir_dialog
            attributes = params
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = tableModel
        if (model == null) {
            dismiss()
            return
        }
        // The observers were registered in onCreateView, so the status and events that initTable
        // produces reach the layout and adapter handlers.
        viewModel.initTable(model)
    }
}
