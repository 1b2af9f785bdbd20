/*
 * Static facade that forwards tagged messages and exceptions to a single installed
 * LoggerInterface, dropping them while none is set.
 */
package cn.com.obdarix.ikebang.support.proxy.log;

public class LoggerWriter {
    private static LoggerInterface logger;

    public static void setLogger(LoggerInterface logger) {
        // A null argument keeps the current logger rather than clearing it.
        if (logger == null) return;
        LoggerWriter.logger = logger;
    }

    public static void logMessage(String tag, String message){
        if (logger == null) return;
        logger.logMessage(tag, message);
    }

    public static void logException(String tag, Exception exception) {
        if (logger == null) return;
        logger.logException(tag, exception);
    }
}
