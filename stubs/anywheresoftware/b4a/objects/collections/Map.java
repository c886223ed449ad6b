// Stand-in for the B4A runtime's Map collection over a java.util.LinkedHashMap.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	private java.util.Map<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public void setObject(java.util.Map<Object, Object> map) {
		this.map = map;
	}

	public java.util.Map<Object, Object> getObject() {
		return map;
	}

	/** Returns the value that the key held before, or null. */
	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}

	public int getSize() {
		return map.size();
	}
}
