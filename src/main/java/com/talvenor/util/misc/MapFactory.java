/*
 * Builds mutable HashMaps from inline key/value arguments.
 */
package com.talvenor.util.misc;

import java.util.HashMap;
import java.util.Map;

public final class MapFactory {
	
	public static <K, V> Map<K, V> mapOf(K k1, V v1) {
		Map<K, V> map = new HashMap<K, V>();
		map.put(k1, v1);
		
		return map;
	}
	
	
	/**
	 * A repeated key keeps the later value: mapOf("a",1,"a",2,"b",3) gives {a=2, b=3}.
	 */
	public static <K, V> Map<K, V> mapOf(K k1, V v1, K k2, V v2, K k3, V v3) {
		Map<K, V> map = new HashMap<K, V>();
		map.put(k1, v1);
		map.put(k2, v2);
		map.put(k3, v3);
		
		return map;
	}

}
