// Stand-in for the Tridot library's shared temporaries (not served here).
package pro.komaru.tridot.util;

import pro.komaru.tridot.util.math.ArcRandom;

public class Tmp {
    public static final ArcRandom rnd = new ArcRandom();
}
