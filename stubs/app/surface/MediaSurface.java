// Stand-in for Moloco's media surface (renamed package).
package app.surface;

public class MediaSurface {
    public Object last;
}
