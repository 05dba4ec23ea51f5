// Stand-in for a renamed callback type that a posted task checks; encoder.ConnectionCheck is one.
package connectivity;

public interface ConnectionCheck {
    void check();
}
