/*
 * Read-only list over a shared array that exposes every second slot, starting at offset, so
 * element i is read from elements[offset + 2*i].
 */
package app.launcher;

public final class ImmutableObjectList extends ImmutableList {
	public final transient Object[] elements;
	public final transient int offset;
	public final transient int length;
	
	@Override
	public final int size() {
		return this.length;
	}
	
	@Override
	public final boolean isPartial() {
		return true;
	}
	
	@Override
	public final Object get(int index) {
		// The index is checked against length before any slot is computed or read.
		ContinuationUtils.checkElementIndex(index, this.length);
		// entries are stored in pairs, so every element sits two slots apart
		int elementsIndex = index + index + this.offset;
		Object o = this.elements[elementsIndex];
		// Calling getClass throws NullPointerException on a null slot, so get never returns null.
		o.getClass();
		return o;
	}
	
	public ImmutableObjectList(int offset, int length, Object[] elements) {
		this.offset = offset;
		this.length = length;
		this.elements = elements;
	}
}
