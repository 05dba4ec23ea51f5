// Stand-in for xb.Q_2: part of Ktor's client engine, renamed, with only the members that the project code calls.
package xb;

public class Q_2 {
    public static Logger a = new Logger();
    public static class Logger { public void h(String message) {} }
}
