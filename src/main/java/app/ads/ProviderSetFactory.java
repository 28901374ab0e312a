/*
 * Builds a fresh set on each get by calling every provider again, with individual values first and
 * collection contents after them.
 */
package app.ads;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides a set of each individual provider's value and every element of each collection provider's collection.
 */
public final class ProviderSetFactory<T> implements DependencyProvider<Set<T>> {

    public final List<DependencyProvider> individual;
    public final List<DependencyProvider> collections;

    public ProviderSetFactory(List<DependencyProvider> individual, List<DependencyProvider> collections) {
        this.individual = individual;
        this.collections = collections;
    }

    @Override
    public Set<T> get() {
        // LinkedHashSet keeps first-seen order and drops duplicates; for example, individual
        // values a and b with the collection [b, c] give [a, b, c].
        Set<T> set = new LinkedHashSet<>();
        for (DependencyProvider provider : individual) {
            set.add((T) provider.get());
        }
        for (DependencyProvider provider : collections) {
            set.addAll((Collection<T>) provider.get());
        }
        // Callers cannot change the returned view.
        return Collections.unmodifiableSet(set);
    }
}
