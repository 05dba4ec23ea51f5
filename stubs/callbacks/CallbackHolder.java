// Stand-in for an SDK's channel callback holder.
package callbacks;

public class CallbackHolder {
}
