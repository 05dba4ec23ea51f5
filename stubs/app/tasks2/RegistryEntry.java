// Stand-in for a renamed SDK registry entry.
package app.tasks2;

public class RegistryEntry {
}
