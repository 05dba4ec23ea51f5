// Stand-in for a renamed SDK registry key.
package app.tasks2;

public class EntryKey {
}
