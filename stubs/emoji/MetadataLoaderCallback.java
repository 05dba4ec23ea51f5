// Stand-in for emoji2's metadata loader callback under a renamed package.
package emoji;

public class MetadataLoaderCallback {
}
