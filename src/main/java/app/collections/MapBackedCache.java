/*
 * Adds a HashMap from key to list node, so lookups skip the linear scan while the inherited list
 * keeps insertion order.
 */
package app.collections;

import java.util.HashMap;

public class MapBackedCache<K,V> extends LinkedMap<K,V>{
	public HashMap<K,LinkedMap.Node<K,V>> map = new HashMap<>();
	
	@Override
	public V putIfAbsent( K k, V v ){
		Node<K,V> node = map.get( k );
		if( node != null ) return node.value;
		map.put( k, appendNode( k, v ));
		return null;
	}
	
	@Override
	public LinkedMap.Node<K,V> findNode( K k ){
		return map.get( k );
	}
	
	public boolean contains( K k ){
		return map.containsKey( k );
	}
	
	@Override
	public V remove( K k ){
		// super.remove must run before the map entry is removed, because it finds the node through
		// the overridden findNode, which reads this map.
		V val = super.remove( k );
		map.remove( k );
		return val;
	}
}
