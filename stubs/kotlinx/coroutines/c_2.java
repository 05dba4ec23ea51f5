// Stands in for a kotlinx-coroutines internal (obfuscated); a type only.
package kotlinx.coroutines;

public class c_2 {
}
