/*
 * Schedules the app's background weather work through WorkManager and pushes cached or fresh
 * weather data into every home-screen widget type. scheduleDataUpdate is the main entry point: it
 * debounces on the shared lastUpdateTime and may only redraw widgets from the ConstantData cache.
 * Otherwise it enqueues a one-time and a 30-minute periodic DataInformationUpdateWorker, then
 * schedules widget work per key. Widgets are grouped by the key AppSettings.getWelcome returns for
 * each widget id. scheduleWidgetUpdate enqueues one-time and periodic WidgetUpdateWork whose
 * unique names end in that key, so each key has its own jobs. storeAndRefreshWidgets fills the
 * cache that refreshWidgets later reads back.
 */
package com.altetix.weather.forecast.live.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.util.Utils;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialLarge;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialMedium;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialSmall;
import com.altetix.weather.forecast.live.widget.ui.widget.ClockSenseWidget;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeEight;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeFour;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeNine;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeOne;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSeven;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSix;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeThree;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeTwo;

import app.base.ConstantData;

import widget.WidgetIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 天气数据更新管理器
 * 负责调度和管理后台天气数据与小组件更新任务
 */
@SourceDebugExtension(
        {"SMAP\nDataInfoUpdateManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DataInfoUpdateManager.kt\ncom/altetix/weather/forecast/live/widget/service/DataInfoUpdateManager\n+ 2 RunnableExt.kt\ncom/altetix/weather/forecast/live/widget/util/ext/RunnableExtKt\n+ 3 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 5 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,407:1\n65#2,2:408\n67#2,6:412\n65#2,2:418\n65#2,8:420\n67#2,6:428\n65#2,8:438\n215#3,2:410\n215#3,2:446\n1855#4:434\n1856#4:437\n1855#4:448\n1856#4:451\n13330#5,2:435\n13330#5,2:449\n*S KotlinDebug\n*F\n+ 1 DataInfoUpdateManager.kt\ncom/altetix/weather/forecast/live/widget/service/DataInfoUpdateManager\n*L\n60#1:408,2\n60#1:412,6\n110#1:418,2\n133#1:420,8\n110#1:428,6\n179#1:438,8\n84#1:410,2\n254#1:446,2\n167#1:434\n167#1:437\n385#1:448\n385#1:451\n170#1:435,2\n388#1:449,2\n*E\n"}
)

public final class WidgetWorkScheduler {
    // Shared instance used by refreshWidgets to schedule per-key widget work.
    @NotNull
    public static final WidgetWorkScheduler instance = new WidgetWorkScheduler(0);
    // 数据层周期任务的标签
    @NotNull
    public static final String periodicUpdateAction = "WORKER_TYPE_ACTION_PRIODIC_UPDATE";
    // 小组件周期任务的标签
    @NotNull
    public static final String widgetPeriodicUpdateAction = "WORKER_TYPE_ACTION_WIDGET_PRIODIC_UPDATE";
    // Tag on the hourly PushNotifyWorker request built in schedulePushNotifyWorker.
    @NotNull
    public static final String locationPushAction = "WORKER_TYPE_ACTION_LOCATION_PUSH";
    // Tag on the hourly PeriodTaskWorker request built in schedule.
    @NotNull
    public static final String periodicTaskAction = "WORKER_TYPE_ACTION_PERDIC_TASK";
    // Unique name of the one-time data update; enqueueing with REPLACE under it drops any request
    // still waiting from an earlier call.
    @NotNull
    public static final String uniqueUpdateName = "WORKER_TYPE_ACTION_UNIQUE_UPDATE_NAME";
    // Prefix of the one-time widget update name; scheduleWidgetUpdate appends the key with no
    // separator, so key abc gives WORKER_TYPE_ACTION_UNIQUE_WIDGET_UPDATE_NAMEabc.
    @NotNull
    public static final String uniqueWidgetUpdateName = "WORKER_TYPE_ACTION_UNIQUE_WIDGET_UPDATE_NAME";
    // Unique name of the hourly alert check; schedule enqueues it with KEEP, so later calls leave
    // an existing schedule alone.
    @NotNull
    public static final String uniquePeriodicCheckTask = "WORKER_TYPE_ACTION_UNIQUE_PERIODIC_CHECK_TASK";
    // Unique name of the 30-minute data update, re-enqueued with REPLACE by every
    // scheduleDataUpdate call that gets past its checks.
    @NotNull
    public static final String uniquePeriodicUpdateTask = "WORKER_TYPE_ACTION_UNIQUE_PERIODIC_UPDATE_TASK";

