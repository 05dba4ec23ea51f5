// Stand-in for the ad SDK's Executable callback, named only as an argument type.
package io.bidmachine.util;

public interface Executable {
}
