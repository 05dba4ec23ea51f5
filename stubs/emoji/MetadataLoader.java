// Stand-in for emoji2's MetadataRepoLoader under a renamed package.
package emoji;

public interface MetadataLoader {
    void load(MetadataLoaderCallback callback);
}
