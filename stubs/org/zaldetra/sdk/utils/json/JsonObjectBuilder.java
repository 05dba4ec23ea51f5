// Stand-in for org.zaldetra.sdk.utils.json.JsonObjectBuilder: part of the zaldetra ad SDK, with only the members that the project code calls.
package org.zaldetra.sdk.utils.json;

public class JsonObjectBuilder {
}
