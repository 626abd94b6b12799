/*
 * Dagger factory that builds the Room database through AppModule.provideDatabase. It caches
 * nothing, so every get or getDataDb call builds a new database object. The typed getDataDb and
 * the untyped get do the same work.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import com.altetix.weather.forecast.live.widget.util.DataDb;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataDbFactory implements Factory {
    public final AppModule module;

    public DataDbFactory(AppModule module) {
        this.module = module;
    }

    public static DataDbFactory create(AppModule module) {
        return new DataDbFactory(module);
    }

    public static DataDb proxyProvideDataDb(AppModule instance) {
        // Throws a NullPointerException when provideDatabase returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
    }

    public DataDb getDataDb() {
        return proxyProvideDataDb(this.module);
    }

    @Override
    public Object get() {
        return proxyProvideDataDb(this.module);
    }
}
