// Stand-in for Moloco's render scope (renamed package).
package app.render;

public class RenderScope {
}
