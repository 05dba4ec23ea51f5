// Stands in for CameraX's image-queue eviction listener (renamed); a type only.
package app.images;

public interface EvictionListener {
}
