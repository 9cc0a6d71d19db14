package wrapper;

import javax.inject.Provider;

/** The devices screen's name for factories.SingleDependencyFactory (SwitchingProvider by id). */
public final class SingleDependencyFactory extends factories.SingleDependencyFactory {
    /**
     * Adds nothing: dependency and id go to the base class unchanged.
     */
    public SingleDependencyFactory(Provider dependency, int id) {
        super(dependency, id);
    }
}
