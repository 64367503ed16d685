/*
 * A fixed table of 14 drawable resource ids that CollageLayoutHelper shows as thumbnails, pairing
 * them by index with shapeIds.
 */
package com.libs.points;

public class ResourceIds {

	public static final int[] drawableIds = { 2130837717, 2130837723,
			2130837724, 2130837725, 2130837726, 2130837727, 2130837728,
			2130837729, 2130837730, 2130837718, 2130837719, 2130837720,
			2130837721, 2130837722 };

}
