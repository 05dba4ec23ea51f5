// Stand-in for media3's CueGroup under a renamed package.
package text;

public class CueBatch {
}
