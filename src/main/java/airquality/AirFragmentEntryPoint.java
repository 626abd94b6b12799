/*
 * Hilt entry point in the fragment component; the generated component implements inject to fill an
 * AqiMoreFragment's injected members.
 */
package airquality;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = AqiMoreFragment.class
)
@GeneratedEntryPoint
public interface AirFragmentEntryPoint {
    void inject(AqiMoreFragment airFragment2);
}
