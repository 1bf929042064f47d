/*
 * Drives a repeating progress value from the Choreographer and reports it to a weakly held
 * listener. The base class turns a total value and a rate into a cycle length in milliseconds. The
 * FrameCallback subclass, posted for each frame, measures time since its first frame, reports the
 * position within the current cycle scaled to the total, and reposts itself. It stops when the
 * listener has been collected or, with stopAtEnd set, once a cycle boundary is passed, resetting
 * its timing so it can start again.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.Choreographer;

import java.lang.ref.WeakReference;

public abstract class FrameAnimator {

   /**
    * Held weakly so the animator does not keep the listener alive; doFrame checks it on every
    * frame.
    */
   public final WeakReference<ProgressListener> listenerRef;
   public final int frameIntervalMs;
   public int lastFrameIndex;
   public long lastFrameTimeMs;
   public long lastUpdateMs;
   /**
    * With the default -1, sinceUpdate is not negative for increasing frame times, so it is never
    * below this value and every frame reports progress.
    */
   public long minIntervalMs = -1L; // 0xffffffffffffffff
   public boolean stopAtEnd;
   public final int totalValue;

   public FrameAnimator(FrameAnimator.ProgressListener listener, int rate, int total) {
      this.lastUpdateMs = 0L;
      this.listenerRef = new WeakReference<>(listener);
      this.totalValue = total;
      // The cycle lasts total / rate seconds, expressed in milliseconds; for example, total 60 and
      // rate 30 give 2000 ms.
      this.frameIntervalMs = Math.round((float)total / (float)rate * 1000.0F);
   }

   @TargetApi(16)
   public static final class FrameCallback extends FrameAnimator implements Choreographer.FrameCallback {

      public final Choreographer choreographer = Choreographer.getInstance();

      public FrameCallback(FrameAnimator.ProgressListener listener, int rate, int total) {
         super(listener, rate, total);
      }

      @Override
      public final void doFrame(long frameTimeNanos) {
         long nowMs = frameTimeNanos / 1000000L;
         if (this.listenerRef.get() == null) {
            // Once the listener is gone, the callback unregisters itself and resets its timing, so
            // no further frames run.
            this.choreographer.removeFrameCallback(this);
            this.lastFrameTimeMs = 0L;
            this.lastUpdateMs = 0L;
            this.lastFrameIndex = -1;
         } else {
            if (this.lastFrameTimeMs == 0L) {
               this.lastFrameTimeMs = nowMs;
            }

            long elapsed = nowMs - this.lastFrameTimeMs;
            int interval = this.frameIntervalMs;
            boolean passedFrame;
            // passedFrame is true when the number of whole cycles since the first frame exceeds
            // the last recorded number. With a 2000 ms cycle, elapsed 4100 gives 2, so a stored
            // index of 1 marks a crossing.
            if ((int)elapsed / interval > this.lastFrameIndex) {
               passedFrame = true;
            } else {
               passedFrame = false;
            }

            // When stopping at the end and a cycle boundary is crossed, the full value is reported and frames
            // stop; otherwise progress keeps looping within the cycle.
            if (this.stopAtEnd && passedFrame) {
               this.listenerRef.get().onProgress((float)this.totalValue);
               this.choreographer.removeFrameCallback(this);
               this.lastFrameTimeMs = 0L;
               this.lastFrameIndex = -1;
               this.listenerRef.get().onStop();
            } else {
               // The remainder is the position inside the current cycle: 4100 % 2000 = 100, which
               // is reported as 100/2000 of totalValue.
               elapsed %= (long)interval;
               boolean notify = true;
               long sinceUpdate = nowMs - this.lastUpdateMs;
               // progress is reported at most once per minIntervalMs
               if (sinceUpdate < this.minIntervalMs) {
                  notify = false;
               } else {
                  this.lastUpdateMs = nowMs;
               }

               if (notify) {
                  this.listenerRef.get().onProgress((float)elapsed / (float)this.frameIntervalMs * (float)this.totalValue);
               }

               // Stores the cycle count for the next frame's boundary test before the next doFrame
               // is scheduled.
               this.lastFrameIndex = (int)(nowMs - this.lastFrameTimeMs) / this.frameIntervalMs;
               this.choreographer.postFrameCallback(this);
            }
         }
      }
   }

   public interface ProgressListener {

      void onProgress(float progress);

      void onStop();
   }
}
