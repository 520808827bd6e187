/*
 * Provider whose index picks what get builds: 0 yields an AppComponent and any other value a
 * Preferences. The nine injected providers are read by position, so what each one supplies depends
 * on index. Some are passed as Lazy values through ScopeHelper.createScope; the rest are resolved
 * with get during the call. Every get call constructs a new object.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;
import javax.inject.Provider;
import kotlin.Lazy;

public final class DependencyFactory implements Provider {

	public final ValueProvider contextProvider;
	public final ValueProvider providerB;
	public final ValueProvider providerC;
	public final ValueProvider providerD;
	public final ValueProvider providerE;
	public final ValueProvider providerF;
	public final ValueProvider providerG;
	public final ValueProvider providerH;
	public final ValueProvider providerI;

	@Override
	public final Object get() {
		switch(this.index) {
			case 0: {
				// For index 0, providers D, G and H are passed as Lazy scopes. contextProvider
				// must be a ContextSupplier, and its getContext is used rather than get.
				final Lazy contextScope = ScopeHelper.createScope(this.providerD);
				final Lazy cacheScope = ScopeHelper.createScope(this.providerG);
				final Lazy syncScope = ScopeHelper.createScope(this.providerH);
				return new AppComponent(((ContextSupplier) this.contextProvider).getContext(), (Settings) this.providerB.get(), (Preferences) this.providerC.get(), contextScope, (Logger) this.providerE.get(), (Database) this.providerF.get(), cacheScope, syncScope, (Network) this.providerI.get());
			}
			default: {
				// In this branch contextProvider supplies the Settings, and providerB is the one
				// wrapped as Lazy.
				return new Preferences((Settings) this.contextProvider.get(), ScopeHelper.createScope(this.providerB), (Clock) this.providerC.get(), (Analytics) this.providerD.get(), (Cache) this.providerE.get(), (Search) this.providerF.get(), (Sync) this.providerG.get(), (Sound) this.providerH.get(), (Theme) this.providerI.get());
			}
		}
	}

	public DependencyFactory(ValueProvider contextProvider, ValueProvider providerB, ValueProvider providerC, ValueProvider providerD, ValueProvider providerE, ValueProvider providerF, ValueProvider providerG, ValueProvider providerH, ValueProvider providerI, int index){
	this.contextProvider = contextProvider;
	this.providerB = providerB;
	this.providerC = providerC;
	this.providerD = providerD;
	this.providerE = providerE;
	this.providerF = providerF;
	this.providerG = providerG;
	this.providerH = providerH;
	this.providerI = providerI;
	this.index = index;
}
	public final int index;

}
