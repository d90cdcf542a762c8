/*
 * Presents a fixed array of ByteString values as a read-only random-access list whose size is the
 * array length, paired with an int trie array. The contains, indexOf and lastIndexOf overrides
 * turn away any argument that is not a ByteString, returning false or -1, before handing it to the
 * superclass search.
 */
package okio;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

@SuppressWarnings("WeakerAccess")
public final class Options extends AbstractList<ByteString> implements RandomAccess {
	public static final int c = 0;

	public final ByteString[] byteStrings;
	public final int[] trie;

	/**
	 * Both arrays are kept by reference, so later changes to them show through this list.
	 */
	public Options(ByteString[] byteStrings, int[] trie) {
		this.byteStrings = byteStrings;
		this.trie = trie;
	}

	@Override
	public final int getSize() {
		return byteStrings.length;
	}

	@Override
	public final boolean contains(Object element) {
		if (!(element instanceof ByteString)) return false;
		return super.contains((ByteString) element);
	}

	@Override
	public final ByteString get(int index) {
		return byteStrings[index];
	}

	@Override
	public final int indexOf(Object element) {
		if (!(element instanceof ByteString)) return -1;
		return super.indexOf((ByteString) element);
	}

	@Override
	public final int lastIndexOf(Object element) {
		if (!(element instanceof ByteString)) return -1;
		return super.lastIndexOf((ByteString) element);
	}
}
