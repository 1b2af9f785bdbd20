/*
 * Static helpers that each pass an event element, with a fixed event code per helper, to the
 * shared private reportEvent method.
 */
package cn.com.obdarix.ikebang.support.proxy.log;

import java.util.LinkedHashMap;
import java.util.Map;

public class VideoReport {

    private static byte[] lock = new byte[0];
    /**
     * Insertion-ordered map that evicts its eldest entry whenever an insert pushes its size past
     * 20.
     */
    private static LinkedHashMap<String, Long> lastReportTimes = new LinkedHashMap<String, Long>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            return size() > 20;
        }
    };

    private static void reportEvent(String eventElement, String eventCode) {
    }

    public static void reportEventZero(String eventElement) {
        reportEvent(eventElement, "00000000");
    }

    public static void reportEventOne(String eventElement) {
        reportEvent(eventElement, "A0x00007");
    }

    public static void reportEventTwo(String eventElement) {
        reportEvent(eventElement, "A0x20001");
    }

}
