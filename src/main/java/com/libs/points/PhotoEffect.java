package com.libs.points;

/**
 * The effect a photo carries; nothing creates one yet.
 */
public class PhotoEffect {
}
