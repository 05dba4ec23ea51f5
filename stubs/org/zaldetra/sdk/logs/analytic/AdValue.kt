// Stand-in for the ad SDK's ad revenue value, named only as a type.
package org.zaldetra.sdk.logs.analytic

class AdValue
