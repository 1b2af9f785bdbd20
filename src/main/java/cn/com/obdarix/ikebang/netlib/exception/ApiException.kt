package cn.com.obdarix.ikebang.netlib.exception

/**
 * An error the server answered with (its errorCode and errorDesc), or one of the app's own codes:
 * -1 when no data could be had, 5 when there is no (more) data.
 */
open class ApiException(message: String, val code: Int) : RuntimeException(message)

/** Any failure that is not the server's own answer; shown with a plain message. */
class DataErrorException(message: String) : ApiException(message, -1)
