// Stands in for Tink's Key (renamed).
package crypto.key;

import crypto.params.Parameters;

public abstract class Key {
    public abstract Parameters getParameters();

    public abstract Integer getIdRequirement();
}
