// Stand-in for androidx.camera.core.ImageInfo (CameraX is not on Maven Central).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
