// Stands in for an SDK's session content (renamed); a type only.
package session;

public class SessionContent {
}