    // 小组件的周期任务名后面接上key
    @NotNull
    public static final String uniqueWidgetPeriodicUpdateTask = "WORKER_TYPE_ACTION_UNIQUE_WIDGET_PERIODIC_UPDATE_TASK";
    // Unique name of the hourly push task, kept rather than replaced by schedulePushNotifyWorker.
    @NotNull
    public static final String uniquePeriodicLocationPush = "WORKER_TYPE_ACTION_UNIQUE_PERIODIC_LOCATION_PUSH";
    @NotNull
    public static final String uniquePeriodicBrief = "WORKER_TYPE_ACTION_UNIQUE_PERIODIC_BRIEF";
    // Time in ms of the last scheduleDataUpdate call that reached the scheduling step. It starts
    // at 0, so the first call passes both time checks, and because it is static every instance
    // shares it.
    public static long lastUpdateTime;

    public WidgetWorkScheduler() {
    }

    // The int argument is ignored; this constructor only builds instance.
    public WidgetWorkScheduler(int marker) {
    }

    // 带默认参数的 scheduleDataUpdate
    public static void scheduleDataUpdate$default(WidgetWorkScheduler manager, boolean forceUpdate, boolean fromCache, int mask, Object marker) {
        // Bit 1 of mask selects the default forceUpdate true and bit 2 the default fromCache
        // false. For example, mask 3 calls scheduleDataUpdate(true, false) whatever was passed,
        // while mask 0 passes both values through.
        manager.scheduleDataUpdate((mask & 1) != 0 ? true : forceUpdate, (mask & 2) != 0 ? false : fromCache);
    }

    // 带默认参数的 scheduleWidgetUpdate
    public static void scheduleWidgetUpdate$default(WidgetWorkScheduler manager, int widgetTypes, int[] widgetIds, String widgetCacheKey, int mask, Object marker) {
        // Only bit 4 of mask is checked; when it is set the key becomes null, so
        // scheduleWidgetUpdate looks the key up from widgetIds[0].
        manager.scheduleWidgetUpdate(widgetTypes, widgetIds, (mask & 4) != 0 ? null : widgetCacheKey);
    }

    // Fixed list of twelve widget provider classes, built anew on each call; its order is the
    // order in which the loops here query AppWidgetManager.
    @NotNull
    public final List<Class<?>> getWidgetProviders() {
        List providers = new ArrayList();
        providers.add(WidgetMaterialSmall.class);
        providers.add(WidgetMaterialMedium.class);
        providers.add(WidgetMaterialLarge.class);
        providers.add(WidgetSizeOne.class);
        providers.add(WidgetSizeThree.class);
        providers.add(WidgetSizeTwo.class);
        providers.add(WidgetSizeFour.class);
        providers.add(WidgetSizeEight.class);
        providers.add(WidgetSizeSeven.class);
        providers.add(WidgetSizeSix.class);
        providers.add(WidgetSizeNine.class);
        providers.add(ClockSenseWidget.class);
        return providers;
    }

    // 获取所有小组件ID并按key分组

    public final Map<String, List<Integer>> groupWidgetIdsByKey(Context context) {
        // Walks every provider's placed widget ids and files each id under the key getWelcome
        // returns for it. Ids with a null key are left out, and a key shared by widgets of several
        // providers gets one combined list. Example: ids 5 and 9 with key a and id 7 with no key
        // give {a=[5, 9]}.
        List<Class<?>> providers = getWidgetProviders();
        HashMap keyToIdsMap = new HashMap();

        for (Class<?> providerClass : providers) {
            ComponentName componentName = new ComponentName(context, providerClass);
            // A provider with no placed widgets yields an empty array, so the inner loop does
            // nothing for it.
            int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
            for (int widgetId : widgetIds) {
                String key = AppSettings.INSTANCE.getWelcome(widgetId);
                if (key != null) {
                    List ids = (List) keyToIdsMap.get(key);
                    if (ids == null) {
                        ids = new ArrayList();
                    }
                    ids.add(Integer.valueOf(widgetId));
                    // For a new key this stores the fresh list; for an existing key it stores the
                    // same list again.
                    keyToIdsMap.put(key, ids);
                }
            }
        }
        return keyToIdsMap;
    }

