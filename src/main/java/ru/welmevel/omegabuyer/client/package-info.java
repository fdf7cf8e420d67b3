/**
 * Limits every class in this client package to the client build side.
 */
@GradleSideOnly(GradleSide.CLIENT)
package ru.welmevel.omegabuyer.client;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
