// Stand-in for media3's synchronous MediaCodec adapter factory under a renamed package; no codec is opened here.
package playback;

import codec.CodecConfig;
import mediacodec.CodecAdapter;

public class SyncCodecFactory {
    public SyncCodecFactory(int kind) {
    }

    public CodecAdapter createAdapter(CodecConfig config) {
        return new CodecAdapter() {};
    }
}
