// Stand-in for a renamed lifecycle owner type.
package core;

public class Owner {
}
