// Stands in for Appodeal's JSON object builder (obfuscated); a type only.
package com.appodeal.ads.ext;

public class JsonObjectBuilder {
}
