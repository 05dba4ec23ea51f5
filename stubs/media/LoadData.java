// Stand-in for media3's MediaLoadData under a renamed package.
package media;

public class LoadData {
    public int dataType;
}
