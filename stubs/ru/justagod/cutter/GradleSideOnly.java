// Stand-in for the cutter build plug-in's annotation: marks code kept only in one side's build.
// This build is the uncut one that holds both sides, so it only marks.
package ru.justagod.cutter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PACKAGE})
public @interface GradleSideOnly {
    GradleSide value();
}
