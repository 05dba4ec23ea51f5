// Stand-in for an SDK's context provider interface, named only as a supertype.
package providers;

public interface ContextProvider {
}
