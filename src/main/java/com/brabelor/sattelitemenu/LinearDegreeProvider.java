/*
 * Places the actions at even steps from zero up to the total sweep, with both ends included.
 */
package com.brabelor.sattelitemenu;

public class LinearDegreeProvider implements IDegreeProvider {
    @Override
    public float[] getDegrees(final int mActionsCount, final float totalAvailableDegree) {
        if (mActionsCount < 1) {
            return new float[0];
        } else if (mActionsCount == 1) {
            // A single action always gets 45, whatever the total.
            return new float[]{45};
        } else {
            float[] degrees = new float[mActionsCount];
            // Dividing by count minus one puts the last action exactly on the total: 3 actions
            // over 90 give 0, 45, 90.
            float deltaDegrees = (float) totalAvailableDegree / (mActionsCount - 1);
            for (int i = 0; i < mActionsCount; i++) {
                degrees[i] = i * deltaDegrees;
            }
            return degrees;
        }
    }
}
