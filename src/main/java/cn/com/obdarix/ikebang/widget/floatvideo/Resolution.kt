/*
 * Names each playlist quality by its file name, which toString returns.
 */
package cn.com.obdarix.ikebang.widget.floatvideo

enum class Resolution(private val fileName: String) {
    LOW("low.m3u8"),
    MEDIUM("medium.m3u8"),
    HIGH("high.m3u8");
    override fun toString() = fileName
}
