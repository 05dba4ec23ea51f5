// Stands in for a renamed SDK type of a timestamp tracker's owner; a type only.
package app.graphics;

public class GraphicsContext {
}
