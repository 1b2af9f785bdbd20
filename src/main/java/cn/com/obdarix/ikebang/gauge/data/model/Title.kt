/*
 * Wraps a single title string, with no JSON mapping and only identity equality.
 */
package cn.com.obdarix.ikebang.gauge.data.model

class Title(val title: String)
