/*
 * Declares how the service component injects an EveryDayService's members. Hilt_EveryDayService
 * casts its component to this type and calls it from inject.
 */
package com.altetix.weather.forecast.live.widget.service.every;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Member injection entry for EveryDayService instances.
 */
@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = EveryDayService.class)
@GeneratedEntryPoint
public interface EveryDayService_GeneratedInjector {
    void injectEveryDayService(EveryDayService everyDayService);
}
