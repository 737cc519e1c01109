/*
 * Holds a map in a public field so it can be parceled. The class-taking constructor copies into a
 * new instance of that map class, leaving map null and printing the trace on failure; the other
 * copies into a HashMap.
 */
package com.calbeza.notabene;

import java.util.HashMap;
import java.util.Map;

public class MapWrapper<K, V> {

    public Map<K, V> map;

    public MapWrapper() {
    }

    public MapWrapper(Class mapClass, Map<K, V> map) {
        try {
            this.map = (Map<K, V>) mapClass.newInstance();
            this.map.putAll(map);
        } catch (InstantiationException|IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public MapWrapper(Map<K, V> map) {
        this.map = new HashMap<>();
        this.map.putAll(map);
    }

    public Map<K, V> getMap() {
        return this.map;
    }

}
