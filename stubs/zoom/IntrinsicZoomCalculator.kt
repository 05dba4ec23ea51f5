// Stands in for camera-pipe's intrinsic zoom calculator (renamed); a type only.
package zoom

class IntrinsicZoomCalculator
