/*
 * Shows the points the user has gained, with one row for each kind of bonus. A caller hands a
 * BonusPointsInfo to showBonusPointsDialog, which keeps it for onViewCreated. onViewCreated then
 * fills in each row or hides it when that row's score is 0. A toggle icon inside the dialog holds
 * a "show only once today" choice in its selected state. When the dialog is closed with the toggle
 * selected, ackReport runs on the io scheduler and the dialog dismisses on the main thread only
 * after it completes. Otherwise the close button dismisses at once.
 */
package cn.com.obdarix.ikebang.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.data.model.BonusPointsInfo
import cn.com.obdarix.ikebang.inject.AppInject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.router.leaf.openMyPoints
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import org.jetbrains.anko.dip

/**
 * 积分加分弹窗
 */

class BonusPointsDialogFragment : DialogFragment() {
    /**
     * This stays null until showBonusPointsDialog sets it. If it is null, the fill-in block below
     * is skipped, leaving only the close and "get more" buttons working.
     */
    private var pointsInfo: BonusPointsInfo? = null

    fun showBonusPointsDialog(
            manager: FragmentManager,
            tag: String, pointsInfo: BonusPointsInfo
    ) {
        this.pointsInfo = pointsInfo
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(2131492925, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = context!!.dip(348)
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The icon's isSelected flag, flipped by its own listener further down, is the only
            // record of the once-today choice.
            if (requireView().findViewById<ImageView>(R.id.iv_today_show_only_one).isSelected) {
                // Store the "show only once today" choice, then close
                AppInject.dataSource.ackReport()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(Action {
                            dismiss()
                        })
                        .subscribe(object : IKBCompletableObserver() {
                            // Nothing happens on failure, and dismiss only runs in doOnComplete,
                            // so the dialog stays open if ackReport fails.
                            override fun onFailure(code: Int, message: String) {
                            }
                        })
            } else {
                dismiss()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_get_more).setOnClickListener {
            openMyPoints()
        }

        // Each group below follows the same rule: a score of 0 hides that row's label, value, tip
        // and divider, and any other value is formatted into the row's text.
        pointsInfo?.let {info->
            requireView().findViewById<TextView>(R.id.tv_value).text = getString(2131755241, info.changeScore)
            // This score decides whether the whole consecutive-login group is shown. That group
            // includes the consecutive-day count and tomorrow's points, not only the score itself.
            if(info.score ==0) {
                hideViews(requireView().findViewById<TextView>(R.id.tv_continuity_login),
                        requireView().findViewById<TextView>(R.id.tv_tomorrow_login_points),
                        requireView().findViewById<TextView>(R.id.tv_continuity_login_value),
                        requireView().findViewById<View>(R.id.view_divider_1))
            } else {
                requireView().findViewById<TextView>(R.id.tv_continuity_login).text = getString(2131755074,info.continuedLoginNumber)
                requireView().findViewById<TextView>(R.id.tv_tomorrow_login_points).text = getString(2131755321,info.tomorrowScore)
                requireView().findViewById<TextView>(R.id.tv_continuity_login_value).text = getString(2131755241, info.score)
            }

            if(info.teacherVipScore ==0){
                hideViews(requireView().findViewById<TextView>(R.id.tv_teacher_auth),
                        requireView().findViewById<TextView>(R.id.tv_teacher_auth_value),
                        requireView().findViewById<View>(R.id.view_divider_2))
            } else {
                requireView().findViewById<TextView>(R.id.tv_teacher_auth_value).text = getString(2131755241, info.teacherVipScore)
            }

            if(info.resourceScore ==0) {
                hideViews(requireView().findViewById<TextView>(R.id.tv_publish_resource),
                        requireView().findViewById<TextView>(R.id.tv_publish_resource_tips),
                        requireView().findViewById<TextView>(R.id.tv_publish_resource_value),
                        requireView().findViewById<View>(R.id.view_divider_3))
            } else {
                requireView().findViewById<TextView>(R.id.tv_publish_resource_value).text = getString(2131755241, info.resourceScore)
            }

            if(info.praiseScore ==0) {
                hideViews(requireView().findViewById<TextView>(R.id.tv_publish_resource_praise),
                        requireView().findViewById<TextView>(R.id.tv_publish_resource_praise_tips),
                        requireView().findViewById<TextView>(R.id.tv_publish_resource_praise_value),
                        requireView().findViewById<View>(R.id.view_divider_4))
            } else {
                requireView().findViewById<TextView>(R.id.tv_publish_resource_praise_value).text = getString(2131755241, info.praiseScore)
            }

            // The pattern groups digits in threes. For example, 1234567 gives "1,234,567" and
            // 12345 gives "12,345".
            requireView().findViewById<TextView>(R.id.tv_total_score_value).text = DecimalFormat(",###,###").format(info.totalScore)
            // This listener is only attached when pointsInfo is present. Each tap flips isSelected
            // and swaps between two drawables so the icon matches the flag read by the close
            // button.
            requireView().findViewById<ImageView>(R.id.iv_today_show_only_one).setOnClickListener {
                val ivToday = requireView().findViewById<ImageView>(R.id.iv_today_show_only_one)
                if (ivToday.isSelected) {
                    ivToday.isSelected = false
                    ivToday.setImageResource(2131230920)
                } else {
                    ivToday.isSelected = true
                    ivToday.setImageResource(2131230919)
                }

            }
        }



    }

    /**
     * GONE removes the views from the layout, so the remaining rows close up instead of leaving
     * blank space.
     */
    private fun hideViews(vararg views:View) {
        views.forEach{
            it.visibility = View.GONE
        }
    }

    /**
     * This override only delegates to super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }



}
