// Stands in for a media3 queue (renamed); built with its capacity.
package app.queue;

public class Queue {
    public final int capacity;

    public Queue(int capacity) {
        this.capacity = capacity;
    }
}
