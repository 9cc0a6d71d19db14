/*
 * Adds no behaviour to DependencyPairFactory; the constructor hands both providers and the index
 * to it unchanged.
 */
package provision;

import factory.DependencyPairFactory;

import javax.inject.Provider;

/** The files screen's name for DependencyPairFactory. */
public final class DoubleDependencyFactory extends DependencyPairFactory {
    public DoubleDependencyFactory(Provider first, Provider second, int index) {
        super(first, second, index);
    }
}
