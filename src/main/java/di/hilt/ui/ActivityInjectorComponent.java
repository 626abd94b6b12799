package di.hilt.ui;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedComponent;

@OriginatingElement(
        topLevelClass = NotifyDialogFragment.class
)
@GeneratedComponent
@InstallIn({SingletonComponent.class})
public interface ActivityInjectorComponent {
    void injectActivity(NotifyDialogFragment fragment);
}
