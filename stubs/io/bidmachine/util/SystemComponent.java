// Stand-in for the ad SDK's system component, named only as an argument type.
package io.bidmachine.util;

public class SystemComponent {}
