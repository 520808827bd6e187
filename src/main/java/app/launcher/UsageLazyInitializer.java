package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * SecretCommandHandler's lazy lookup of the usage report state (kind 0, the only one): the root
 * scope's UploadState, resolved on first use.
 */
public final class UsageLazyInitializer implements Function0 {
    public final SecretCommandHandler owner;
    public final int kind;

    public UsageLazyInitializer(SecretCommandHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(UploadState.class), null);
    }
}
