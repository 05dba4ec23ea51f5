// Stand-in for the ad SDK's broken-creative event, named only as an argument type.
package io.bidmachine.rendering.model;

public class BrokenCreativeEvent {}
