/*
 * Holds one non-null, read-only string; it is not a data class.
 */
package cn.com.obdarix.ikebang.gauge.data.model

public class Content(val content: String)
