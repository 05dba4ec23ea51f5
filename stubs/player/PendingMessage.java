// Stand-in for media3's PlayerMessage (renamed): a message for a target, marked processed once delivered.
package player;

public class PendingMessage {
    public final MessageTarget target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PendingMessage(MessageTarget target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean delivered) {
        processed = true;
        notifyAll();
    }
}
