// Stands in for atomicfu's atomic(Int) factory (renamed).
package app.values;

import app.counter.IdGenerator;

public final class ValueFactory {
    public static IdGenerator createCounter(int initial) {
        return new IdGenerator(initial);
    }
}
