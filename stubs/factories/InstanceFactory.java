// Stand-in for Dagger's InstanceFactory under a renamed package.
package factories;

public class InstanceFactory {
    public final Object instance;

    public InstanceFactory(Object instance, int kind) {
        this.instance = instance;
    }
}
