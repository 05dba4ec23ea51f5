// Stands in for androidx.savedstate's SavedStateRegistryOwner (renamed).
package savedstate

import androidx.lifecycle.LifecycleOwner

interface SavedStateOwner : LifecycleOwner
