/*
 * A class with no fields, separate from Divider1; equality is identity only.
 */
package cn.com.obdarix.ikebang.gauge.data.model

public class Divider2
