// Stand-in for OkGo 2.x (com.lzy.okgo, not served by any registry), written from the app's calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Header names and values, in insertion order. */
public class HttpHeaders {
    final Map<String, String> values = new LinkedHashMap<>();

    /** Sets a header, replacing an earlier value for the same name. A null name or value is ignored. */
    public void put(String name, String value) {
        if (name != null && value != null) {
            values.put(name, value);
        }
    }

    /** Copy of the headers, for OkGo to merge into its common headers. */
    public Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }
}
