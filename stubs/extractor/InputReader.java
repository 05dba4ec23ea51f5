// Stands in for an ExoPlayer extractor marker interface (renamed); no members.
package extractor;

public interface InputReader {
}
