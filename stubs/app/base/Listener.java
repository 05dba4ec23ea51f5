// Stands in for an SDK's listener type (renamed); a type only.
package app.base;

public interface Listener {
}
