/*
 * Keeps objects in one static map shared by all callers, keyed by string; Get returns a value once
 * and removes it, so a second Get returns null.
 */
package uk.co.velrevia.unibus.hacks;

import java.util.Dictionary;
import java.util.Hashtable;

public class ActivityTransferHacks {
    private static Dictionary<String, Object> _keys = new Hashtable<String, Object>();

    public static void Store(String key, Object object) {
        _keys.put(key, object);
    }

    public static Object Get(String key) {
        Object item = _keys.get(key);

        _keys.remove(key);
        return item;
    }
}
