/*
 * Single-method callback taking a raw Set, so it can be the target of a lambda.
 */
package app.async;

import java.util.Set;

public interface SetListener {
    void onChanged(Set set);
}
