// Stands in for a renamed SDK item; a type only.
package records;

public class Item {
}
