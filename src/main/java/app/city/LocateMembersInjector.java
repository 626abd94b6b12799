package app.city;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * LocationDialogFragment Hilt 入口接口
 */
@OriginatingElement(topLevelClass = LocationDialogFragment.class)
@InstallIn(d9.c_2.class)
@s9.e_2
public interface LocateMembersInjector {
    /**
     * Hilt calls this to fill the injected fields of the given dialog fragment.
     */
    void inject(LocationDialogFragment instance);
}
