// Stand-in for a renamed scope bound to its owner.
package core;

public final class OwnerScope {
    public final Owner owner;

    public OwnerScope(Owner owner) {
        this.owner = owner;
    }
}
