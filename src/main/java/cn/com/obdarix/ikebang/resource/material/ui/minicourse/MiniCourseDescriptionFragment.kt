/*
 * Shows a mini course's description tab, bound to the host activity's view model. Observers on
 * collected and praised each swap a label's left icon, text and tint. Click listeners pass toggles
 * to the view model, and praising first requires login. Tapping the subtitle opens a download
 * dialog for the current resource. The host must be a MiniCourseActivity whose viewModel is set
 * before onCreateView runs.
 */
package cn.com.obdarix.ikebang.resource.material.ui.minicourse

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.MiniCourseDescriptionFragmentBinding
import cn.com.obdarix.ikebang.router.leaf.getUserService
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.utils.StoreHelper

class MiniCourseDescriptionFragment : BaseFragment() {

    /**
     * Tints every compound drawable of [textView] with [color].
     */
    fun tintCompoundDrawables(textView: TextView, @ColorInt color: Int) = textView.compoundDrawables
        .filterNotNull()
        .forEach { it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }

    /**
     * Sets the text colour, then tints every compound drawable in SRC_IN mode, so each icon takes
     * the same colour as the label.
     */
    fun setTintedTextColor(textView: TextView, @ColorInt color: Int) {
        textView.setTextColor(color)
        tintCompoundDrawables(textView, color)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MiniCourseDescriptionFragmentBinding>(inflater, R.layout.mini_course_description_fragment, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        // Throws if the fragment is hosted by another activity or the view model is still null.
        binding.viewModel = (activity as MiniCourseActivity).viewModel!!
        binding.viewModel!!.collected.observe(this, Observer {
            var resources = context!!.resources
            val drawable = resources.getDrawable(if (it) R.drawable.ic_collection_f else R.drawable.ic_collection_n)
            // setCompoundDrawables uses the drawable's own bounds, so without this call the icon
            // would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            // The icon must be set before the tint is applied, because tinting only reaches
            // drawables already on the view.
            binding.tvCollection.setCompoundDrawables(drawable, null, null, null)
            if (it) {
                binding.tvCollection.text = "已收藏"
                // Colour res6 marks the active state and res3 the inactive one, and the praise
                // label follows the same rule.
                setTintedTextColor(binding.tvCollection, this@MiniCourseDescriptionFragment.resources.getColor(R.color.colorRes6))
            } else {
                binding.tvCollection.text = "收藏"
                setTintedTextColor(binding.tvCollection, this@MiniCourseDescriptionFragment.resources.getColor(R.color.colorRes3))
            }
        })
        binding.tvCollection.apply {
            setOnClickListener {
                // The clicked view is passed to the view model along with the toggle.
                binding.viewModel?.toggleCollect(it)
            }
        }
        binding.viewModel!!.praised.observe(this, Observer {
            val resources = context!!.resources
            val drawable = resources.getDrawable(if (it) R.drawable.ic_praise_f else R.drawable.ic_praise_n)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            binding.tvPraise.setCompoundDrawables(drawable, null, null, null)
            if (it) {
                binding.tvPraise.text = "已点赞"
                setTintedTextColor(binding.tvPraise, this@MiniCourseDescriptionFragment.resources.getColor(R.color.colorRes6))
            } else {
                binding.tvPraise.text = "点赞"
                setTintedTextColor(binding.tvPraise, this@MiniCourseDescriptionFragment.resources.getColor(R.color.colorRes3))
            }
        })
        binding.tvPraise.apply {
            setOnClickListener {
                // Praising requires a logged-in user
                if (!getUserService().isLogin()) {
                    getUserService().login()
                } else {
                    binding.viewModel?.togglePraise(it)
                }
            }
        }

        binding.subtitleTextView.apply {
            setOnClickListener {
                // This lambda parameter shadows the outer binding and holds the view model.
                binding.viewModel?.let { binding ->
                    binding.resourceModel?.value?.let {
                        // The uploader of the resource downloads it for free
                        DownloadTipsDialogFragment().show(activity!!.supportFragmentManager
                            ,"AgreementConfirmDialogFragment", it.downloadUrl!!,it.name!!,it.fileSizeStr!!,
                            if (it.authorId == StoreHelper.loginLiveData.value?.uid) "0" else it.scoreStr!!)
                    }
                }
            }

        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
