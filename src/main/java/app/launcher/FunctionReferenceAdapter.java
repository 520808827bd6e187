/*
 * Adapts one of two methods into a two-argument function reference, chosen by kind: kind 1 binds
 * ElementReadTracker.readIfAbsent and kind 0 binds ReminderFlag.openPurchaseDialogAsync. invoke
 * casts both arguments and the stored receiver to the types of that kind.
 */
package app.launcher;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;

public final class FunctionReferenceAdapter extends FunctionReferenceBase implements Function2 {
    public final int kind;

    // Kind 1 references readIfAbsent, any other kind openPurchaseDialogAsync.
    public FunctionReferenceAdapter(int i, Object obj) {
        super(2, obj, i != 1 ? ReminderFlag.class : ElementReadTracker.class, i != 1 ? "openPurchaseDialogAsync" : "readIfAbsent", i != 1 ? "openPurchaseDialogAsync(Lcom/android/billingclient/api/ProductDetails;Ljava/lang/String;)V" : "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z");
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.receiver;
        switch (this.kind) {
            case 0:
                PurchaseProduct product = (PurchaseProduct) obj;
                String str = (String) obj2;
                ReminderFlag reminderFlag = (ReminderFlag) obj3;
                // Starts the dialog task in the flag's coroutine scope and returns Unit without
                // waiting for it to finish.
                CoroutineLaunch.launch(reminderFlag.coroutineScope, null, new OpenPurchaseDialogTask(reminderFlag, product, str, null), 3);
                return Unit.INSTANCE;

            default:
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                int intValue = ((Number) obj2).intValue();
                ElementReadTracker tracker = (ElementReadTracker) obj3;
                // True only for a required element whose descriptor's U2zUTqcDnE4g8yvZYZY69CLpcJ()
                // holds; for optional elements the && skips that lookup.
                boolean z = !serialDescriptor.isElementOptional(intValue) && serialDescriptor.getElementDescriptor(intValue).U2zUTqcDnE4g8yvZYZY69CLpcJ();
                // The result is kept on the tracker as well as returned.
                tracker.nullableAbsent = z;
                return Boolean.valueOf(z);
        }
    }
}
