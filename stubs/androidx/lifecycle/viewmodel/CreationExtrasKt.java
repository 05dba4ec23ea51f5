// Stands in for an R8-made helper of androidx.lifecycle's CreationExtras; its work is not part of the program.
package androidx.lifecycle.viewmodel;

public class CreationExtrasKt {
    public static Object a(MutableCreationExtras extras) {
        return null;
    }
}
