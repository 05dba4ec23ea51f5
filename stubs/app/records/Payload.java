// Stands in for a Moloco payload (renamed); a type only.
package app.records;

public class Payload {
}
