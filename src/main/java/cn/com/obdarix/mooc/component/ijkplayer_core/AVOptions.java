/*
 * A single lazily created instance holds player options for the whole process. Integer settings
 * live in one map under caller-chosen keys. VideoOptionModel entries live in a second map keyed by
 * category plus name, and getOptionModels returns that map itself.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static AVOptions instance;
    private Map<String, Object> intOptions;
    private Map<String, Object> modelOptions;

    private AVOptions() {
        this.intOptions = new HashMap<>();
        this.modelOptions = new HashMap<>();
    }

    /**
     * The unlocked check skips locking once the instance exists; the second check inside the lock
     * ensures two racing threads create only one instance.
     */
    public static AVOptions getInstance() {
        if (instance == null) {
            synchronized (AVOptions.class) {
                if (instance == null) {
                    instance = new AVOptions();
                }
            }
        }
        return instance;
    }

    public void addOption(VideoOptionModel model) {
        // The category number and name are joined without a separator, so category 4 with name
        // "start" gives the key "4start"; adding the same pair again replaces the earlier model.
        this.modelOptions.put(String.valueOf(model.category) + model.name, model);
    }

    private final int getIntValue(String key) {
        return (Integer) this.intOptions.get(key);
    }


    /**
     * Returns defaultValue when the key is absent, because unboxing null throws
     * NullPointerException, or when the stored value is not an Integer.
     */
    public final int getIntValue(String key, int defaultValue) {
        try {
            return this.getIntValue(key);
        } catch (NullPointerException | ClassCastException e) {
            return defaultValue;
        }
    }

    public final void setIntValue(String key, int value) {
        this.intOptions.put(key, value);
    }

    public Map<String, Object> getOptionModels() {
        return modelOptions;
    }

    public static class VideoOptionModel {
        int category;
        int intValue;
        String stringValue;
        String name;
        /**
         * 0 means intValue carries the value and 1 means stringValue does; each constructor sets
         * it.
         */
        int type = 0;


        public VideoOptionModel(int category, String key, int value) {
            this.category = category;
            this.name = key;
            this.intValue = value;
            this.type = 0;
        }

        public VideoOptionModel(int category, String key, String value) {
            this.category = category;
            this.name = key;
            this.stringValue = value;
            this.type = 1;
        }

        public int getType() {
            return this.type;
        }

        public int getCategory() {
            return category;
        }

        public int getIntValue() {
            return this.intValue;
        }

        public String getName() {
            return this.name;
        }

        public String getStringValue() {
            return this.stringValue;
        }
    }

}
