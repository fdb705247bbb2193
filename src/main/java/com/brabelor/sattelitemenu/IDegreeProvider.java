/*
 * Turns an action count and a total sweep into one angle per action.
 */
package com.brabelor.sattelitemenu;

public interface IDegreeProvider {

    public float[] getDegrees(final int mActionsCount, final float totalAvailableDegree);

}
