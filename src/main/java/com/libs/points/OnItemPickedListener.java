/*
 * Callback that receives a picked item together with its TouchInfo and its index.
 */
package com.libs.points;

public interface OnItemPickedListener {
	public abstract void onItemPicked(final Object item, final TouchInfo info, final int index);
}
