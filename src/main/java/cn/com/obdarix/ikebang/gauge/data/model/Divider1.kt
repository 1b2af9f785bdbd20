/*
 * A class with no fields; it is not a data class, so equality is identity only.
 */
package cn.com.obdarix.ikebang.gauge.data.model

public class Divider1
