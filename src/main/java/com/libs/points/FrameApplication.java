/*
 * Application subclass that holds static frame data used across screens: 14 shape drawables,
 * outline polygons per shape, and a pair of points per shape. On creation it stores the screen
 * height in AppConfig and calls AppPaths.init. getVerticesFor and getShapePosition each switch on
 * a shape's drawable id to find its geometry. getVerticesFor is static, while getShapePosition
 * needs an instance because shapePositions is an instance field.
 */
package com.libs.points;

import android.app.Application;

import com.ralralin.photo.frame.shivajiphotoframe.R;

public class FrameApplication extends Application {

	/**
	 * These are mutable statics shared across the whole app, and they last only as long as the
	 * process.
	 */
	public static int gridSize = 20;
	public static String currentPath = "";
	public static int selectedIndex = 0;
	public static int[] defaultIds = new int[] { R.drawable.txt_btn_12,
			R.drawable.dummy_texture };
	
	/**
	 * The order matters, because CollageLayoutHelper pairs index i here with thumbnail i and uses
	 * i as the view id.
	 */
	public final static int[] shapeIds = { R.drawable.big_shape_type1_1,
			R.drawable.big_shape_type1_2, R.drawable.big_shape_type1_3,
			R.drawable.big_shape_type1_4, R.drawable.big_shape_type1_5,
			R.drawable.big_shape_type1_6, R.drawable.big_shape_type1_7,
			R.drawable.big_shape_type1_8, R.drawable.big_shape_type1_9,
			R.drawable.big_shape_type1_10, R.drawable.big_shape_type1_11,
			R.drawable.big_shape_type1_12, R.drawable.big_shape_type1_13,
			R.drawable.big_shape_type1_14 };

	// Only the first shape has vertices; the rest of the slots stay null.
	public final static float[][][][] shapeVertices;

	static {
		// Sized to 14 to match the 14 entries of shapeIds.
		float[][][][] vertices = new float[14][][][];
		// Shape 0 has two closed polygons, each repeating its first point at the end: a rectangle
		// from (0,0) to (798,480), and a strip from x 799 to 800 over the same height.
		vertices[0] = new float[][][] {
				new float[][] { new float[] { 0, 0 },
						new float[] { 798, 0 }, new float[] { 798, 480 },
						new float[] { 0, 480 }, new float[] { 0, 0 } },
				new float[][] { new float[] { 799, 0 },
						new float[] { 800, 0 }, new float[] { 800, 480 },
						new float[] { 799, 480 }, new float[] { 799, 0 } },
		};
		shapeVertices = vertices;
	}
	
	/**
	 * Maps the n-th shape id to shapePositions[n-1], so big_shape_type1_3 gives
	 * {{574,250},{230,243}}. Any id that isn't listed falls back to the first entry,
	 * {{230,243},{230,243}}.
	 */
	public final float[][] getShapePosition(final int resId) {
		float[][] vertices;
		switch (resId) {
		case R.drawable.big_shape_type1_1:
			vertices = shapePositions[0];
			break;
		case R.drawable.big_shape_type1_2:
			vertices = shapePositions[1];
			break;
		case R.drawable.big_shape_type1_3:
			vertices = shapePositions[2];
			break;
		case R.drawable.big_shape_type1_4:
			vertices = shapePositions[3];
			break;
		case R.drawable.big_shape_type1_5:
			vertices = shapePositions[4];
			break;
		case R.drawable.big_shape_type1_6:
			vertices = shapePositions[5];
			break;
		case R.drawable.big_shape_type1_7:
			vertices = shapePositions[6];
			break;
		case R.drawable.big_shape_type1_8:
			vertices = shapePositions[7];
			break;
		case R.drawable.big_shape_type1_9:
			vertices = shapePositions[8];
			break;
		case R.drawable.big_shape_type1_10:
			vertices = shapePositions[9];
			break;
		case R.drawable.big_shape_type1_11:
			vertices = shapePositions[10];
			break;
		case R.drawable.big_shape_type1_12:
			vertices = shapePositions[11];
			break;
		case R.drawable.big_shape_type1_13:
			vertices = shapePositions[12];
			break;
		case R.drawable.big_shape_type1_14:
			vertices = shapePositions[13];
			break;
		default:
			vertices = shapePositions[0];
			break;
		}
		return vertices;
	}

	/**
	 * Every case, and the default too, returns shapeVertices[0], so every shape id gets the two
	 * polygons of the first shape.
	 */
	public final static float[][][] getVerticesFor(final int resId) {
		float[][][] vertices;
		switch (resId) {
		case R.drawable.big_shape_type1_1:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_2:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_3:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_4:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_5:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_6:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_7:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_8:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_9:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_10:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_11:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_12:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_13:
			vertices = shapeVertices[0];
			break;
		case R.drawable.big_shape_type1_14:
			vertices = shapeVertices[0];
			break;
		default:
			vertices = shapeVertices[0];
			break;
		}
		return vertices;
	}

	/**
	 * Indexed in the same order as shapeIds. Each row pairs a per-shape point with {230,243},
	 * which is the same in all 14 rows, and row 0 uses {230,243} for both points.
	 */
	public final float[][][] shapePositions = new float[][][] {
			new float[][] { new float[] { 230, 243 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 168, 267 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 574, 250 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 600, 186 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 340, 143 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 152, 132 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 157, 246 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 143, 240 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 604, 231 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 234, 166 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 160, 133 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 447, 113 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 218, 218 }, new float[] { 230, 243 } },
			new float[][] { new float[] { 566, 221 }, new float[] { 230, 243 } }, };

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored at startup so that other code can read the height from AppConfig without needing
		// a Context.
		AppConfig.screenHeight = getResources().getDisplayMetrics().heightPixels;
		AppPaths.init(this);
	}
}
