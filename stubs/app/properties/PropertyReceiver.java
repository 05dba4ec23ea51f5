// Stands in for Compose's semantics property receiver (renamed); a type only.
package app.properties;

public interface PropertyReceiver {
}
