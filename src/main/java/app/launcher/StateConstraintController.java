/*
 * A WorkManager constraint controller whose behaviour is set by an int mode: 0 battery not low, 1
 * charging, 2 connected network, 3 unmetered network, and any other value storage not low.
 * hasConstraint decides whether a work spec needs this constraint, and isConstrained turns the
 * tracker's latest value into whether the work must wait. Modes 2 and 3 expect a NetworkState from
 * the tracker and every other mode a Boolean, so the tracker passed in must match the mode.
 */
package app.launcher;

import android.os.Build;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class StateConstraintController extends ConstraintController {
   public final int mode;

   /**
    * A battery charging tracker always gets mode 1, the charging check.
    */
   public StateConstraintController(BatteryChargingTracker tracker) {
      super(tracker);
      this.mode = 1;
   }

   public StateConstraintController(ConstraintTracker tracker, int mode) {
      super(tracker);
      this.mode = mode;
   }

   @Override
   public final boolean isConstrained(Object value) {
      switch (this.mode) {
         case 0:
            // The Boolean is unboxed on the call, so a null tracker value throws
            // NullPointerException.
            return this.isStateConstrained((Boolean) value);
         case 1:
            return this.isStateConstrained((Boolean) value);
         case 2:
            // A tracker value of the wrong type for the mode throws ClassCastException.
            return this.isNetworkConstrained((NetworkState) value);
         case 3:
            return this.isNetworkConstrained((NetworkState) value);
         default:
            return this.isStateConstrained((Boolean) value);
      }
   }

   /**
    * The stop reason WorkManager reports when this constraint stops a job: battery not low, charging,
    * connectivity (both network modes) or storage not low, by mode as in hasConstraint.
    */
   @Override
   public final int getReason() {
      switch (this.mode) {
         case 0:
            return WorkInfo.STOP_REASON_CONSTRAINT_BATTERY_NOT_LOW;
         case 1:
            return WorkInfo.STOP_REASON_CONSTRAINT_CHARGING;
         case 2:
         case 3:
            return WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
         default:
            return WorkInfo.STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW;
      }
   }

   @Override
   public final boolean hasConstraint(WorkSpec spec) {
      switch (this.mode) {
         case 0:
            return spec.constraints.requiresBatteryNotLow();
         case 1:
            return spec.constraints.requiresCharging();
         case 2:
            // Mode 2 accepts only the CONNECTED type; an UNMETERED requirement is matched by mode
            // 3.
            return spec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
         case 3: {
            NetworkType type = spec.constraints.getRequiredNetworkType();
            // Type 6 is only accepted as an alternative from API 30 on.
            return type == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED;
         }
         default:
            return spec.constraints.requiresStorageNotLow();
      }
   }

   public final boolean isNetworkConstrained(NetworkState state) {
      switch (this.mode) {
         case 2:
            // From API 26 the network must also be validated, so a connected but unvalidated
            // network still holds work back; earlier releases check the connection only.
            if (Build.VERSION.SDK_INT >= 26) {
               return !(state.isConnected() && state.isValidated());
            }
            return !state.isConnected();
         default:
            // Mode 3 holds work back when disconnected or metered: connected and metered gives
            // true, connected and unmetered gives false.
            return !state.isConnected() || state.isMetered();
      }
   }

   public final boolean isStateConstrained(boolean value) {
      switch (this.mode) {
         case 0:
            // Every mode reads the tracked boolean the same way: true means the condition is met,
            // so the work is not constrained.
            return !value;
         case 1:
            return !value;
         default:
            return !value;
      }
   }
}
