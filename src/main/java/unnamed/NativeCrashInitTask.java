/*
 * Runs native crash setup with a given Context. It first reads a stored crash count from a file
 * and passes a flag to the native layer. It then starts the native crash monitor in the main
 * process, or makes a different native call in other processes. Afterwards it refreshes the crash
 * configuration from current settings and common parameters and, when a worker handler and a
 * static field are present, runs scheduled tasks on that handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.apm.insight.nativecrash.NativeImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class NativeCrashInitTask implements Runnable {

   public Context context;

   @Override
   public final void run() {
      try {
         CrashCountStore store = CrashStoreManager.getInstance(context).countStore;
         File countFile = store.getCountFile();
         try {
            // a stored count of 2 or more passes false to the native layer
            if ((store.crashCount = Integer.decode(FileUtils.readFile(countFile.getAbsolutePath()))) >= 2) {
               NativeImpl.Udlake6uY(false);
            } else {
               NativeImpl.Udlake6uY(true);
            }
         } catch (IOException e) {
            // An unreadable count file passes true, just as a low count does. A parse failure
            // instead deletes the file and makes no native call here.
            NativeImpl.Udlake6uY(true);
         } catch (Throwable e) {
            // the file content could not be parsed, so it is removed
            FileUtils.deleteFile(countFile);
         }
      } catch (Throwable ignored) {
      }

      try {
         // If either start path throws, the catch below calls CrashLog.verifyInit; if that also
         // throws, tasks are posted directly and the error is rethrown.
         if (ProcessUtils.isMainProcess(context)) {
            NativeCrashMonitor.getInstance().start(NativeCrashConfig.create(context));
         } else {
            NativeImpl.vFDzaGa();
         }
      } catch (Throwable e) {
         try {
            CrashLog.verifyInit();
         } catch (Throwable fatal) {
            // The configuration is still refreshed on this failing path, before any task is posted
            // and fatal is rethrown.
            CrashConfigManager.getInstance().update(SettingsProvider.getInstance().getSettings(), CommonParams.get());
            if (WorkerThread.getInstance().handler != null && com.apm.insight.O9hCbt.UDTIWh != null) {
               Handler handler = WorkerThread.getInstance().handler;
               // Only a MainProcessTask is ever added, and only in the main process, so elsewhere
               // the list is empty and nothing is posted.
               ArrayList<ScheduledTask> tasks = new ArrayList<>(3);
               if (ProcessUtils.isMainProcess(context)) {
                  tasks.add(new MainProcessTask(handler));
               }

               CrashLog.d(LogText.builder("[ScheduleTaskManager] execute, task size=").append(tasks.size()).toString());
               for (ScheduledTask task : tasks) {
                  try {
                     long delay = task.delayMs;
                     // Tasks with a positive delay go through postDelayed, and zero or negative
                     // delays are posted at once. A failed post is ignored so the remaining tasks
                     // are still handled.
                     if (delay > 0L) {
                        task.handler.postDelayed(task, delay);
                        continue;
                     }

                     task.handler.post(task);
                  } catch (Throwable ignored) {
                  }
               }
            }

            throw fatal;
         }

         // When verifyInit succeeds after a start failure, the same refresh and
         // ScheduleTaskManager run as on the normal path, and the method then returns early.
         CrashConfigManager.getInstance().update(SettingsProvider.getInstance().getSettings(), CommonParams.get());
         if (WorkerThread.getInstance().handler != null && com.apm.insight.O9hCbt.UDTIWh != null) {
            new ScheduleTaskManager(WorkerThread.getInstance().handler, context).execute();
         }

         return;
      }

      CrashConfigManager.getInstance().update(SettingsProvider.getInstance().getSettings(), CommonParams.get());
      if (WorkerThread.getInstance().handler != null && com.apm.insight.O9hCbt.UDTIWh != null) {
         new ScheduleTaskManager(WorkerThread.getInstance().handler, context).execute();
      }
   }

   public NativeCrashInitTask(Context context) {
      this.context = context;
   }
}
