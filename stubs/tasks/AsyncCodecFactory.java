// Stand-in for media3's asynchronous MediaCodec adapter factory under a renamed package; no codec is opened here.
package tasks;

import codec.CodecConfig;
import mediacodec.CodecAdapter;
import threads.ThreadSupplier;

public class AsyncCodecFactory {
    public ThreadSupplier callbackThread;
    public ThreadSupplier queueingThread;
    public boolean synchronizeInteractions;

    public CodecAdapter createAdapter(CodecConfig config) {
        return new CodecAdapter() {};
    }
}
