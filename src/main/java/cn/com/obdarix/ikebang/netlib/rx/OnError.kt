/*
 * Callback that receives an error code and message; both base observers implement it.
 */
package cn.com.obdarix.ikebang.netlib.rx

interface OnError {
    fun onFailure(code: Int, msg: String)
}
