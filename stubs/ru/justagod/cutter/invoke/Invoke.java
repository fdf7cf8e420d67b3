// Stand-in for the cutter build plug-in's side-bound call: this uncut build holds the server side, so it runs the code.
package ru.justagod.cutter.invoke;

public class Invoke {
    public static void server(Runnable code) {
        code.run();
    }
}
