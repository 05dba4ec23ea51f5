// Stand-in for a renamed account key type.
package device;

public class AccountKey {
}
