/*
 * Callback that receives a left position and a right position chosen together.
 */
package com.libs.points;

public interface OnPairSelectedListener {
	public abstract void onPairSelected(int leftPosition, int rightPosition);
}
