// Stand-in for a media3 (ExoPlayer) class, renamed: a renderer.
package render;

public class RenderComponent {
}
