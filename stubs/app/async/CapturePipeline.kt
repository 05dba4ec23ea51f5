// Stands in for camera-pipe's capture pipeline (renamed); a type only.
package app.async

interface CapturePipeline
