// Stands in for camera-pipe's CameraPipe (renamed), holding its graph creator.
package D

class T1_2(@JvmField val a: M1_2)
