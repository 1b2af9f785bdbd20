/*
 * Binds data models onto views as extension functions. Two of them attach a video to a JzvdStd
 * player and load its cover with Glide. The others style an option label by its select flag,
 * switch a timer button between running and idle looks, and pick a task icon by type and
 * completion. Each call writes every property it touches, so a recycled list view can be rebound
 * safely.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.obdarix.ikebang.gauge.R
import cn.com.obdarix.ikebang.gauge.data.model.Option
import cn.com.obdarix.ikebang.gauge.data.model.TableItemModel
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailItemMode
import cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.setImageRes
import cn.com.obdarix.ikebang.support.video.JZMediaExo
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import org.jetbrains.anko.dip

fun JzvdStd.bindVideoItem(videoItemModel: VideoItemModel) {
    this.titleTextView.visibility = View.GONE
    // Width is the screen width minus 50dp; for example, 1080px at density 3 gives 1080 - 150 =
    // 930px. The view must already have layoutParams, which it gets from its parent layout.
    layoutParams.width = context.resources.displayMetrics.widthPixels - context.dip(50)
    setLayoutParams(layoutParams)
    requestLayout()
    // JZMediaExo is passed as the player's media backend class, with the model's play URL and
    // description.
    setUp(videoItemModel.getPlayUrl(), videoItemModel.description, 0, JZMediaExo::class.java)
    Glide.with(context).load(videoItemModel.coverUrl).into(this.posterImageView)
}

/**
 * Same binding as bindVideoItem, but it keeps the player's existing layout size.
 */
fun JzvdStd.bindVideoItemCompact(videoItemModel: VideoItemModel) {
    this.titleTextView.visibility = View.GONE
    setUp(videoItemModel.getPlayUrl(), videoItemModel.description, 0,
        JZMediaExo::class.java)
    Glide.with(context).load(videoItemModel.coverUrl).into(this.posterImageView)
}


fun TextView.bindOptionText(option: Option?) {
    // A null option gives null text and falls through to the unselected style.
    text = option?.name
    // Only select == 1 counts as selected; a null option or any other value takes the else branch.
    if (option?.select == 1) {
        setTextColor(context.resources.getColor(R.color.FF4A7E))
        setBackgroundResource(R.drawable.bg_table_time_ed)
    } else {
        setTextColor(context.resources.getColor(R.color.FF0000))
        setBackgroundResource(R.drawable.bg_table_time)
    }
}

fun TextView.bindTimerButton(tableTimeData: TableItemModel) {
    // Both branches set both the text and the background, so a rebound view never keeps the other
    // state's look.
    if (tableTimeData.isTimeRunning) {
        text = "计时中…"
        setBackgroundResource(R.drawable.bg_timer_running)
    } else {
        text = "开始计时"
        setBackgroundResource(R.drawable.bg_timer_start)
    }
}


fun ImageView.bindTaskDetailIcon(item: TaskDetailItemMode) {
    visibility = View.VISIBLE
    when (item.type) {
        2, 3 -> {
            this.setImageRes(if (item.isComplete == true) R.drawable.qw_icon_task_recite_a else R.drawable.qw_icon_task_recite_t)
        }
        5 -> {
            this.setImageRes(if (item.isComplete == true) R.drawable.qw_icon_chapt_a else R.drawable.qw_icon_chapt_t)
        }
        else -> {
            visibility = View.GONE
        }
    }
}
