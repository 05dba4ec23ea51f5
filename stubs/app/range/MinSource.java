// Stands in for a renamed SDK type of a timestamp tracker's owner; a type only.
package app.range;

public class MinSource {
}
