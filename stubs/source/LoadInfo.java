// Stand-in for media3's LoadEventInfo under a renamed package.
package source;

public class LoadInfo {
}