    // 没有小组件再使用这个key时，取消它的周期更新任务
    public final void cancelWidgetUpdateForKey(@NotNull String key) {

        // 检查是否还有小组件使用这个key
        for (Class<?> provider : getWidgetProviders()) {
            // Returns on the first widget of any provider whose key equals the given one, so
            // cancelling happens only when no placed widget still uses the key. Only the periodic
            // task named uniqueWidgetPeriodicUpdateTask + key is cancelled; a one-time task under
            // uniqueWidgetUpdateName + key is not touched.
            Utils.Companion appCompanion = Utils.Companion;
            int[] widgetIds = AppWidgetManager.getInstance(appCompanion.getAppContext())
                    .getAppWidgetIds(new ComponentName(appCompanion.getAppContext(), provider));
            for (int widgetId : widgetIds) {
                if (Intrinsics.areEqual(key, AppSettings.INSTANCE.getWelcome(widgetId))) {
                    return;
                }
            }
        }

        // 没有其他小组件使用这个key，则取消对应的工作
        WorkManagerImpl.getInstance(Utils.Companion.getAppContext()).cancelUniqueWork(uniqueWidgetPeriodicUpdateTask + key);
    }

    @NotNull
    public final String getLocationPushAction() {
        return locationPushAction;
    }

    @NotNull
    public final String getPeriodicTaskAction() {
        return periodicTaskAction;
    }

    @NotNull
    public final String getPeriodicUpdateAction() {
        return periodicUpdateAction;
    }

    @NotNull
    public final String getUniquePeriodicBrief() {
        return uniquePeriodicBrief;
    }

    @NotNull
    public final String getUniquePeriodicCheckTask() {
        return uniquePeriodicCheckTask;
    }

    @NotNull
    public final String getUniquePeriodicLocationPush() {
        return uniquePeriodicLocationPush;
    }

    @NotNull
    public final String getUniquePeriodicUpdateTask() {
        return uniquePeriodicUpdateTask;
    }

    @NotNull
    public final String getUniqueUpdateName() {
        return uniqueUpdateName;
    }

    @NotNull
    public final String getUniqueWidgetPeriodicUpdateTask() {
        return uniqueWidgetPeriodicUpdateTask;
    }

    @NotNull
    public final String getUniqueWidgetUpdateName() {
        return uniqueWidgetUpdateName;
    }

    @NotNull
    public final String getWidgetPeriodicUpdateAction() {
        return widgetPeriodicUpdateAction;
    }

    // 检查是否有特定类型的小组件
    public final boolean hasWidgetInstances(Context context, Class<?> provider) {
        // True when WidgetIds.getWidgetIds reports at least one placed widget for this provider.
        return WidgetIds.getWidgetIds(context, provider, AppWidgetManager.getInstance(context)).length != 0;
    }

    public final boolean hasAnyWidget(@NotNull Context context) {
        // 遍历所有小组件类型
        for (Class widgetProvider : getWidgetProviders()) {
            // Stops at the first provider that has a placed widget; the result is false only after
            // all twelve report none.
            if (hasWidgetInstances(context, widgetProvider)) {
                return true;
            }
        }

        return false;
    }

    // 立即刷新小组件（使用缓存数据）
    public final void refreshWidgets(@NotNull Context context) {

        // 获取缓存的当前天气数据
        ConstantData constantData = ConstantData.INSTANCE;
        // Reads the four values that storeAndRefreshWidgets writes; each Resource wrapper may be
        // null, so each data value falls back to null.
        LocListBean bean = constantData.getLocation();
        Resource<TodayBean> resource = constantData.getTodayPrimary();
        TodayBean today = resource != null ? resource.getData() : null;
        Resource<DayDetailBean> resource1 = constantData.getDayDetail();
        DayDetailBean day = resource1 != null ? resource1.getData() : null;
        Resource<List<HourListBean>> resource2 = constantData.getHourly();
        List hourList = resource2 != null ? (List)resource2.getData() : null;
        // Views are redrawn only when all four values are present. If any is missing the redraw is
        // skipped, but per-key widget work is still scheduled below.
        if (today != null && day != null && bean != null && hourList != null) {
            // 使用缓存数据更新小组件UI
            updateAllWidgetViews(context, today, day, hourList, bean);
        }

        // 获取所有小组件ID并按key分组
        Map<String, List<Integer>> keyToIdsMap = this.groupWidgetIdsByKey(Utils.Companion.getAppContext());

        // 为每个key单独调度更新任务
        for (Map.Entry<String, List<Integer>> entry : keyToIdsMap.entrySet()) {
            String key = entry.getKey();
            List<Integer> widgetIds = entry.getValue();
            // Each key gets a one-time TypeLocal request, and through scheduleWidgetUpdate its
            // periodic task is replaced, which restarts that key's 30-minute period.
            instance.scheduleWidgetUpdate(
                    WidgetUpdateWork.Companion.getTypeLocal(),
                    CollectionsKt.toIntArray(widgetIds),
                    key
            );
        }
    }


