// Stands in for a camera-pipe module lambda (renamed).
package camera.graph

class ModuleCallback(@JvmField val module: UseCaseModule, @JvmField val selector: Int)
