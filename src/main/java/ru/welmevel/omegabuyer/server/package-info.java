/**
 * Marks every class in this package with GradleSideOnly for the SERVER side.
 */
@GradleSideOnly(GradleSide.SERVER)
package ru.welmevel.omegabuyer.server;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
