// Stand-in for Moloco's init status; a type only.
package com.moloco.sdk.publisher;

public class MolocoInitStatus {
}
