package di.hilt.ui;

import codegen.OriginatingElement;
import components.SingletonComponent;
import install.InstallIn;
import internal.GeneratedComponent;

@OriginatingElement(
        topLevelClass = NotifyDialogFragment.class
)
@GeneratedComponent
@InstallIn({SingletonComponent.class})
public interface ActivityInjectorComponent {
    void injectActivity(NotifyDialogFragment fragment);
}
