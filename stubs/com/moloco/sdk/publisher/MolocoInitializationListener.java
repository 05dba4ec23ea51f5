// Stand-in for Moloco's init listener; a type only.
package com.moloco.sdk.publisher;

public class MolocoInitializationListener {
}
