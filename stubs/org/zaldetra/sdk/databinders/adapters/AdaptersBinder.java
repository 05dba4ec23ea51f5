// Stand-in for org.zaldetra.sdk.databinders.adapters.AdaptersBinder: part of the zaldetra ad SDK, with only the members that the project code calls.
package org.zaldetra.sdk.databinders.adapters;

public class AdaptersBinder {
    public static Object a(AdaptersBinder binder, org.zaldetra.sdk.utils.json.JsonObjectBuilder builder) { return null; }
}
