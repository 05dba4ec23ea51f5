// Stand-in for the Facebook SDK's bolts task completion source.
package com.facebook.bolts;

public class TaskCompletionSource<T> {
}
