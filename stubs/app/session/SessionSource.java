// Stands in for a renamed SDK session source; a type only.
package app.session;

public interface SessionSource {
}
