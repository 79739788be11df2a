/*
 * Singleton facade over Storage for reading and writing typed key-value preferences. Each getter
 * passes its default straight through to Storage, and flush goes through the Storage instance
 * bound to the application.
 */
package app.player;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import app.prefs.Storage;

public class PreferenceStore {

    public static PreferenceStore instance;

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }

        return instance;
    }

    public String getString(String key, String defaultValue){
        return Storage.get(key, defaultValue);
    }

    /**
     * Goes through the Storage instance obtained for the application context, whereas the put and
     * get methods call Storage statically.
     */
    public void flush(){
        Storage.getInstance(ApplicationBase.getInstance()).flush();
    }

    public void putBoolean(String key, boolean value){
        Storage.put(key, value);
    }

    public void putInt(String key, int value){
        Storage.put(key, value);
    }

    public void putLong(String key, long value){
        Storage.put(key, value);
    }

    public void putString(String key, String value){
        Storage.put(key, value);
    }

    // returns the stored value and stores it incremented by one
    public int getAndIncrementInt(String key){
        // Example: with 2 stored, it returns 2 and stores 3. With no value stored, the default 0
        // is read, so it returns 0 and stores 1.
        int nextCount = getInt(key, 0);
        putInt(key, nextCount + 1);
        return nextCount;
    }

    public boolean getBoolean(String key, boolean defaultValue){
        return Storage.get(key, defaultValue);
    }

    public int getInt(String key, int defaultValue){
        return Storage.get(key, defaultValue);
    }

    public long getLong(String key, long defaultValue){
        return Storage.get(key, defaultValue);
    }

    /**
     * Same as getString with an empty-string default.
     */
    public String getStringOrEmpty(String key){
        return Storage.get(key, "");
    }

}
