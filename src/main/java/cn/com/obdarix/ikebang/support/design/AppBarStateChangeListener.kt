/*
 * Sorts app bar offsets into expanded, collapsed or in-between states and notifies subclasses only
 * when the state changes.
 */
package cn.com.obdarix.ikebang.support.design

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarStateChangeListener :AppBarLayout.OnOffsetChangedListener{

    /**
     * Starts as IDLE, so a first offset in the middle range produces no callback; a null layout
     * leaves it unchanged.
     */
    private var state: State = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            if (verticalOffset == 0) {
                if (state !== State.EXPANDED) {
                    onStateChanged(it, State.EXPANDED)
                }
                state = State.EXPANDED
            } else if (Math.abs(verticalOffset) >= it.getTotalScrollRange()) {
                if (state !== State.COLLAPSED) {
                    onStateChanged(it, State.COLLAPSED)
                }
                state = State.COLLAPSED
            } else {
                if (state !== State.IDLE) {
                    onStateChanged(it, State.IDLE)
                }
                state = State.IDLE
            }
        }

    }

    abstract  fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
