// Stands in for an atomicfu AtomicInt (renamed).
package app.counter;

public final class IdGenerator {
    public volatile int value;

    public IdGenerator(int value) {
        this.value = value;
    }
}
