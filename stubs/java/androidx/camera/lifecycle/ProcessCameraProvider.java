// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not on Maven
// Central): one provider per process, keeping the use cases bound to each lifecycle owner and
// dropping them when that owner is destroyed. The camera sees the scene named by the system
// property camera.scene (an image file, as an emulator's virtual scene): binding an ImageAnalysis
// hands its analyzer one frame of that image (its luminance plane).
package androidx.camera.lifecycle;

import android.content.Context;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Map<LifecycleOwner, List<UseCase>> bound = new LinkedHashMap<>();
    private final Map<LifecycleOwner, CameraSelector> selectors = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return Futures.immediateFuture(instance);
    }

    public synchronized Object bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        List<UseCase> list = bound.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            bound.put(owner, list);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    synchronized (ProcessCameraProvider.this) {
                        bound.remove(source);
                        selectors.remove(source);
                    }
                }
            });
        }
        list.addAll(Arrays.asList(useCases));
        selectors.put(owner, selector);
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                // Unlike CameraX, which keeps streaming frames while the owner is started, each
                // ImageAnalysis here gets at most one frame, at binding, from the camera.scene
                // image.
                showScene((ImageAnalysis) useCase);
            }
        }
        // Returns the selector itself, whereas CameraX returns the Camera the use cases are bound
        // to.
        return selector;
    }

    public synchronized boolean isBound(UseCase useCase) {
        for (List<UseCase> list : bound.values()) {
            if (list.contains(useCase)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unbindAll() {
        bound.clear();
        selectors.clear();
    }

    /** Hands the analysis one frame of the scene in front of the camera, if there is one. */
    private static void showScene(ImageAnalysis analysis) {
        String path = System.getProperty("camera.scene");
        java.awt.image.BufferedImage scene;
        try {
            scene = path == null ? null : javax.imageio.ImageIO.read(new java.io.File(path));
        } catch (java.io.IOException e) {
            scene = null;
        }
        if (scene == null) {
            return;
        }
        int width = scene.getWidth();
        int height = scene.getHeight();
        int[] pixels = scene.getRGB(0, 0, width, height, null, 0, width);
        ByteBuffer luminance = ByteBuffer.allocate(width * height);
        for (int pixel : pixels) {
            luminance.put((byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000));
        }
        luminance.rewind();
        analysis.analyze(new Frame(width, height, luminance));
    }

    /** One YUV frame of the camera, with only its luminance plane filled. */
    private static final class Frame extends Image implements ImageProxy {
        private final int width;
        private final int height;
        private final Plane[] planes;

        Frame(int width, int height, ByteBuffer luminance) {
            this.width = width;
            this.height = height;
            this.planes = new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return luminance;
                }
            }};
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public ImageInfo getImageInfo() {
            // Rotation is fixed at 0 here; CameraX reports the rotation needed to show the frame
            // upright.
            return () -> 0;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return System.nanoTime();
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * Closing does nothing in this stub; in CameraX, closing releases the frame so the next
         * one can be delivered.
         */
        @Override
        public void close() {
        }
    }
}
