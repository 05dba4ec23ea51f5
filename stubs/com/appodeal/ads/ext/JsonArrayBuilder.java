// Stand-in for Appodeal's JSON array builder, named only as a type.
package com.appodeal.ads.ext;

public class JsonArrayBuilder {
}
