// Stand-in for CameraX (androidx.camera:camera-core): frames of the stand-in camera, handed to the analyzer one at a time.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private volatile Analyzer analyzer;
    private Executor executor;
    private final AtomicBoolean frameOut = new AtomicBoolean();

    private ImageAnalysis() {}

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        nextFrame();
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    @Override
    protected void onBound(boolean bound) {
        if (bound) nextFrame();
    }

    /** Keeps only the latest frame: the next one comes 100 ms after the last one is closed (or not seen). */
    private void nextFrame() {
        if (executor == null || !isBound() || analyzer == null || !frameOut.compareAndSet(false, true)) return;
        Runnable next = () -> {
            frameOut.set(false);
            nextFrame();
        };
        try {
            executor.execute(() -> {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                Analyzer analyzer = this.analyzer;
                Bitmap frame = Lens.frame();
                if (isBound() && analyzer != null && frame != null) analyzer.analyze(new ImageProxy(new FrameImage(frame), next));
                else next.run();
            });
        } catch (RejectedExecutionException e) {
            frameOut.set(false);
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /**
         * The resolution and the backpressure strategy are ignored here; the library's builder
         * applies both to the use case.
         */
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
