// Stands in for a renamed SDK type; a type only.
package profile;

public class ProfileMeta {
}
