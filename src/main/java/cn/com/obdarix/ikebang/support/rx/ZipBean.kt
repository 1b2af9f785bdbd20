package cn.com.obdarix.ikebang.support.rx

/** An error paired with its position in a retry sequence. */
class ZipBean(val throwable: Throwable, val position: Int)
