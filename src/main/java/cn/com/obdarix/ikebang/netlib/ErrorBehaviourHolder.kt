/*
 * Holds a process-wide list of error handlers, each pairing an Int code with a message callback.
 * addBehaviour appends without checking duplicates, so one code can have several handlers.
 * getBehaviours returns the live list in insertion order.
 */
package cn.com.obdarix.ikebang.netlib

object ErrorBehaviourHolder {
    private val behaviours: MutableList<Pair<Int, (msg: String) -> Unit>> = mutableListOf()

    fun addBehaviour(
        behavior: Pair<Int, (msg: String) -> Unit>
    ) {
        this.behaviours.add(behavior)
    }

    fun getBehaviours(): List<Pair<Int, (msg: String) -> Unit>> {
        return this.behaviours
    }

}
