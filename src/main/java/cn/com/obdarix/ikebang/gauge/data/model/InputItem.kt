/*
 * Holds one read-only text value, which may be null.
 */
package cn.com.obdarix.ikebang.gauge.data.model

public class InputItem(val text: String?)
