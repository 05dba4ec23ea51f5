// Stands in for a ComponentActivity's own result registry (renamed).
package app.activity

import app.results.ResultRegistry

open class ActivityRegistry : ResultRegistry()
