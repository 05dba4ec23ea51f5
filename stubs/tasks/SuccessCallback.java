// Stand-in for an SDK's success callback.
package tasks;

public interface SuccessCallback {
    void invoke(Object value);
}
