package di.hilt.ui;

import codegen.OriginatingElement;
import components.SingletonComponent;
import install.InstallIn;
import internal.GeneratedComponent;

@OriginatingElement(
        topLevelClass = ThemeListFragment.class
)
@GeneratedComponent
@InstallIn({SingletonComponent.class})
public interface FragmentInjectorComponent {
    void injectFragment(ThemeListFragment fragment);
}
