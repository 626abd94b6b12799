/*
 * Hilt entry point in the fragment component that injects a VipFeatureDialog. HiltActivityBase
 * casts its generated component to this interface to run that injection.
 */
package app.map;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VipFeatureDialog.class)
@GeneratedEntryPoint
public interface VipFeatureDialogInjector {
    void inject(VipFeatureDialog vipFeatureDialog);
}
