// Stands in for a renamed SDK type; a type only.
package converters;

public class DetailsPayload {
}
