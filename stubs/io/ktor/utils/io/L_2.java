// Stand-in for a renamed Ktor I/O internal: a suspend function's body.
package io.ktor.utils.io;

public class L_2 {
    public Object d(kotlin.coroutines.Continuation<?> continuation) {
        return null;
    }
}
