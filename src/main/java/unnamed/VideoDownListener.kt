package unnamed

/** 视频下载监听（[com.jalriria.ossservice.service.OssServerDelegate.downloadVideo]）；代码中没有调用它的成员 */
interface VideoDownListener
