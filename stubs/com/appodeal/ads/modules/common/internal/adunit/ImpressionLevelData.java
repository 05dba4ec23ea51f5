// Stand-in for Appodeal's impression-level revenue data; a type only.
package com.appodeal.ads.modules.common.internal.adunit;

public class ImpressionLevelData {
}
