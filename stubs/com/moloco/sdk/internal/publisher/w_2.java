// Stand-in for a Moloco internal (renamed): its step is not part of the program.
package com.moloco.sdk.internal.publisher;

public class w_2 {
    public static void b(com.moloco.sdk.publisher.MolocoInitializationListener listener, com.moloco.sdk.publisher.MolocoInitStatus status) {}
}
