// Stand-in for the ad SDK's banner adapter, named only as a type.
package org.zaldetra.dtexchange.impl

class DTExchangeBanner
