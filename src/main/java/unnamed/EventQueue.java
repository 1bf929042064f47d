/*
 * Holds a synchronized event list and decides through an EventFilter whether a tracked event may
 * proceed. checkEventPolicy picks the event kind from its class and, only when the filter's mask
 * has that kind's bit set, calls buildEventPolicy. buildEventPolicy merges the event's own JSON
 * params with extra properties into event.properties and asks the filter for a policy. drainInto
 * moves the queued events into a caller's list.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventPolicy;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONObject;

public final class EventQueue {

   public final Object eventList;
   public final Object pendingList;

   /**
    * Params that are not valid JSON are logged and replaced by an empty object, and extraParams
    * are copied over it. The merged object is stored in event.properties before the policy from
    * filter.getPolicy() is returned.
    */
   public static EventPolicy buildEventPolicy(EventFilter filter, int eventType, @NonNull String eventName, @NonNull TrackEvent event, JSONObject extraParams) {
      event.prepare();
      String params = event.getParams();
      JSONObject merged = new JSONObject();
      if (!TextUtils.isEmpty(params)) {
         try {
            merged = new JSONObject(params);
         } catch (Throwable e) {
            AppLogger.warn("Param: [" + params + "] is not a json string.", null);
         }
      }

      if (extraParams != null) {
         DataUtils.copyJson(extraParams, merged);
      }

      EventPolicy policy = filter.getPolicy();
      event.properties = merged;
      return policy;
   }

   public static boolean checkEventPolicy(EventFilter filter, TrackEvent event) {
      if (filter != null && event != null) {
         EventPolicy policy = null;
         // each bit of the mask enables the check for one kind of event
         int mask = filter.getEventMask();
         if (event instanceof ClickEvent) {
            if ((mask & 8) != 0) {
               // event.properties is passed as extraParams, so the existing properties are merged
               // over the parsed params and the result becomes the new properties.
               policy = buildEventPolicy(filter, 8, "bav2b_click", event, event.properties);
            }
         } else if (event instanceof com.bytedance.bdtracker.UDTIWh) {
            if ((mask & 1) != 0) {
               String name = ((com.bytedance.bdtracker.UDTIWh)event).B1Z4vl;
               policy = buildEventPolicy(filter, 1, DataUtils.normalize(name), event, event.properties);
            }
         } else if (event instanceof PageEvent) {
            if ((mask & 4) != 0) {
               policy = buildEventPolicy(filter, 4, "bav2b_page", event, event.properties);
            }
         } else if (event instanceof com.bytedance.bdtracker.WXuLc && (mask & 2) != 0) {
            String name = ((com.bytedance.bdtracker.WXuLc)event).Rp8IfFZEp;
            policy = buildEventPolicy(filter, 2, DataUtils.normalize(name), event, event.properties);
         }

         // Only an explicit DENY rejects the event. A null filter or event, an unmatched class, a
         // cleared mask bit or any other policy lets it through; for example, mask 12 (8|4) checks
         // only clicks and pages.
         if (policy == EventPolicy.DENY) {
            return false;
         }
      }

      return true;
   }

   /**
    * Creates the empty linked lists that drainInto casts and locks.
    */
   public EventQueue() {
      this.eventList = new LinkedList();
      this.pendingList = new LinkedList();
   }

   public EventQueue(com.bytedance.bdtracker.C63w8 tracker, EventReceiver receiver) {
      this.eventList = tracker;
      this.pendingList = receiver;
   }

   public final void drainInto(ArrayList target) {
      // Copying and clearing in one synchronized block keeps the two steps together for any code
      // that also locks this list.
      synchronized ((LinkedList)this.eventList) {
         ((LinkedList)this.eventList).size();
         target.addAll((LinkedList)this.eventList);
         ((LinkedList)this.eventList).clear();
      }
   }
}
