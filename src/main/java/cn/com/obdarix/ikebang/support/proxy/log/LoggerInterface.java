/*
 * Contract for a pluggable sink that receives tagged log messages and exceptions.
 */
package cn.com.obdarix.ikebang.support.proxy.log;

public interface LoggerInterface {
    void logMessage(String tag, String message);

    void logException(String tag, Exception exception);
}
