package di.hilt.ui;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedComponent;

@OriginatingElement(
        topLevelClass = ThemeListFragment.class
)
@GeneratedComponent
@InstallIn({SingletonComponent.class})
public interface FragmentInjectorComponent {
    void injectFragment(ThemeListFragment fragment);
}
