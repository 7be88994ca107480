// Stand-in for Icepick's Injector, written for this project: the base of the generated
// NAME$$Icepick classes and the typed Bundle access they call.
package icepick;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class Injector {

    /**
     * Base of the generated injectors. Each one saves its own fields after calling super.save and
     * restores them before calling super.restore; this base has no fields of its own.
     */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Reads and writes the fields of one injector under keys that start with its prefix.
     */
    public static class Helper {
        private final String prefix;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            this.prefix = prefix;
            this.bundlers = bundlers;
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(prefix + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(prefix + key, value);
        }

        public Integer getBoxedInt(Bundle state, String key) {
            return state.containsKey(prefix + key) ? state.getInt(prefix + key) : null;
        }

        public void putBoxedInt(Bundle state, String key, Integer value) {
            if (value != null) {
                state.putInt(prefix + key, value);
            }
        }

        public long getLong(Bundle state, String key) {
            return state.getLong(prefix + key);
        }

        public void putLong(Bundle state, String key, long value) {
            state.putLong(prefix + key, value);
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(prefix + key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(prefix + key, value);
        }

        public String getString(Bundle state, String key) {
            return state.getString(prefix + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(prefix + key, value);
        }

        public int[] getIntArray(Bundle state, String key) {
            return state.getIntArray(prefix + key);
        }

        public void putIntArray(Bundle state, String key, int[] value) {
            state.putIntArray(prefix + key, value);
        }

        public Serializable getSerializable(Bundle state, String key) {
            return state.getSerializable(prefix + key);
        }

        public void putSerializable(Bundle state, String key, Serializable value) {
            state.putSerializable(prefix + key, value);
        }
    }
}
