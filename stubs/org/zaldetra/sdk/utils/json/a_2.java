// Stand-in for org.zaldetra.sdk.utils.json.a_2: part of the zaldetra ad SDK, with only the members that the project code calls.
package org.zaldetra.sdk.utils.json;

public class a_2 {
    public a_2(int kind) {}
}
