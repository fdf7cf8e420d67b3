// Stand-in for the cutter build plug-in's side marker (not served here).
package ru.justagod.cutter;

public enum GradleSide {
    CLIENT, SERVER
}
