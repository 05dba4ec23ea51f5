// Stand-in for Moloco's media surface (renamed package), named only as a type.
package app.surface;

public class MediaSurface {
}
