/*
 * Wraps a value so the first call to getContentIfNotHandled returns it and marks it handled, and
 * every later call returns null. getContent and getHandled read without changing the flag.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

/**
 * 一次性事件封装类
 * 用于表示只应被消费一次的事件
 *
 * @param <T> 事件内容类型
 */
public class Event<T> {
    public final T content;
    public boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * 获取事件内容，如果事件未被处理过
     * 如果事件已被处理则返回null
     * @return 事件内容或null
     */
    @Nullable
    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }

    public final boolean getHandled() {
        return handled;
    }

    public final T getContent() {
        return content;
    }
}
