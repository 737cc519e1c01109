/*
 * Keeps key-value pairs in a doubly linked list in insertion order, and findNode looks keys up by
 * a linear scan that a subclass can override. Each iterator handed out is registered in a weak
 * listener map. Before remove unlinks a node it notifies every registered listener, so iterators
 * can reposition while the node still points at its neighbours. equals, hashCode and toString all
 * walk the list through iterator(), so they follow head-to-tail order.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap<K,V> implements Iterable<Map.Entry<K,V>>{
	/**
	 * head and tail are both null when the list is empty; appendNode and remove keep them in step
	 * with size.
	 */
	public Node<K,V> head, tail;
	
	/**
	 * A set of iterators currently iterating over the collection;
	 * Must be notified when the mapping removed.
	 */
	public WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
	
	public int size = 0;
	
	@Override
	public boolean equals( Object obj )
	{
		if( obj == this )
		{
			return true;
		}
		if( obj instanceof LinkedMap == false )
		{
			return false;
		}
		LinkedMap other = (LinkedMap) obj;
		if( size != other.size )
			return false;
		Iterator<Map.Entry<K, V>> it1 = iterator();
		Iterator it2 = other.iterator();
		while( it1.hasNext() && it2.hasNext() )
		{
			Map.Entry thiz= it1.next();
			Object that = it2.next();
			if((thiz == null && that != null) || (thiz != null && thiz.equals(that) == false ) )
			{
				return false;
			}
		}
		return it1.hasNext() == false && it2.hasNext() == false;
	}
	
	public Node<K,V> findNode( K k ){
		// Calls equals on each stored key from head onward and returns the first match or null, so
		// a key appended twice yields its oldest node.
		for( Node<K, V> p = head; p != null; p = p.next ) if( p.key.equals( k ) ) return p;
		return null;
	}
	
	public LiveIterator newTrackedIterator(  ){
		LiveIterator it = new LiveIterator();
		listeners.put( it, false );
		return it;
	}
	
	/**
	 * Links a new node at the tail without checking for an existing key; putIfAbsent is the path
	 * that avoids duplicates.
	 */
	public Node<K,V> appendNode( K k, V v ){
		Node<K, V> node = new Node<>( k, v );
		size++;
		if( tail == null ) head = node;
		else
		{
			tail.next = node;
			node.previous = tail;
		}
		tail = node;
		return node;
	}
	
	public V putIfAbsent( K k, V v ){
		Node<K,V> node = findNode( k );
		if( node != null ) return node.value;
		appendNode( k, v );
		return null;
	}
	
	public V remove( K k ){
		Node<K, V> node = findNode( k );
		if( node == null) return null;
		size--;
		// Listeners are told before the links are cut, so they can still step from the removed
		// node to its previous or next neighbour.
		if( listeners.isEmpty() == false )
		{
			for( RemovalListener<K, V> l : listeners.keySet() ) l.onRemoved( node );
		}
		Node<K,V> prev = node.previous, next = node.next;
		if( prev != null ) prev.next = next;
		else head = next;
		if( next != null ) next.previous = prev;
		else tail = prev;
		node.next = node.previous = null;
		return node.value;
	}
	
	@Override
	public int hashCode(){
		int hash = 0;
		for( Iterator<Map.Entry<K, V>> it = iterator(); it.hasNext(); ) hash += it.next().hashCode();
		return hash;
	}
	
	@Override
	public Iterator<Map.Entry<K,V>> iterator(){
		// Walks head to tail: ReverseIterator follows next links from head and stops after tail,
		// and registering it lets remove adjust its position.
		ReverseIterator it = new ReverseIterator(head, tail );
		listeners.put( it, false );
		return it;
	}
	
	@Override
	public String toString(){
		StringBuilder b = new StringBuilder("[");
		for(Iterator<Map.Entry<K, V>> it = iterator(); it.hasNext(); )
		{
			b.append(it.next().toString());
			if(it.hasNext())b.append( ", ");
		}
		return b.append("]").toString();
	}
	
	public static class Node<K, V> implements Map.Entry<K,V>
	{
		public final K key;
		public final V value;
		public Node<K, V> previous, next;
		
		public Node( K key, V value )
		{
			this.key = key;
			this.value = value;
		}
		
		@Override
		public boolean equals( Object obj )
		{
			if( obj == this )
			{
				return true;
			}
			if( obj instanceof Node == false )
			{
				return false;
			}
			Node entry = (Node) obj;
			return key.equals( entry.key ) && value.equals( entry.value );
		}
		
		@Override
		public K getKey()
		{
			return key;
		}
		
		@Override
		public V getValue()
		{
			return value;
		}
		
		@Override
		public int hashCode()
		{
			return key.hashCode() ^ value.hashCode();
		}
		
		@Override
		public V setValue( V obj )
		{
			throw new UnsupportedOperationException( "An entry modification is not supported" );
		}
		
		@Override
		public String toString()
		{
			return key + "=" + value;
		}
	}
	
	public interface RemovalListener<K, V>{
		void onRemoved(Node<K, V> removed);
	}
	
	/**
	 * Iterates from the head and adjusts its position when mappings are removed.
	 */
	public class LiveIterator implements Iterator, RemovalListener<K, V>{
		public boolean fresh = true;
		public Node<K, V> current;
		
		@Override
		public Object next(){
			if( fresh )
			{
				fresh = false;
				current = head;
			}
			else current = current != null ? current.next : null;
			return current;
		}
		
		@Override
		public void onRemoved( Node<K, V> node ){
			// When the current node is removed, the cursor steps back to its previous node. For
			// A,B,C with current B, removing B sets current to A, and next() then yields C; with
			// no previous node the iterator becomes fresh and restarts at head.
			if( node == current ) fresh = (current = current.previous) == null;
		}
		
		@Override
		public boolean hasNext(){
			return fresh ? head != null : current == null ? false : current.next != null;
		}
	}
	
	public static abstract class LinkedIterator<K, V> implements Iterator, RemovalListener<K, V>
	{
		public Node<K, V> last, next;
		
		public LinkedIterator( Node<K, V> head, Node<K, V> tail )
		{
			last = tail;
			next = head;
		}
		
		@Override
		public boolean hasNext(){
			return next != null;
		}
		
		@Override
		public void onRemoved( Node<K, V> node )
		{
			// Removing the only node still to be returned, which is both the upcoming node and the
			// end, ends the iteration.
			if( this.last == node && node == next )
			{
				next = last = null;
			}
			// a removed end moves back, a removed upcoming node moves on
			if( this.last == node ) this.last = nextOf( this.last );
			// With ReverseIterator over A,B,C, next=B and last=C: removing B moves next on to C,
			// while removing C instead moves last back to B, so B becomes the final node returned.
			if( this.next == node )
			{
				this.next = this.next == last || this.last == null ? null : previousOf(next);
			}
		}
		
		@Override
		public Object next()
		{
			Node current = next;
			// Stepping stops once the end node has been returned, so nodes appended after the
			// iterator was created are not visited.
			next = next == last || last == null ? null : previousOf(next);
			return current;
		}
		
		public abstract Node<K, V> nextOf( Node<K, V> node );
		
		public abstract Node<K, V> previousOf( Node<K, V> node );
	}
	
	/**
	 * Iterates from the given start along the next links.
	 */
	public static class ReverseIterator<K, V> extends LinkedIterator<K, V>{
		public ReverseIterator( Node<K, V> head, Node<K, V> tail )
		{
			super( head, tail );
		}
		
		@Override
		public Node<K, V> nextOf( Node<K, V> node ){
			// nextOf follows the previous link, which is where the end moves when it is removed;
			// previousOf follows the next link, which is the direction of travel.
			return node.previous;
		}
		
		@Override
		public Node<K, V> previousOf( Node<K, V> node ){
			return node.next;
		}
	}
	
	/**
	 * Iterates from the given start along the previous links.
	 */
	public static class ForwardIterator<K, V> extends LinkedIterator<K, V>{
		public ForwardIterator( Node<K, V> head, Node<K, V> tail )
		{
			super( head, tail );
		}
		
		@Override
		public Node<K, V> nextOf( Node<K, V> node ){
			// Travels along previous links, so the first constructor argument is the start and the
			// second must lie at or before it in the list.
			return node.next;
		}
		
		@Override
		public Node<K, V> previousOf( Node<K, V> node ){
			return node.previous;
		}
	}
	
}
