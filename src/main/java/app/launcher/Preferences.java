package app.launcher;

/**
 * The search preferences dependency that OnboardingDependencies carries (DependencyFactory's second
 * kind builds it from nine services); no member is called through this type.
 */
public class Preferences implements QueryRepository {
    // The source a search query carries (SearchQuery.source): this repository itself.
    @Override
    public Object getSource() {
        return this;
    }
}
