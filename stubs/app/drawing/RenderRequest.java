// Stand-in for Moloco's render request (renamed package).
package app.drawing;

public class RenderRequest {
}
