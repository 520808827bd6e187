/*
 * Wraps a notification entry and, at construction, captures its render state along with a
 * ResourceKey built from the entry's userKey and tag.
 */
package app.launcher;

public final class ResourceKeyPair {
    // 通知条目
    public final NotificationItem notificationEntry;

    // 渲染状态
    public final RenderState renderState;

    // 资源键
    public final ResourceKey resourceKey;

    public ResourceKeyPair(NotificationItem notificationEntry) {
        this.notificationEntry = notificationEntry;
        renderState = notificationEntry.getRenderState();
        resourceKey = new ResourceKey(notificationEntry.userKey, notificationEntry.getTag());
    }
}
