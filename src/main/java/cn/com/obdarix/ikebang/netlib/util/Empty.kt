package cn.com.obdarix.ikebang.netlib.util

/**
 * 不需要解析的Data对应的对象
 * 将该对象作为泛型返回出去即可
 */
class Empty {
}
