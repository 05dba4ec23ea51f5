// Stands in for camera-pipe's torch-as-flash strategy (renamed).
package torch

import capture.FlashStrategy
import quirks.CameraQuirks

class TorchAsFlashStrategy(@JvmField val quirks: CameraQuirks, @JvmField val devices: Any?, @JvmField val zoom: Any?) : FlashStrategy
