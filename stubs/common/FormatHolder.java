// Stands in for media3's FormatHolder (renamed); a type only.
package common;

public class FormatHolder {
}
