// Stand-in for the ad SDK's renamed media3 ConditionVariable, named only as an argument type.
package io.bidmachine.media3.common.util;

public class ConditionVariable {}
