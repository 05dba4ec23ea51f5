// Stand-in for a media3 video renderer (renamed): its event listener.
package app.codec;

public class CodecHolder {
    public Object listener;

    public CodecHolder(Object listener) {
        this.listener = listener;
    }
}
