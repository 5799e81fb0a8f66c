/*
 * Eleven public static int slots, each starting at -1, act as shared mutable state: any class may
 * read or overwrite them at any time, and nothing here resets a slot once it is set.
 */
package unnamed;

/**
 * 首页弹窗任务的优先级：弹窗任务管理按配置的弹窗顺序给各任务排定，任务处理器以它作为 expectedCode。
 * 未配置的任务为 -1，不会显示。
 */
public class DialogPriority {
    public static int interstitialPriority = -1;
    public static int huaFeiPriority = -1;
    public static int reminderPriority = -1;
    public static int luckDraw5Priority = -1;
    public static int luckDraw6Priority = -1;
    public static int shoppingPriority = -1;
    public static int serviceGateSimplePriority = -1;
    public static int serviceWaitPriority = -1;
    public static int serviceGatePriority = -1;
    public static int giftPriority = -1;
    public static int weatherReminderPriority = -1;
}
