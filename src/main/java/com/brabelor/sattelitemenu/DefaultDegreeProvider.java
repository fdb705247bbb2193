/*
 * Spreads the actions' angles evenly across the given total sweep, with a different spacing for
 * fewer than four actions.
 */
package com.brabelor.sattelitemenu;

public class DefaultDegreeProvider implements IDegreeProvider {

    @Override
    public float[] getDegrees(final int mActionsCount, final float totalAvailableDegree) {
        if (mActionsCount < 1) {
            return new float[0];
        }
        // With 1 to 3 actions, both ends are left empty (3 actions, 90: sections 4, step 22.5,
        // giving 22.5, 45, 67.5). With 4 or more, the first and last actions sit on the ends (5
        // actions, 90: 0, 22.5, 45, 67.5, 90).
        int mDegreeSection = (mActionsCount < 4) ? (mActionsCount + 1) : (mActionsCount - 1);
        float[] degrees = new float[mActionsCount];
        float deltaDegree = ((float) (totalAvailableDegree) / mDegreeSection);
        for (int i = 0; i < mActionsCount; i++) {
            degrees[i] = ((mActionsCount < 4)? (i + 1): i) * deltaDegree;
        }
        return degrees;
    }
}
