package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import launcher.IconLoader;
import launcher.IconPackApplier;
import launcher.PackageInfoBase;

/**
 * The "reset icon" action (SettingsDispatcher kind 7, launched in the icon loader's scope): deletes the item's
 * CustomIcon rows on the IO dispatcher (CustomIconDao); an app's App row then drops the icon and the icons are rendered
 * again (IconPackApplier.applyCustomIcon); last the item's cached icon and the loader's icon-pack cache go, so the item
 * shows its own icon again.
 */
public final class ResetCustomIconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconLoader loader;
    public final PackageInfoBase item;
    public int label;

    public ResetCustomIconTask(IconLoader loader, PackageInfoBase item, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetCustomIconTask(this.loader, this.item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetCustomIconTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultHelper.throwOnFailure(result);
                ItemId key = this.item.getItemKey();
                this.label = 1;
                Function2<Object, Object, Object> delete = (scope, completion) -> {
                    this.item.getDatabase().customIconDao().deleteForItem(key.sub, key.typ);
                    return Unit.INSTANCE;
                };
                if (BuildersKt.withContext(Dispatchers.getIO(), delete, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ResultHelper.throwOnFailure(result);
                ItemId key = this.item.getItemKey();
                // An app's App row gives up the icon and is rendered again, so the model shows its own icon.
                if (key.typ == 0) {
                    this.label = 2;
                    if (IconPackApplier.of(this.loader, IconPackMode.ONLY_REFRESH).applyCustomIcon(key.sub, null, this)
                            == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                }
                break;
            }
            case 2:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.item.setCachedIcon(null);
        this.loader.getChangeListener().reset();
        return Unit.INSTANCE;
    }
}
