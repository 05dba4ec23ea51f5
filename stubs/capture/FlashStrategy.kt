// Stands in for camera-pipe's flash strategy (renamed).
package capture

interface FlashStrategy
