// Stand-in for the Tridot library's random (not served here): a java.util.Random with a float range.
package pro.komaru.tridot.util.math;

import java.util.Random;

public class ArcRandom extends Random {
    /** A uniform float from min to max. */
    public float random(float min, float max) {
        return min + nextFloat() * (max - min);
    }
}