    public final void cancelAllWork(@NotNull Context context) {
        // Cancels every unfinished WorkManager request of the app, including all periodic tasks
        // set up here; they return only when the schedule methods run again.
        WorkManagerImpl.getInstance(context).cancelAllWork();
    }

    // 检查是否应该调度更新
    public final boolean shouldScheduleUpdates(@NotNull Context context) {
        // 启用了通知或有任何小组件时才调度
        return AppSettings.INSTANCE.isNotification() || this.hasAnyWidget(context);
    }

    // 调度位置推送工作
    public final void schedulePushNotifyWorker() {
        try {
            // Interval and flex are both one hour, so the worker may run anywhere inside each
            // hourly period, and only while a network connection is available.
            long interval = TimeUnit.HOURS.toMillis(1L);
            Constraints constraints = (new Constraints.Builder()).setRequiredNetworkType(NetworkType.CONNECTED).build();
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(PushNotifyWorker.class, interval, TimeUnit.MILLISECONDS, interval, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(locationPushAction)
                    .build();

            // KEEP leaves an already queued push task untouched, so repeated calls do not reset
            // its timing; any failure is printed and ignored.
            WorkManagerImpl.getInstance(Utils.Companion.getAppContext())
                    .enqueueUniquePeriodicWork(uniquePeriodicLocationPush, ExistingPeriodicWorkPolicy.KEEP, workRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // Schedules the hourly alert check (PeriodTaskWorker) under its own tag and unique name.
    public final void schedule(@NotNull Context context) {
        try {
            // Uses the same hourly, network-bound setup as the push task, but with
            // PeriodTaskWorker and its own tag.
            long interval = TimeUnit.HOURS.toMillis(1L);
            Constraints constraints = (new Constraints.Builder()).setRequiredNetworkType(NetworkType.CONNECTED).build();
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(PeriodTaskWorker.class, interval, TimeUnit.MILLISECONDS, interval, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(periodicTaskAction)
                    .build();
            // Uses the passed context rather than the app context from Utils; while the task
            // exists, KEEP makes repeated calls no-ops.
            WorkManagerImpl.getInstance(context)
                    .enqueueUniquePeriodicWork(uniquePeriodicCheckTask, ExistingPeriodicWorkPolicy.KEEP, workRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 调度天气数据更新和小组件更新
    public final void scheduleDataUpdate(boolean forceUpdate, boolean fromCache) {
        //防抖动，1秒内只允许更新1次
        if (System.currentTimeMillis() - lastUpdateTime <= 1000L) {
            // Returning here leaves lastUpdateTime unchanged, so calls are limited to one per
            // second counted from the last call that actually scheduled work.
            return;
        }

        // 如果是来自缓存的请求且在30分钟内，则只刷新UI
        if (fromCache && forceUpdate && System.currentTimeMillis() - lastUpdateTime <= TimeUnit.MINUTES.toMillis(30L)) {
            // Example: the last scheduled update was 10 minutes ago and fromCache and forceUpdate
            // are both true, so widgets are redrawn from cache and refreshed per key with no data
            // fetch. Once 30 minutes have passed, the same call goes on to schedule a real update.
            // lastUpdateTime is not moved on this path.
            refreshWidgets(Utils.Companion.getAppContext());
            return;
        }
        Utils.Companion appCompanion = Utils.Companion;

        // 检查是否应该调度更新
        if (!shouldScheduleUpdates(appCompanion.getAppContext())) return;

        // 记录更新时间
        lastUpdateTime = System.currentTimeMillis();

        // 取消之前的数据更新任务
        WorkManagerImpl.getInstance(appCompanion.getAppContext()).cancelUniqueWork(uniqueUpdateName);

        // 创建工作请求
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DataInformationUpdateWorker.class)
                .setInputData((new Data.Builder()).putBoolean("argumentsKey", forceUpdate).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 120000, TimeUnit.MILLISECONDS)
                .setInitialDelay(0, TimeUnit.MILLISECONDS)
                .build();

        // 调度更新任务
        WorkManagerImpl.getInstance(appCompanion.getAppContext())
                .beginUniqueWork(uniqueUpdateName, ExistingWorkPolicy.REPLACE, request)
                .enqueue();

        // 调度周期性数据更新任务
        try {
            // Repeats every 30 minutes with a 5-minute flex, needs a network and backs off from 10
            // s. Its input is argumentsKey false with periodic true, which differs from the
            // one-time request above, which carries forceUpdate and backs off from 120 s.
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(DataInformationUpdateWorker.class, TimeUnit.MINUTES.toMillis(30),
                    TimeUnit.MILLISECONDS, TimeUnit.MINUTES.toMillis(5), TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(new Data.Builder()
                            .putBoolean("argumentsKey", false)
                            .putBoolean("periodic", true) // 标记为周期性工作
                            .build())
                    .addTag(periodicUpdateAction)
                    .build();

            // REPLACE on every call cancels the running periodic task and restarts its 30-minute
            // period from now.
            WorkManagerImpl.getInstance(appCompanion.getAppContext())
                    .enqueueUniquePeriodicWork(uniquePeriodicUpdateTask,
                            ExistingPeriodicWorkPolicy.REPLACE,
                            workRequest);

            // 不是来自缓存时调度小组件更新
            if (!fromCache) {
                // 获取所有小组件ID并按key分组
                Map<String, List<Integer>> keyToIdsMap = this.groupWidgetIdsByKey(appCompanion.getAppContext());

                // 为每个key单独调度更新任务
                for (Map.Entry<String, List<Integer>> entry : keyToIdsMap.entrySet()) {
                    String key = entry.getKey();
                    List<Integer> widgetIds = entry.getValue();
                    int widgetType;
                    // forceUpdate selects TypeBoth for each key; otherwise TypeMap is used, the
                    // same type the periodic widget task always carries.
                    if (forceUpdate) {
                        widgetType = WidgetUpdateWork.Companion.getTypeBoth(); // 强制更新 = 完整数据更新
                    } else {
                        widgetType = WidgetUpdateWork.Companion.getTypeMap(); // 非强制更新
                    }

                    // All of a key's widgets are scheduled together, and the key is passed so
                    // scheduleWidgetUpdate does not look it up again.
                    scheduleWidgetUpdate(
                            widgetType,
                            CollectionsKt.toIntArray(widgetIds),
                            key
                    );
                }
            }

        } catch (Throwable e) {
            // A failure here is printed and dropped; by then the one-time data request is already
            // queued and lastUpdateTime has already moved.
            e.printStackTrace();
        }

    }

    // 调度小组件更新（无数据）
    public final void scheduleWidgetUpdate(int widgetTypes, @NotNull int[] widgetIds, @Nullable String widgetCacheKey) {
        // With a null key and an empty widgetIds array, widgetIds[0] throws and the outer catch
        // prints it, so nothing is scheduled.
        try {
            // 没有widgetCacheKey时按第一个小组件ID查找key
            String key = widgetCacheKey != null ? widgetCacheKey : AppSettings.INSTANCE.getWelcome(widgetIds[0]);
            // The one-time request for this key is cancelled and then begun again with REPLACE
            // under the same key-suffixed name, so only the newest request per key waits to run.
            // It carries the ids and widgetTypes, starts with no delay and backs off from 120 s.
            Utils.Companion appCompanion = Utils.Companion;
            // 取消这个key之前的一次性更新任务
            WorkManagerImpl.getInstance(appCompanion.getAppContext()).cancelUniqueWork(uniqueWidgetUpdateName + key);

            // 创建工作请求
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WidgetUpdateWork.class)
                    .setInputData((new Data.Builder()).putIntArray(WidgetUpdateWork.Companion.getWidgetIdKey(), widgetIds).putInt(WidgetUpdateWork.Companion.getRequestTypeKey(), widgetTypes).build())
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 120000, TimeUnit.MILLISECONDS)
                    .setInitialDelay(0, TimeUnit.MILLISECONDS)
                    .build();

            // 调度更新任务
            WorkManagerImpl.getInstance(appCompanion.getAppContext())
                    .beginUniqueWork(uniqueWidgetUpdateName + key, ExistingWorkPolicy.REPLACE, request)
                    .enqueue();

            // 创建并调度小组件周期性更新任务
            try {
                // The periodic widget task always carries TypeMap, whatever widgetTypes was. It
                // repeats every 30 minutes with a 5-minute flex, needs a network, and is replaced
                // on each call under the key's name, which is the name cancelWidgetUpdateForKey
                // removes.
                PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(WidgetUpdateWork.class,
                        TimeUnit.MINUTES.toMillis(30),
                        TimeUnit.MILLISECONDS,
                        TimeUnit.MINUTES.toMillis(5),
                        TimeUnit.MILLISECONDS)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInputData(new Data.Builder()
                                .putIntArray(WidgetUpdateWork.Companion.getWidgetIdKey(), widgetIds)
                                .putInt(WidgetUpdateWork.Companion.getRequestTypeKey(), WidgetUpdateWork.Companion.getTypeMap()) // 地图更新类型
                                .build())
                        .addTag(widgetPeriodicUpdateAction)
                        .build();

                // 调度任务
                WorkManagerImpl.getInstance(appCompanion.getAppContext())
                        .enqueueUniquePeriodicWork(uniqueWidgetPeriodicUpdateTask + key,
                                ExistingPeriodicWorkPolicy.REPLACE,
                                workRequest);
            } catch (Throwable e) {
                // Only the periodic part has failed here; the one-time request above stays queued.
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // 更新单个小组件（无数据）

    public final void updateSingleWidget(int forceUpdate, int widgetType) {
        // widgetType is used as a widget id: it is looked up with getWelcome and becomes the only
        // entry of the id array, while forceUpdate is passed on as the request type. Without a key
        // the call falls back to scheduleDataUpdate(true, true), which within 30 minutes of the
        // last update only redraws from cache.
        String key = AppSettings.INSTANCE.getWelcome(widgetType);
        if (key == null) {
            scheduleDataUpdate(true, true);
        } else {
            scheduleWidgetUpdate(forceUpdate, new int[]{widgetType}, key);
        }

    }

    public final void init() {
    }

    // 更新所有小组件视图

    public final void updateAllWidgetViews(Context context, TodayBean conditionModel, DayDetailBean dailyForecastModel,List<HourListBean> hourlyModels, LocListBean locationModel) {

            // 检查是否有小组件实例
            if (!hasAnyWidget(context)) {
                return;
            }

            // 更新所有类型的小组件视图
            WidgetMaterialSmall.Companion.updateAllWidgets(context, conditionModel, hourlyModels, dailyForecastModel, locationModel);
            // Only the three Material widgets and WidgetSizeNine receive hourlyModels; the rest
            // are given today, daily and location data only.
            WidgetMaterialMedium.Companion.updateAllWidgets(context, conditionModel, hourlyModels, dailyForecastModel, locationModel);
            WidgetMaterialLarge.Companion.updateAllWidgets(context, conditionModel, hourlyModels, dailyForecastModel, locationModel);

            WidgetSizeOne.Companion.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel);

            WidgetSizeThree.Companion.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel);

            WidgetSizeTwo.Companion.updateUnsetWidgets(context, conditionModel, dailyForecastModel, locationModel);

            WidgetSizeEight.Companion.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel);

            WidgetSizeSeven.Companion.renderNewWidgets(context, conditionModel, dailyForecastModel, locationModel);

            WidgetSizeFour.Companion.updateUnconfiguredWidgets(context, conditionModel, dailyForecastModel, locationModel);

            WidgetSizeSix.Companion.updateNewWidgets(context, conditionModel, dailyForecastModel, locationModel);

            ClockSenseWidget.Companion.updateUnboundWidgets(context, conditionModel, dailyForecastModel, locationModel);

            WidgetSizeNine.Companion.renderUnboundWidgets(context, conditionModel, hourlyModels, dailyForecastModel, locationModel);
    }


    public final void storeAndRefreshWidgets(@NotNull Context context, @NotNull TodayBean conditionModel, @NotNull List<HourListBean> houlyModels,  @NotNull DayDetailBean dailyForecastModel,@NotNull LocListBean locationModel) {

        // 1. 存储数据到缓存
        ConstantData constantData = ConstantData.INSTANCE;
        // Storing first means a later refreshWidgets finds all four values and can redraw without
        // a new fetch.
        constantData.setTodayPrimary(Resource.Companion.success(conditionModel));
        constantData.setHourly(Resource.Companion.success(houlyModels));
        constantData.setDayDetail(Resource.Companion.success(dailyForecastModel));
        constantData.setLocation(locationModel);

        // 2. 刷新所有小组件UI
        updateAllWidgetViews(context, conditionModel,dailyForecastModel,houlyModels,locationModel);
        // 3. 启用了通知时，启动通知服务
        if (AppSettings.INSTANCE.isNotification()) {
            // The notification service is started only when AppSettings reports notifications as
            // on; the widgets are updated either way.
            NotificationCompatService.Companion.startService(context);
        }

    }
}
