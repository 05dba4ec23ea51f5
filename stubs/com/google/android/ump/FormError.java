// Stand-in for com.google.android.ump.FormError: part of Google's User Messaging Platform, with only the members that the project code calls.
package com.google.android.ump;

public class FormError {
}
