/*
 * Shows Social.platforms as a three-column grid in a bottom-sheet dialog. Tile taps travel through
 * ViewHolder to Social.callback. When the user cancels the sheet, the host's dismiss callback runs
 * instead.
 */
package cn.com.obdarix.ikebang.social.share

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.obdarix.ikebang.social.R
import cn.com.obdarix.ikebang.social.Social

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomShare(): BottomSheetDialogFragment() {

    /**
     * This must be set before the sheet is shown; while it is null, a cancel does nothing.
     */
    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(dismissCallback: () -> Unit) {
        this.dismissCallback = dismissCallback
    }

    /**
     * Only a user cancel reaches this method, not a dismiss() call, so ShareActivity's dismiss
     * before sharing does not close the activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissCallback?.let {
            it()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.social_component_share_fragment, container, false)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = Adapter(Social.platforms)
        }
        return view
    }

}
