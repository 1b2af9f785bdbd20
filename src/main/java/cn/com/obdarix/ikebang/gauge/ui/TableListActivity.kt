/*
 * Shows the tables and videos of one task in a list that snaps one item at a time. In onCreate,
 * ARouter fills taskId before initData runs. initData binds the layout to TableListViewModel, sets
 * up the list's spacing, snapping and listeners, and finally hands taskId to the view model, which
 * fetches the data. Video playback is tied to the list: scrolling starts auto play over the
 * visible range, and detaching the playing item or pausing the screen releases all videos.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.TableListActivityBinding
import cn.com.obdarix.ikebang.gauge.util.AutoPlayUtils
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.anko.dip

@Route(path = "/teacher/task_tables")
class TableListActivity : BaseActivity() {

    /**
     * Starts empty and is set from the "taskId" intent extra by ARouter.inject in onCreate, before
     * initData passes it to the view model.
     */
    @JvmField
    var taskId :String = ""

    /**
     * Null until initData caches the list's layout manager; the scroll listener reads it with !!,
     * which is safe only because scrolling cannot start before initData.
     */
    private var layoutManager :LinearLayoutManager? = null

     lateinit var binding : TableListActivityBinding
    /**
     * Lazy, so the first access creates the view model or reuses the one ViewModelProviders keeps
     * for this activity; that first access is in initData.
     */
    private val viewModel: TableListViewModel by lazy {
        ViewModelProviders.of(this).get(TableListViewModel::class.java)
    }

    private fun initData(){
        // Must run before the findViewById calls below, because it inflates the layout that holds
        // the title bar and the list.
        binding = DataBindingUtil.setContentView(this, R.layout.table_list_activity)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner =this
        binding.setListViewModel(viewModel)
        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener {
            finish()
        }
        // Each event posted on finishEvent closes the screen.
        viewModel.finishEvent.observe(this,Observer {
            finish()
        })
        // The layout must give recyclerView a LinearLayoutManager, or this cast throws
        // ClassCastException.
        layoutManager = findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 5dp on the left and right of every item and nothing above or below; dip
                // turns dp into pixels for the screen density.
                outRect.set(dip(5f), 0, dip(5f),0)
            }
        })

        // After a fling, the list settles with a single item centred.
        PagerSnapHelper().attachToRecyclerView(findViewById(R.id.recyclerView))

        findViewById<RecyclerView>(R.id.recyclerView).addOnChildAttachStateChangeListener(object :RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Returns null for items whose layout has no video player, such as table rows, so
                // those detaches do nothing.
                val jzvd = view.findViewById<Jzvd>(R.id.videoplayer)
                // release the playing video when the item that shows it is detached and it is not full screen
                if(jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1){

                        Jzvd.releaseAllVideos()

                }

            }

        })


        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only vertical movement triggers auto play; a horizontal-only scroll leaves
                // playback as it is.
                if(dy != 0){
                    AutoPlayUtils.autoPlay(layoutManager!!.findFirstVisibleItemPosition(), layoutManager!!.findLastVisibleItemPosition(), 0.2f)

                }
            }
            // Adds nothing to the default behaviour.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Called last so that every listener and observer is in place before the view model's
        // fetch starts.
        viewModel.setTaskId(taskId)
    }
    override fun onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }
    /**
     * The home item finishes the activity, and super's result is still returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean{
        when(item.getItemId()) {
            R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Injection must come before initData, because initData reads taskId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initData()
    }

    /**
     * Pausing the screen runs Jzvd.releaseAllVideos(), the same call the detach listener makes.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }
}
