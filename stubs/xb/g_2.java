// Stand-in for xb.g_2: part of Ktor's client engine, renamed, with only the members that the project code calls.
package xb;

public class g_2 {
}
