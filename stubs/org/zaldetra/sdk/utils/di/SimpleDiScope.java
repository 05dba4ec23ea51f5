// Stand-in for org.zaldetra.sdk.utils.di.SimpleDiScope: part of the zaldetra ad SDK, with only the members that the project code calls.
package org.zaldetra.sdk.utils.di;

public class SimpleDiScope {
}
