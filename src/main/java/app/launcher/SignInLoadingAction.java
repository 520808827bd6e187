/*
 * Sets up a dialog builder as a sign-in loading dialog. It tags the builder with SIGN_IN, sets the
 * loading string as title, adds progress content and turns auto dismissal off. One shared INSTANCE
 * does this, returning Unit.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;

public final class SignInLoadingAction extends NumberedBase implements Function1 {
    public static final SignInLoadingAction INSTANCE = new SignInLoadingAction();

    public SignInLoadingAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object actionDeclaration) {
        DialogBuilder builder = (DialogBuilder) actionDeclaration;
        builder.payload = "SIGN_IN";
        builder.setTitle(builder.getString(R.string.loading));
        builder.setLoadingContent(new ProgressAction(2, null));
        builder.autoDismiss = false;
        return Unit.INSTANCE;
    }
}
