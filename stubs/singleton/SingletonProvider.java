// Stand-in for Dagger's DoubleCheck under a renamed package: hands back the one instance.
package singleton;

public final class SingletonProvider {
    public static Object of(Object provider) {
        return provider;
    }
}
