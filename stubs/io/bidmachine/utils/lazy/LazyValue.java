// Stand-in for BidMachine's lazy value.
package io.bidmachine.utils.lazy;

public interface LazyValue <T> {
    T get();
}
