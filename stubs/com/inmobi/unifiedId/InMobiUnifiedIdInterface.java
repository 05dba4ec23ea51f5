// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdInterface: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
