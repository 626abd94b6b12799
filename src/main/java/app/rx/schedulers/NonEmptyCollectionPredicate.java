/*
 * Stateless RxJava predicate, shared through INSTANCE, that passes a collection only when it holds
 * at least one element.
 */
package app.rx.schedulers;

import java.util.Collection;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class NonEmptyCollectionPredicate implements Predicate<Collection<?>> {
    @NotNull
    public final static NonEmptyCollectionPredicate INSTANCE = new NonEmptyCollectionPredicate();

    @Override
    public boolean test(@NotNull Collection<?> t) {
        return !t.isEmpty();
    }
}
