// Stands in for Tink's Parameters (renamed).
package crypto.params;

public abstract class Parameters {
    public abstract boolean hasIdRequirement();
}
