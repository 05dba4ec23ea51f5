// Stand-in for app.media.MediaId: part of Media3 (ExoPlayer's media period queue), renamed, with only the members that the project code calls.
package app.media;

public class MediaId {
}
