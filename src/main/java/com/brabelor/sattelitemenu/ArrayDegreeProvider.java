/*
 * Returns a fixed, caller-supplied array of angles, but only when its length matches the requested
 * action count.
 */
package com.brabelor.sattelitemenu;

public class ArrayDegreeProvider implements IDegreeProvider {

    private float[] degrees;

    public ArrayDegreeProvider(float[] degrees) {
        this.degrees = degrees;
    }

    @Override
    public float[] getDegrees(final int mActionsCount, final float totalAvailableDegree) {
        // A null array or a length mismatch throws, so totalAvailableDegree is never used here.
        if (degrees != null && degrees.length == mActionsCount) {
            return degrees;
        }
        throw new IllegalArgumentException("Provided delta degrees and the action count are not the same.");
    }

}
