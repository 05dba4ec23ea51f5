// Stand-in for the RTSP playback exception (R8-renamed into this package).
package io.ktor.utils.io;

public final class W_2 extends Exception {
    public W_2(String message) {
        super(message);
    }

    public W_2(Throwable cause, int unused) {
        super(cause);
    }
}
