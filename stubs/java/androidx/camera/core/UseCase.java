// Stand-in for androidx.camera.core.UseCase (CameraX is not on Maven Central).
package androidx.camera.core;

public abstract class UseCase {
}
