/*
 * The three app bar positions that AppBarStateChangeListener reports to subclasses.
 */
package cn.com.obdarix.ikebang.support.design

enum class State {
    EXPANDED, COLLAPSED, IDLE
}
