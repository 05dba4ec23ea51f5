// Stand-in for media3's RendererCapabilities.create under a renamed package: the support flags combined.
package renderer;

public final class RendererSupport {
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport;
    }
}
