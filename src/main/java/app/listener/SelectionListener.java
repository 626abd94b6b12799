package app.listener;

import org.jetbrains.annotations.NotNull;

/**
 * 监听选择更改的接口。
 */
public interface SelectionListener extends BaseListener {

    /**
     * 新选择项目时的回调。
     *
     * @param item 选定的项目。
     */
    void onItemSelected(@NotNull final SelectionModel.DataInfoUpdateManager item);

    /**
     * 用于通知某项已从选择中删除的回调
     *
     * @param item 失去选择的项目。
     */
    void onItemRemoved(@NotNull final SelectionModel.DataInfoUpdateManager item);

}
