// Stand-in for the ad SDK's renamed player state object, named only as an argument type.
package app.results;

public class PlayerState {}
