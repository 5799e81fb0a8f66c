/*
 * A single no-argument callback fired once a task has ended.
 */
package unnamed;

/**
 * 下载/安装任务的回调：任务结束（打开文件或开始安装）时通知
 */
public interface TaskCallback {
    void taskEnd();
}
