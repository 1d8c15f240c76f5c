/*
 * Hands out stable small integer ids for strings from one lazily created, process-wide instance.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class StringIdMapper {
    private static StringIdMapper instance;

    private Map<String, Integer> idMap = new HashMap<>();
    private int nextId = 0;

    private StringIdMapper() {
    }

    public static synchronized StringIdMapper getInstance() {
        if (instance == null) {
            instance = new StringIdMapper();
        }

        return instance;
    }

    public int getId(String str) {
        if (idMap == null) {
            return -100;
        }

        // Ids are issued in first-seen order starting at 0: "a" gets 0, "b" gets 1, and "a" again
        // returns 0.
        if (idMap.containsKey(str)) {
            return idMap.get(str);
        }

        int id = nextId;
        idMap.put(str, id);
        nextId++;
        return id;
    }
}
